/*
 * Implements server persistence over a RoomDatabase. Reads run a SQL query and map each row's
 * columns, looked up by name, into a new Server. Writes go through the insertion adapter and two
 * shared UPDATE helpers, all built once in the constructor from the same database. Selection takes
 * two steps, clearing every selected flag and then marking one id, and select wraps both in one
 * outer transaction so they commit or roll back together. Paging does not run its query here; it
 * hands the query to ServerDataSource.
 */
package app.server;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.Server;
import androidx.paging.PagingSource;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Implementation of {@link ServerDao}.
 *
 * @see ServerDao
 */
public final class ServerDaoImpl implements ServerDao {
    /**
     * Shared by every method; the insertion adapter and both update helpers below are created from
     * this same instance.
     */
    public final RoomDatabase database;

    /**
     * Holds the compiled 24-column INSERT; insertAll borrows its statement with acquire and must
     * hand it back with release.
     */
    public final ServerInsertionAdapter insertionAdapter;

    /**
     * Shared UPDATE that flags one id as selected; each use is an acquire/release pair around one
     * execution.
     */
    public final SetSelectedQuery setSelectedQuery;

    /**
     * Shared UPDATE that clears every selected flag; each use is an acquire/release pair around
     * one execution.
     */
    public final ClearSelectionQuery clearSelectionQuery;

    /* Public API */

    public ServerDaoImpl(RoomDatabase database) {
        this.database = database;

        // Built here rather than on each call, so the same helper instance serves every later call
        // on this DAO.
        insertionAdapter = new ServerInsertionAdapter(database);
        setSelectedQuery = new SetSelectedQuery(database);
        clearSelectionQuery = new ClearSelectionQuery(database);
    }

    /**
     * Returns servers whose quality column is not 0, in whatever order SQLite yields, since the
     * query has no ORDER BY. An empty table gives an empty list, never null.
     */
    @Override
    public List<Server> getAll() {
        final String _sql = "SELECT * FROM Server WHERE quality <> 0";
        // The second argument is the bind-argument count, 0 because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = database.query(_statement);
        try {
            // Indices are resolved by column name once, before the loop. A missing column throws
            // IllegalArgumentException instead of letting a field be read from the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(_cursor, "hostName");
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(_cursor, "ping");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "numVpnSessions");
            final int _cursorIndexOfUpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "upTime");
            final int _cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalUsers");
            final int _cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTraffic");
            final int _cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(_cursor, "logType");
            final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(_cursor, "configData");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
            // Sized to the row count so the list does not regrow while it fills.
            final List<Server> _result = new ArrayList<Server>(_cursor.getCount());

