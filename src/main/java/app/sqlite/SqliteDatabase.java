package app.sqlite;

import android.database.Cursor;
import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;

/**
 * Simple interface for interacting with an underlying database.
 */
public interface SqliteDatabase extends Closeable {
    /*
     * Basic Database Interface Methods
     */

    /**
     * Begins a transaction on this database.
     */
    void beginTransaction();

    /**
     * Begins a non-exclusive database transaction.
     */
    void beginTransactionNonExclusive();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Ends the transaction on this database.
     */
    void endTransaction();

    /*
     * Query-related Methods
     */

    /**
     * Executes a single SQL statement without binding any arguments.
     *
     * @param sql the SQL statement to compile
     * @throws SQLException if the statement could not be executed.
     */
    void execSQL(String sql) throws SQLException;

    /**
     * Executes a single SQL statement and binds the given arguments to it.
     *
     * @param sql      the SQL statement to compile
     * @param bindArgs the corresponding arguments to bind to each parameter within the given statement
     * @throws SQLException if the statement could not be executed.
     * @see #execSQL(String)
     */
    void execSQLWithArgs(String sql, Object[] bindArgs) throws SQLException;

    /**
     * Queries the current database, returning a {@link Cursor} over
     * the result set matching the provided SQL query.
     *
     * @see Cursor
     */
    Cursor query(SupportSQLiteQuery query);

    /**
     * Queries the current database, returning a {@link Cursor} over
     * the result set matching the provided SQL query.
     *
     * @see Cursor
     */
    Cursor rawQuery(String sql);

    /**
     * @param sql The SQL string to compile.
     * @return The compiled statement.
     * @see SqliteStatement
     */
    SqliteStatement compileStatement(String sql);

    /*
     * Database-related Methods
     */

    /**
     * Determines whether the database is opened as read-only.
     *
     * @return {@code true} if the database was opened as read-only; {@code
     * false} otherwise
     */
    boolean isReadOnly();

    /**
     * Determines whether the database connection is open.
     *
     * @return {@code true} if the database connection is open; {@code false} otherwise
     */
    boolean isOpen();

    /**
     * Returns whether the database leverages the use of database write-ahead logging.
     *
     * @return {@code true} if write-ahead logging is enabled for this database;
     * {@code false} otherwise.
     */
    boolean isWriteAheadLoggingEnabled();

    /*
     * Return Methods
     */

    /**
     * Returns the path to the database file.
     *
     * @return the path to the database file
     */
    String getPath();
}
