package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.sqlite.SqlQuery;

/**
 * The app's Room database, running the project's own queries and statements.
 */
public abstract class BaseDatabase extends RoomDatabase {
    /**
     * Checks that this thread may reach the database now: it must not be inside a suspending
     * transaction.
     */
    public void assertAccessAllowed() {
        assertNotSuspendingTransaction();
    }

    /**
     * Runs the query with its arguments bound.
     *
     * @return a cursor over the rows, which the caller closes
     */
    public Cursor query(SqlQuery query) {
        return query(new SupportSQLiteQuery() {
            @Override
            public String getSql() {
                return query.getSql();
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                query.bindTo(new SupportProgram(program));
            }

            @Override
            public int getArgCount() {
                return query.getArgCount();
            }
        }, null);
    }
}
