package providers;

import android.content.Context;
import android.net.ConnectivityManager;

import inject.ValueProvider;

/** Stand-in for Glide's supplier of the ConnectivityManager: looked up once, on first use. */
public final class ConnectivityProvider implements ValueProvider<ConnectivityManager> {
    private final Context context;
    private ConnectivityManager manager;

    public ConnectivityProvider(Context context) {
        this.context = context;
    }

    @Override
    public synchronized ConnectivityManager get() {
        if (manager == null) {
            manager = context.getSystemService(ConnectivityManager.class);
        }
        return manager;
    }
}
