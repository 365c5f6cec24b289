package app.server;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Query which clears the selected server in the current database.
 */
public final class ClearSelectionQuery extends SharedSQLiteStatement {
    public ClearSelectionQuery(RoomDatabase _database) {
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