            // A fresh cursor starts before its first row, so moveToNext visits each row once and
            // returns false at the end, or at once on an empty result.
            while (_cursor.moveToNext()) {
                final Server _item;
                _item = new Server();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // Each nullable text column is tested with isNull first, so a SQL NULL becomes a
                // Java null.
                _item.setHostName(_cursor.isNull(_cursorIndexOfHostName) ? null : _cursor.getString(_cursorIndexOfHostName));
                _item.setIp(_cursor.isNull(_cursorIndexOfIp) ? null : _cursor.getString(_cursorIndexOfIp));
                _item.setScore(_cursor.isNull(_cursorIndexOfScore) ? null : _cursor.getString(_cursorIndexOfScore));
                _item.setPing(_cursor.isNull(_cursorIndexOfPing) ? null : _cursor.getString(_cursorIndexOfPing));
                _item.setSpeed(_cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getString(_cursorIndexOfSpeed));
                _item.setCountry(_cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry));
                _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _item.setNumVpnSessions(_cursor.isNull(_cursorIndexOfNumVpnSessions) ? null : _cursor.getString(_cursorIndexOfNumVpnSessions));
                _item.setUpTime(_cursor.isNull(_cursorIndexOfUpTime) ? null : _cursor.getString(_cursorIndexOfUpTime));
                _item.setTotalUsers(_cursor.isNull(_cursorIndexOfTotalUsers) ? null : _cursor.getString(_cursorIndexOfTotalUsers));
                _item.setTotalTraffic(_cursor.isNull(_cursorIndexOfTotalTraffic) ? null : _cursor.getString(_cursorIndexOfTotalTraffic));
                _item.setLogType(_cursor.isNull(_cursorIndexOfLogType) ? null : _cursor.getString(_cursorIndexOfLogType));
                _item.setOperator(_cursor.isNull(_cursorIndexOfOperator) ? null : _cursor.getString(_cursorIndexOfOperator));
                _item.setMessage(_cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage));
                _item.setConfigData(_cursor.isNull(_cursorIndexOfConfigData) ? null : _cursor.getString(_cursorIndexOfConfigData));
                // quality, type, lat and lon are read straight into fields, with no NULL check.
                _item.quality = _cursor.getInt(_cursorIndexOfQuality);
                _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.setRegionName(_cursor.isNull(_cursorIndexOfRegionName) ? null : _cursor.getString(_cursorIndexOfRegionName));
                _item.lat = _cursor.getDouble(_cursorIndexOfLat);
                _item.lon = _cursor.getDouble(_cursorIndexOfLon);
                // selected and locked are stored as integers: any nonzero value reads as true, 0
                // as false.
                _item.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.locked = _cursor.getInt(_cursorIndexOfLocked) != 0;
                _result.add(_item);
            }

            return _result;
        } finally {
            // Runs even when a column lookup throws; release hands the acquired RoomSQLiteQuery
            // back for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts every server in list order inside one transaction. If any insert throws, for
     * instance on an INSERT OR ABORT conflict, setTransactionSuccessful is skipped and
     * endTransaction rolls back the rows this call already inserted. An empty list commits a
     * transaction that changed nothing.
     */
    @Override
    public void insertAll(List<Server> servers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            final ServerInsertionAdapter adapter = insertionAdapter;
            // One compiled statement is rebound for each server rather than compiled once per row.
            final SupportSQLiteStatement statement = adapter.acquire();

            try {
                final Iterator<Server> iterator = servers.iterator();

                while (iterator.hasNext()) {
                    // bind sets all 24 parameters, so no value from the previous server carries
                    // over to the next.
                    adapter.bind(statement, iterator.next());
                    statement.executeInsert();
                }
            } finally {
                // Handed back to the adapter before the transaction ends, whether or not the loop
                // threw.
                adapter.release(statement);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Clears every selected flag and then sets it on server.id, inside one outer transaction.
     * clearSelection and setSelected each open a nested transaction that only takes effect if this
     * outer one is marked successful. If the id matches no row, no server ends up selected. A null
     * server throws NullPointerException at server.id after the clear has run, and the clear is
     * rolled back.
     */
    @Override
    public void select(Server server) {
        database.beginTransaction();

        try {
            // The order matters: clearing after setting would also unset the new choice.
            clearSelection();
            setSelected(server.id);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets selected to 0 on every row where it is 1. It runs in its own transaction, or nests
     * inside the caller's, as it does in select.
     */
    public void clearSelection() {
        database.assertNotSuspendingTransaction();

        // Acquired before the transaction begins, and released only after it ends, in finally.
        final SupportSQLiteStatement sqliteStatement = clearSelectionQuery.acquire();

        database.beginTransaction();

        try {
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearSelectionQuery.release(sqliteStatement);
        }
    }

    /**
     * Sets selected to 1 on the row with this id and leaves other rows untouched. On its own it
     * can leave several rows selected; select pairs it with clearSelection.
     */
    public void setSelected(int id) {
        database.assertNotSuspendingTransaction();

        final var sqliteStatement = setSelectedQuery.acquire();

        // The statement's only placeholder has 1-based index 1; the int id widens to long for
        // bindLong.
        int _argIndex = 1;
        sqliteStatement.bindLong(_argIndex, id);

        database.beginTransaction();

        try {
            sqliteStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the statement is not reused while its transaction
            // is still open.
            setSelectedQuery.release(sqliteStatement);
        }
    }

    /**
     * COUNT(hostName) counts only rows whose hostName is not NULL; for example, 5 rows of which 2
     * have a NULL host name give 3.
     */
    @Override
    public int count() {
        final var sql = "SELECT COUNT (hostName) FROM Server";

        final var statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();

        final var cursor = database.query(statement);

        try {
            // An aggregate query returns one row even on an empty table, where the count is 0; the
            // fallback of 0 covers a cursor with no row at all.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns the row with selected = 1, or null when there is none. If several rows carry the
     * flag, only the first one the cursor yields is mapped, and with no ORDER BY the query does
     * not fix which row that is.
     */
    @Override
    public Server getSelected() {
        final var sql = "SELECT * FROM Server WHERE selected = 1";
        final var statement = RoomSQLiteQuery.acquire(sql, 0);

        database.assertNotSuspendingTransaction();

        final var cursor = database.query(statement);

        try {
            // Indices are resolved before moveToFirst, so a missing column throws even when no row
            // matches.
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cursorIndexOfHostName = CursorUtil.getColumnIndexOrThrow(cursor, "hostName");
            final int cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            final int cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            final int cursorIndexOfPing = CursorUtil.getColumnIndexOrThrow(cursor, "ping");
            final int cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            final int cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int cursorIndexOfNumVpnSessions = CursorUtil.getColumnIndexOrThrow(cursor, "numVpnSessions");
            final int cursorIndexOfUpTime = CursorUtil.getColumnIndexOrThrow(cursor, "upTime");
            final int cursorIndexOfTotalUsers = CursorUtil.getColumnIndexOrThrow(cursor, "totalUsers");
            final int cursorIndexOfTotalTraffic = CursorUtil.getColumnIndexOrThrow(cursor, "totalTraffic");
            final int cursorIndexOfLogType = CursorUtil.getColumnIndexOrThrow(cursor, "logType");
            final int cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(cursor, "operator");
            final int cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int cursorIndexOfConfigData = CursorUtil.getColumnIndexOrThrow(cursor, "configData");
            final int cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(cursor, "quality");
            final int cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(cursor, "regionName");
            final int cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            final int cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(cursor, "lon");
            final int cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            final int cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(cursor, "locked");

            final Server _result;
            // moveToFirst is false on an empty result, which leads to the null branch.
            if (cursor.moveToFirst()) {
                _result = new Server();
                _result.id = cursor.getInt(cursorIndexOfId);
                _result.setHostName(cursor.isNull(cursorIndexOfHostName) ? null : cursor.getString(cursorIndexOfHostName));
                _result.setIp(cursor.isNull(cursorIndexOfIp) ? null : cursor.getString(cursorIndexOfIp));
                _result.setScore(cursor.isNull(cursorIndexOfScore) ? null : cursor.getString(cursorIndexOfScore));
                _result.setPing(cursor.isNull(cursorIndexOfPing) ? null : cursor.getString(cursorIndexOfPing));
                _result.setSpeed(cursor.isNull(cursorIndexOfSpeed) ? null : cursor.getString(cursorIndexOfSpeed));
                _result.setCountry(cursor.isNull(cursorIndexOfCountry) ? null : cursor.getString(cursorIndexOfCountry));
                _result.setCode(cursor.isNull(cursorIndexOfCode) ? null : cursor.getString(cursorIndexOfCode));
                _result.setNumVpnSessions(cursor.isNull(cursorIndexOfNumVpnSessions) ? null : cursor.getString(cursorIndexOfNumVpnSessions));
                _result.setUpTime(cursor.isNull(cursorIndexOfUpTime) ? null : cursor.getString(cursorIndexOfUpTime));
                _result.setTotalUsers(cursor.isNull(cursorIndexOfTotalUsers) ? null : cursor.getString(cursorIndexOfTotalUsers));
                _result.setTotalTraffic(cursor.isNull(cursorIndexOfTotalTraffic) ? null : cursor.getString(cursorIndexOfTotalTraffic));
                _result.setLogType(cursor.isNull(cursorIndexOfLogType) ? null : cursor.getString(cursorIndexOfLogType));
                _result.setOperator(cursor.isNull(cursorIndexOfOperator) ? null : cursor.getString(cursorIndexOfOperator));
                _result.setMessage(cursor.isNull(cursorIndexOfMessage) ? null : cursor.getString(cursorIndexOfMessage));
                _result.setConfigData(cursor.isNull(cursorIndexOfConfigData) ? null : cursor.getString(cursorIndexOfConfigData));
                _result.quality = cursor.getInt(cursorIndexOfQuality);
                _result.setCity(cursor.isNull(cursorIndexOfCity) ? null : cursor.getString(cursorIndexOfCity));
                _result.type = cursor.getInt(cursorIndexOfType);
                _result.setRegionName(cursor.isNull(cursorIndexOfRegionName) ? null : cursor.getString(cursorIndexOfRegionName));
                _result.lat = cursor.getDouble(cursorIndexOfLat);
                _result.lon = cursor.getDouble(cursorIndexOfLon);
                _result.selected = cursor.getInt(cursorIndexOfSelected) != 0;
                _result.locked = cursor.getInt(cursorIndexOfLocked) != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Builds the query without running it. Rows come back by country ascending, then by quality
     * descending within a country; for example, two servers in one country with quality 3 and 1
     * come out with 3 first. Unlike getAll, servers with quality 0 are included.
     */
    @Override
    public PagingSource<Integer, Server> getPagedServers() {
        final var _sql = "SELECT * FROM Server ORDER BY country ASC,quality DESC";
        final var statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The acquired statement is not released here; it goes to ServerDataSource together with
        // the database and the single table name Server.
        return new ServerDataSource(statement, database, "Server");
    }
}
