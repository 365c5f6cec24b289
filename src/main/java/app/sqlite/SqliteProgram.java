package app.sqlite;

import java.io.Closeable;

/**
 * Interface with methods that need to be implemented by a compiled SQLite program.
 */
public interface SqliteProgram extends Closeable {
    /**
     * Bind a null value to this statement.
     *
     * @param index 1-based index of argument name
     */
    void bindNull(int index);

    /**
     * Bind a double precision floating-point value to this statement.
     *
     * @param index 1-based index of argument name
     * @param value The parameter to bind to this statement.
     */
    void bindDouble(int index, double value);

    /**
     * Bind a long integer value to this statement.
     *
     * @param index 1-based index of argument name
     * @param value The parameter to bind to this statement.
     */
    void bindLong(int index, long value);

    /**
     * Bind an array of bytes to this statement.
     *
     * @param index 1-based index of argument name
     * @param value The parameter to bind to this statement.
     */
    void bindBlob(int index, byte[] value);

    /**
     * Bind a string value to this statement.
     *
     * @param index 1-based index of argument name
     * @param value The parameter to bind to this statement.
     */
    void bindString(int index, String value);
}
