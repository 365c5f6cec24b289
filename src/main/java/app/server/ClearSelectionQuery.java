package app.server;

import storage.BaseDatabase;
import storage.SharedStatement;

/**
 * Query which clears the selected server in the current database.
 */
public final class ClearSelectionQuery extends SharedStatement {
    public ClearSelectionQuery(BaseDatabase _database) {
        super(_database);
    }

    @Override
    public String createQuery() {
        // Only flagged rows are touched, so the affected-row count equals the number of servers
        // previously selected.
        final var sql = "UPDATE Server SET selected = 0 WHERE selected = 1";
        return sql;
    }
}
