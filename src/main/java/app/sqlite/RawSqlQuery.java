package app.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Concrete implementation of a raw {@link SupportSQLiteQuery}, usable for
 * querying the specified database.
 *
 * @see SupportSQLiteQuery
 */
public final class RawSqlQuery implements SupportSQLiteQuery {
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
	public final void bindTo(SupportSQLiteProgram statement) {
		// We do not need to bind with a raw SQL query
	}

	@Override
	public int getArgCount() {
		return 0;
	}
}
