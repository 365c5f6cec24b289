/*
 * Models the connection as one of three states; each subclass holds no data and exposes a shared
 * instance for callers to pass around.
 */
package app.ui.callbacks;

public abstract class ConnectionState {

    public static final class Connected extends ConnectionState {
        public static final Connected instance = new Connected();
    }

    public static final class Connecting extends ConnectionState {
        public static final Connecting instance = new Connecting();
    }

    public static final class Disconnected extends ConnectionState {
        public static final Disconnected instance = new Disconnected();
    }
}
