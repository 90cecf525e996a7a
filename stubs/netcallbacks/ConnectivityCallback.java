package netcallbacks;

import android.net.ConnectivityManager;

import snapshot.CacheEditor;

/**
 * Stand-in for the network callback of Glide's connectivity monitor (CacheEditor kind 5); so far
 * only the type that CacheEditor builds and registers.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public ConnectivityCallback(CacheEditor editor, int kind) {
    }
}
