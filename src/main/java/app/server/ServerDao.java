package app.server;

import java.util.List;

import model.Server;
import androidx.paging.PagingSource;

/**
 * Interface for performing database operations with Server data.
 */
public interface ServerDao {
    /**
     * Returns all servers whose quality is not zero.
     *
     * @return a {@link List} containing those servers.
     */
    List<Server> getAll();

    /**
     * Returns a paged source of all servers, ordered by country and then by descending quality.
     *
     * @return a {@link PagingSource} containing all servers.
     */
    PagingSource<Integer, Server> getPagedServers();

    /**
     * Marks the given server as the only selected one.
     *
     * @param server the server to select
     */
    void select(final Server server);

    /**
     * Inserts a list of servers into the database.
     *
     * @param servers the list of servers to insert
     */
    void insertAll(List<Server> servers);

    /**
     * Counts the servers that have a host name.
     *
     * @return the amount of servers with a host name
     */
    int count();

    /**
     * Obtains the selected server, if any.
     *
     * @return the selected server, if any; {@code null} otherwise
     */
    Server getSelected();
}
