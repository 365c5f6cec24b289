package connection;

import model.ServerInfo;

/**
 * What the report layouts bind: the report of one connection.
 */
public final class ConnectionModel {
    public final ServerInfo serverInfo;

    public ConnectionModel(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
