/*
 * Supplies the INSERT statement for one Server row and binds a Server's 24 fields into it, in the
 * same order as the column list. ServerDaoImpl.insertAll acquires the compiled statement once,
 * then binds and executes it for each server, so bind sets every parameter on each call.
 */
package app.server;

import model.Server;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

/**
 * The insertion adapter for {@link Server} database entries.
 */
public final class ServerInsertionAdapter extends EntityInsertionAdapter {
    public ServerInsertionAdapter(RoomDatabase _database) {
        super(_database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves any other id as it is, so 0 gives
        // NULL and 42 stays 42. OR ABORT makes a constraint conflict fail this statement with an
        // exception. The column order fixes the parameter indices used in bind.
        final var query = "INSERT OR ABORT INTO `Server` (`id`,`hostName`,`ip`,`score`,`ping`,`speed`,`country`,`code`,`numVpnSessions`,`upTime`,`totalUsers`,`totalTraffic`,`logType`,`operator`,`message`,`configData`,`quality`,`city`,`type`,`regionName`,`lat`,`lon`,`selected`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    /**
     * Takes Object because the base class is used raw; anything that is not a Server fails the
     * cast with ClassCastException.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        final Server value = (Server) o;

        int _argIndex = 1;
        // id is bound as it is; the nullif in the SQL, not this code, deals with an id of 0.
        statement.bindLong(_argIndex, value.id);
        _argIndex = 2;

        // Each nullable String is bound with bindNull when it is null, because bindString does not
        // accept null.
        if (value.hostName == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.hostName);
        }

        _argIndex = 3;

        if (value.ip == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.ip);
        }

        _argIndex = 4;

        if (value.score == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.score);
        }

        _argIndex = 5;

        if (value.ping == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.ping);
        }

        _argIndex = 6;

        if (value.speed == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.speed);
        }

        _argIndex = 7;

        if (value.country == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.country);
        }

        _argIndex = 8;

        if (value.code == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.code);
        }

        _argIndex = 9;

        if (value.numVpnSessions == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.numVpnSessions);
        }

        _argIndex = 10;

        if (value.upTime == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.upTime);
        }

        _argIndex = 11;

        if (value.totalUsers == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.totalUsers);
        }

        _argIndex = 12;

        if (value.totalTraffic == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.totalTraffic);
        }

        _argIndex = 13;

        if (value.logType == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.logType);
        }

        _argIndex = 14;

        if (value.operator == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.operator);
        }

        _argIndex = 15;

        if (value.message == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.message);
        }

        _argIndex = 16;

        if (value.configData == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.configData);
        }

        _argIndex = 17;
        // quality and type are primitives, so they are bound without a null branch.
        statement.bindLong(_argIndex, value.quality);
        _argIndex = 18;

        if (value.city == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.city);
        }

        _argIndex = 19;
        statement.bindLong(_argIndex, value.type);
        _argIndex = 20;

        if (value.regionName == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, value.regionName);
        }

        _argIndex = 21;
        // lat and lon are bound as doubles at indices 21 and 22.
        statement.bindDouble(_argIndex, value.lat);
        _argIndex = 22;
        statement.bindDouble(_argIndex, value.lon);
        // Booleans are stored as 1 or 0, matching how the readers test selected and locked with !=
        // 0.
        final int _tmp = value.selected ? 1 : 0;

        _argIndex = 23;
        statement.bindLong(_argIndex, (long) _tmp);

        final int _tmp_1 = value.locked ? 1 : 0;

        _argIndex = 24;
        statement.bindLong(_argIndex, (long) _tmp_1);
    }
}
