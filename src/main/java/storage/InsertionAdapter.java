package storage;

import app.sqlite.SqliteStatement;

/**
 * A shared INSERT statement with the binding of one row to it.
 */
public abstract class InsertionAdapter extends SharedStatement {
    public InsertionAdapter(BaseDatabase database) {
        super(database);
    }

    /**
     * Binds every column of the row to the statement.
     */
    public abstract void bind(SqliteStatement statement, Object entity);
}
