package storage;

import androidx.room.SharedSQLiteStatement;

import app.sqlite.SqliteStatement;

/**
 * One compiled statement of a database, reused through {@link #acquire()} and
 * {@link #release(SqliteStatement)}. A second acquire before the release gets a statement of its
 * own.
 */
public abstract class SharedStatement {
    private final SharedSQLiteStatement statement;

    public SharedStatement(BaseDatabase database) {
        statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return SharedStatement.this.createQuery();
            }
        };
    }

    /**
     * @return the SQL of the statement
     */
    public abstract String createQuery();

    public SqliteStatement acquire() {
        return new SupportStatement(statement.acquire());
    }

    /**
     * @param sqliteStatement a statement that {@link #acquire()} gave
     */
    public void release(SqliteStatement sqliteStatement) {
        statement.release(((SupportStatement) sqliteStatement).statement);
    }
}
