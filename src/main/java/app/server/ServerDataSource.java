/*
 * Adapts the Server query to the QueryPagingSource base class. The constructor passes the
 * statement, database and table names straight through, and convertRows turns the rows of a cursor
 * into Server objects. The mapping matches ServerDaoImpl's readers: nullable text becomes null,
 * integer flags become booleans, and numeric columns are read directly.
 */
package app.server;

import android.database.Cursor;

import dbpaging.QueryPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import model.Server;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Paging source over the servers, converting each {@link Cursor} page to a {@link List} of servers.
 */
public final class ServerDataSource extends QueryPagingSource<Server> {
    /**
     * _tables is a varargs list; ServerDaoImpl passes the single name Server.
     */
    public ServerDataSource(RoomSQLiteQuery _statement, RoomDatabase _db, String... _tables) {
        super(_statement, _db, _tables);
    }

    /**
     * Reads every row from the cursor's current position onward, leaving the cursor at its end. A
     * cursor positioned before its first row yields all its rows, and an empty cursor yields an
     * empty list. The cursor is not closed here, so the caller still owns it.
     */
    @Override
    public List<Server> convertRows(final Cursor _cursor) {
        // Indices are resolved by column name once per call. A column missing from the query
        // throws IllegalArgumentException before any row is read.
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

        // Capacity is the cursor's total row count, which is exact when the cursor starts before
        // its first row.
        final var _result = new ArrayList<Server>(_cursor.getCount());

        while (_cursor.moveToNext()) {
            final var _item = new Server();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // A SQL NULL in any text column is turned into a Java null through the isNull check,
            // not read with getString.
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
            // quality and type are int fields and lat and lon are doubles, all set directly
            // without a NULL check.
            _item.quality = _cursor.getInt(_cursorIndexOfQuality);
            _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.setRegionName(_cursor.isNull(_cursorIndexOfRegionName) ? null : _cursor.getString(_cursorIndexOfRegionName));
            _item.lat = _cursor.getDouble(_cursorIndexOfLat);
            _item.lon = _cursor.getDouble(_cursorIndexOfLon);
            // selected and locked are stored as integers; any nonzero value becomes true, so 1
            // gives true and 0 gives false.
            final int _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _item.selected = _tmp != 0;
            final int _tmp_1 = _cursor.getInt(_cursorIndexOfLocked);
            _item.locked = _tmp_1 != 0;
            _result.add(_item);
        }
        
        // The list keeps cursor order, so it follows the ORDER BY of the query this source was
        // built with.
        return _result;
    }
}
