/*
 * Supplies the reusable UPDATE that sets selected to 1 on the row whose id is bound as its single
 * argument.
 */
package app.server;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The query for marking a server as selected.
 */
public final class SetSelectedQuery extends SharedSQLiteStatement {
    public SetSelectedQuery(RoomDatabase _database) {
        super(_database);
    }

    @Override
    public String createQuery() {
        final var sql = "UPDATE Server SET selected = 1 WHERE id = ?";
        return sql;
    }
}
