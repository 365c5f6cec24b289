package app.sqlite;

/**
 * A query with its SQL and the arguments that it binds to a compiled program.
 */
public interface SqlQuery {
    /**
     * @return the SQL string of this query
     */
    String getSql();

    /**
     * Binds this query's arguments to the given program.
     *
     * @param statement the program to bind to
     */
    void bindTo(SqliteProgram statement);

    /**
     * @return the number of arguments that {@link #bindTo(SqliteProgram)} binds
     */
    int getArgCount();
}
