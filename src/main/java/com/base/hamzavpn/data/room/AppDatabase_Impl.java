/*
 * Concrete Room database holding the single Server table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates Server and the room_master_table identity row, drops Server on
 * destructive migration, and checks the on-disk schema against an expected column map. The
 * delegate also forwards create, open and destructive-migration events to the registered
 * callbacks. The invalidation tracker watches only Server, and clearAllTables empties it inside a
 * transaction. getServerDao lazily builds one ServerDaoImpl that every later caller shares.
 */
package com.base.hamzavpn.data.room;

import android.content.Context;

import app.server.ServerDao;
import app.server.ServerDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile, so the unlocked first read in getServerDao sees a fully constructed instance
     * published by another thread.
     */
    public volatile ServerDaoImpl serverDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the
        // version stored in the file. The first hash string given after the delegate must equal
        // the value written into room_master_table in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase)db).execSQL("DROP TABLE IF EXISTS `Server`");
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // No tables are made here; this only forwards the creation event to each
                // registered callback in list order.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // db is stored before internalInitInvalidationTracker(db) and the callbacks run,
                // so both see the open database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase)db;
                // The column names, types and NOT NULL flags must match the map built in onValidateSchema()
                // below. Any difference makes that check report a mismatch.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostName` TEXT NOT NULL, `ip` TEXT NOT NULL, `score` TEXT NOT NULL, `ping` TEXT NOT NULL, `speed` TEXT NOT NULL, `country` TEXT NOT NULL, `code` TEXT NOT NULL, `numVpnSessions` TEXT NOT NULL, `upTime` TEXT NOT NULL, `totalUsers` TEXT NOT NULL, `totalTraffic` TEXT NOT NULL, `logType` TEXT NOT NULL, `operator` TEXT NOT NULL, `message` TEXT NOT NULL, `configData` TEXT NOT NULL, `quality` INTEGER NOT NULL, `city` TEXT NOT NULL, `type` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `selected` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
                // room_master_table keeps one row with id 42. INSERT OR REPLACE on that primary
                // key overwrites the row instead of adding a second one, so the stored identity
                // hash stays single.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ee38e137d975d2b834c3d666cf6eba6')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Full-text-search sync triggers are removed before any migration step touches the
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the existing Server table with the expected columns.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap(24);
                // The arguments are column name, declared type, NOT NULL and primary-key position.
                // Only id has position 1; every other column has 0, meaning it is not part of the
                // key.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("hostName", new TableInfo.Column("hostName", "TEXT", true, 0, null, 1));
                columns.put("ip", new TableInfo.Column("ip", "TEXT", true, 0, null, 1));
                columns.put("score", new TableInfo.Column("score", "TEXT", true, 0, null, 1));
                columns.put("ping", new TableInfo.Column("ping", "TEXT", true, 0, null, 1));
                columns.put("speed", new TableInfo.Column("speed", "TEXT", true, 0, null, 1));
                columns.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                columns.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                columns.put("numVpnSessions", new TableInfo.Column("numVpnSessions", "TEXT", true, 0, null, 1));
                columns.put("upTime", new TableInfo.Column("upTime", "TEXT", true, 0, null, 1));
                columns.put("totalUsers", new TableInfo.Column("totalUsers", "TEXT", true, 0, null, 1));
                columns.put("totalTraffic", new TableInfo.Column("totalTraffic", "TEXT", true, 0, null, 1));
                columns.put("logType", new TableInfo.Column("logType", "TEXT", true, 0, null, 1));
                columns.put("operator", new TableInfo.Column("operator", "TEXT", true, 0, null, 1));
                columns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                columns.put("configData", new TableInfo.Column("configData", "TEXT", true, 0, null, 1));
                columns.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, 1));
                columns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                columns.put("regionName", new TableInfo.Column("regionName", "TEXT", true, 0, null, 1));
                columns.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
                columns.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, 1));
                columns.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
                columns.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                // The first empty set means no foreign keys and the second means no indices. A
                // file that has an index or foreign key on Server therefore fails the comparison.
                HashSet emptySet = new HashSet(0);
                TableInfo expected = new TableInfo("Server", columns, emptySet, new HashSet(0));
                // The actual schema is read from the open database. For example, if lat were
                // stored as TEXT, equals fails and the returned message lists both the expected
                // and the found table.
                TableInfo found = TableInfo.read(db, "Server");
                if(expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the entity class com.base.hamzavpn.data.room.models.Server.
                StringBuilder message = new StringBuilder("Server(com.base.hamzavpn.data.room.models.Server).\n Expected:\n");
                message.append(expected);
                message.append("\n Found:\n");
                message.append(found);
                return new RoomOpenHelper.ValidationResult(false, message.toString());
            }
        }, "5ee38e137d975d2b834c3d666cf6eba6", "cf3bfdbd291ec5e778c513712e49842c");
        Context context = config.context;
        // The configuration's context must be present before a SQLite open-helper configuration
        // can be built from it.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The factory supplied in config decides which concrete SQLite helper is returned; this
        // class only provides the delegate and its settings.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeMap = new HashMap();
        // ServerDao is registered with an empty list, meaning it needs no type converters.
        typeMap.put(ServerDao.class, Collections.emptyList());
        return typeMap;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> stringMap = new HashMap(0);
        HashMap<String, Set<String>> setMap = new HashMap(0);
        // The two empty maps mean no shadow tables and no views. Only Server changes trigger
        // invalidation notices.
        return new InvalidationTracker(this, stringMap, setMap, new String[]{"Server"});
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so version changes rely on migrations added to the
        // builder or on destructive migration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // An empty set means no AutoMigrationSpec classes have to be supplied.
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread, keeping the delete off the UI thread.
        assertNotMainThread();
        beginTransaction();
        try {
            // DELETE removes rows but keeps the table. With AUTOINCREMENT, SQLite does not reset
            // the id counter, so new rows continue after the highest id ever used.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Server`");
            // The delete is committed only if this line is reached. If execSQL throws,
            // endTransaction in the finally block rolls the transaction back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final ServerDao getServerDao() {
        // This is double-checked locking: the fast path skips the lock once the DAO exists. The
        // second null check inside the lock stops two threads from each creating an instance.
        if(this.serverDao != null) {
            return this.serverDao;
        }
        synchronized(this) {
            if(this.serverDao == null) {
                this.serverDao = new ServerDaoImpl(this);
            }
            return this.serverDao;
        }
    }
}
