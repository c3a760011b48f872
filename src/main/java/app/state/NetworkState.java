package app.state;

/**
 * The cached connectivity state that BaseActivity.NetworkReceiver refreshes.
 */
public class NetworkState {

    /** Milliseconds between two connectivity checks. */
    public static long CHECK_INTERVAL = 60 * 1000;

    public long lastCheckTime;
    public boolean connected = true;
}
