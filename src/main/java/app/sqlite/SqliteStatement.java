package app.sqlite;

/**
 * Interface with methods that need to be implemented by a pre-compiled SQL statement.
 */
public interface SqliteStatement extends SqliteProgram {
    /**
     * Executes this SQL statement, such as an UPDATE or DELETE.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();

    /**
     * Executes this SQL statement, which should be an INSERT.
     *
     * @return the row ID of the inserted row.
     */
    long executeInsert();
}
