package network;

/** Stand-in for Glide's FrameworkConnectivityMonitor: start (register) and stop (unregister) watching the network. */
public interface NetworkMonitor {
    boolean start();

    void stop();
}
