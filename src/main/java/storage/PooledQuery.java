package storage;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.io.IOException;

import app.sqlite.SqlQuery;
import app.sqlite.SqliteProgram;

/**
 * A query taken from Room's pool of queries: {@link #acquire(String, int)} takes one and
 * {@link #release()} gives it back.
 */
public final class PooledQuery implements SqlQuery {
    private final RoomSQLiteQuery query;

    private PooledQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * @param sql      the SQL of the query
     * @param argCount the number of its ? arguments
     */
    public static PooledQuery acquire(String sql, int argCount) {
        return new PooledQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }

    @Override
    public void bindTo(SqliteProgram statement) {
        query.bindTo(new SupportSQLiteProgram() {
            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                statement.bindDouble(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            @Override
            public void clearBindings() {
            }

            @Override
            public void close() throws IOException {
                statement.close();
            }
        });
    }
}
