package app.sqlite;

/**
 * Concrete implementation of a raw {@link SqlQuery}, usable for
 * querying the specified database.
 *
 * @see SqlQuery
 */
public final class RawSqlQuery implements SqlQuery {
	/**
	 * The SQL string to query.
	 */
	public final String sql;

	/**
	 * Default constructor.
	 * @param sql the SQL string to query
	 */
	public RawSqlQuery(String sql) {
		this.sql = sql;
	}

	@Override
	public String getSql() {
		return sql;
	}

	/**
	 * Binds nothing, so any ? placeholder in sql is left unbound when the query runs.
	 */
	@Override
	public final void bindTo(SqliteProgram statement) {
		// We do not need to bind with a raw SQL query
	}

	@Override
	public int getArgCount() {
		return 0;
	}
}
