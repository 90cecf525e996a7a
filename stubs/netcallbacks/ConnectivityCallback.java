package netcallbacks;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import network.NetworkListener;
import snapshot.CacheEditor;

/**
 * Stand-in for the network callback of Glide's connectivity monitor (CacheEditor kind 5): each
 * change of the default network is posted to the main thread, kept in the editor's closed flag
 * (connected or not) and told to the editor's listener when it differs from the last one.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    private final CacheEditor editor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ConnectivityCallback(CacheEditor editor, int kind) {
        this.editor = editor;
    }

    @Override
    public void onAvailable(Network network) {
        post(true);
    }

    @Override
    public void onLost(Network network) {
        post(false);
    }

    private void post(boolean connected) {
        main.post(() -> {
            boolean was = editor.closed;
            editor.closed = connected;
            if (was != connected) {
                ((NetworkListener) editor.target).onConnectivityChanged(connected);
            }
        });
    }
}
