package dbpaging;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Pages the rows of a query by position: a page of n rows from position p is the query's rows
 * from p with LIMIT n OFFSET p. Pages load on the database's query executor, and the source is
 * invalidated when one of the given tables changes.
 */
public abstract class QueryPagingSource<Value> extends PagingSource<Integer, Value> {
    private final RoomSQLiteQuery sourceQuery;

    private final RoomDatabase database;

    private final InvalidationTracker.Observer observer;

    private final AtomicBoolean observing = new AtomicBoolean(false);

    public QueryPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase database, String... tables) {
        this.sourceQuery = sourceQuery;
        this.database = database;
        observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changedTables) {
                invalidate();
            }
        };
    }

    /**
     * Reads the rows of one page from the cursor.
     */
    protected abstract List<Value> convertRows(Cursor cursor);

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Value>> continuation) {
        return BuildersKt.withContext(ExecutorsKt.from(database.getQueryExecutor()), (scope, c) -> loadPage(params), continuation);
    }

    private LoadResult<Integer, Value> loadPage(LoadParams<Integer> params) {
        // The tracker holds the observer weakly, so it lives as long as this source.
        if (observing.compareAndSet(false, true)) {
            database.getInvalidationTracker().addWeakObserver(observer);
        }

        final int key = params.getKey() == null ? 0 : params.getKey();
        int limit = params.getLoadSize();
        int offset = key;

        // A prepend loads the rows just before its key, down to the first row.
        if (params instanceof LoadParams.Prepend) {
            limit = Math.min(key, limit);
            offset = key - limit;
        }

        final List<Value> rows = queryPage(limit, offset);
        final Integer prevKey = offset <= 0 || rows.isEmpty() ? null : offset;
        final Integer nextKey = rows.size() < limit ? null : offset + rows.size();
        return new LoadResult.Page<>(rows, prevKey, nextKey);
    }

    private List<Value> queryPage(int limit, int offset) {
        final int argCount = sourceQuery.getArgCount();
        final Cursor cursor = database.query(new SupportSQLiteQuery() {
            @Override
            public String getSql() {
                return "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?";
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                sourceQuery.bindTo(statement);
                statement.bindLong(argCount + 1, limit);
                statement.bindLong(argCount + 2, offset);
            }

            @Override
            public int getArgCount() {
                return argCount + 2;
            }
        });

        try {
            return convertRows(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Refreshes from half an initial load before the position last seen.
     */
    @Override
    public Integer getRefreshKey(PagingState<Integer, Value> state) {
        final Integer anchor = state.getAnchorPosition();
        return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }
}
