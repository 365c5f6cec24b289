package server;

/**
 * Where and how the splash screen downloads the server list. {@code url} is a setting: a run or a
 * test points it at the list server it uses.
 */
public final class ServerSettings {
    public static String url = "http://127.0.0.1:8080/servers.csv";
    public static final String headerName = "Accept";
    public static final String headerValue = "text/csv";
    /** The cache file the downloaded list is written to. */
    public static final String fileName = "servers.csv";
    public static final int bufferSize = 8192;

    private ServerSettings() {
    }

    /**
     * Connect, read and write timeout, in seconds.
     */
    public static int timeout() {
        return 30;
    }
}
