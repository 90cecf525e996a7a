package network;

/** Stand-in for Glide's ConnectivityMonitor.ConnectivityListener. */
public interface NetworkListener {
    void onConnectivityChanged(boolean isConnected);
}
