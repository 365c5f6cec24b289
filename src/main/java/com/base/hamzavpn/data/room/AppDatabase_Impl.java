package com.base.hamzavpn.data.room;

import android.content.Context;

import app.server.ServerDao;
import app.server.ServerDaoImpl;

import j1.e;
import j1.j_2;
import j1.o_2;
import j1.s_2;

import m1.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the open helper for the single Server table and lazily creates its DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile is required for the double-checked locking in getServerDao. Without it, another
     * thread could observe a reference to a partly constructed ServerDaoImpl.
     */
    public volatile ServerDaoImpl serverDao;

    @Override
    public final o1.c_2 e(e config) {
        s_2 openHelper = new s_2(config, new s_2.a_2(1) {
            @Override
            public final void b(o1.b_2 db) {
                ((p1.a_2)db).j("DROP TABLE IF EXISTS `Server`");
                List<o_2.b_2> list = AppDatabase_Impl.this.g;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<o_2.b_2> list = AppDatabase_Impl.this.g;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(o1.b_2 db) {
                // db is stored before l(db) and the g callbacks run, so both see the open
                // database.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.l(db);
                List<o_2.b_2> list = AppDatabase_Impl.this.g;
                if(list != null) {
                    int size = list.size();
                    for(int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void a(o1.b_2 db) {
                p1.a_2 database = (p1.a_2)db;
                // The column names, types and NOT NULL flags must match the map built in g()
                // below. Any difference makes that check report a mismatch.
                database.j("CREATE TABLE IF NOT EXISTS `Server` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hostName` TEXT NOT NULL, `ip` TEXT NOT NULL, `score` TEXT NOT NULL, `ping` TEXT NOT NULL, `speed` TEXT NOT NULL, `country` TEXT NOT NULL, `code` TEXT NOT NULL, `numVpnSessions` TEXT NOT NULL, `upTime` TEXT NOT NULL, `totalUsers` TEXT NOT NULL, `totalTraffic` TEXT NOT NULL, `logType` TEXT NOT NULL, `operator` TEXT NOT NULL, `message` TEXT NOT NULL, `configData` TEXT NOT NULL, `quality` INTEGER NOT NULL, `city` TEXT NOT NULL, `type` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `selected` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
                database.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the second-to-last
                // constructor argument below, and the two must stay identical. INSERT OR REPLACE
                // keeps a single row for this id when run again.
                database.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ee38e137d975d2b834c3d666cf6eba6')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(o1.b_2 db) {
                m1.c_2.a(db);
            }

            // Compares the existing Server table with the expected columns.
            @Override
            public final s_2.b_2 g(o1.b_2 db) {
                // Mirrors the CREATE TABLE statement above: 24 columns, with id as the only
                // INTEGER primary key.
                HashMap<String, d_2.a_2> columns = new HashMap(24);
                columns.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columns.put("hostName", new d_2.a_2("hostName", "TEXT", true, 0, null, 1));
                columns.put("ip", new d_2.a_2("ip", "TEXT", true, 0, null, 1));
                columns.put("score", new d_2.a_2("score", "TEXT", true, 0, null, 1));
                columns.put("ping", new d_2.a_2("ping", "TEXT", true, 0, null, 1));
                columns.put("speed", new d_2.a_2("speed", "TEXT", true, 0, null, 1));
                columns.put("country", new d_2.a_2("country", "TEXT", true, 0, null, 1));
                columns.put("code", new d_2.a_2("code", "TEXT", true, 0, null, 1));
                columns.put("numVpnSessions", new d_2.a_2("numVpnSessions", "TEXT", true, 0, null, 1));
                columns.put("upTime", new d_2.a_2("upTime", "TEXT", true, 0, null, 1));
                columns.put("totalUsers", new d_2.a_2("totalUsers", "TEXT", true, 0, null, 1));
                columns.put("totalTraffic", new d_2.a_2("totalTraffic", "TEXT", true, 0, null, 1));
                columns.put("logType", new d_2.a_2("logType", "TEXT", true, 0, null, 1));
                columns.put("operator", new d_2.a_2("operator", "TEXT", true, 0, null, 1));
                columns.put("message", new d_2.a_2("message", "TEXT", true, 0, null, 1));
                columns.put("configData", new d_2.a_2("configData", "TEXT", true, 0, null, 1));
                columns.put("quality", new d_2.a_2("quality", "INTEGER", true, 0, null, 1));
                columns.put("city", new d_2.a_2("city", "TEXT", true, 0, null, 1));
                columns.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
                columns.put("regionName", new d_2.a_2("regionName", "TEXT", true, 0, null, 1));
                columns.put("lat", new d_2.a_2("lat", "REAL", true, 0, null, 1));
                columns.put("lon", new d_2.a_2("lon", "REAL", true, 0, null, 1));
                columns.put("selected", new d_2.a_2("selected", "INTEGER", true, 0, null, 1));
                columns.put("locked", new d_2.a_2("locked", "INTEGER", true, 0, null, 1));
                HashSet emptySet = new HashSet(0);
                d_2 expected = new d_2("Server", columns, emptySet, new HashSet(0));
                d_2 found = d_2.a(db, "Server");
                // On mismatch, the result carries false plus a message listing both the expected
                // and the found table description.
                if(expected.equals(found)) {
                    return new s_2.b_2(true, null);
                }
                StringBuilder message = new StringBuilder("Server(com.base.hamzavpn.data.room.models.Server).\n Expected:\n");
                message.append(expected);
                message.append("\n Found:\n");
                message.append(found);
                return new s_2.b_2(false, message.toString());
            }
        }, "5ee38e137d975d2b834c3d666cf6eba6", "cf3bfdbd291ec5e778c513712e49842c");
        Context context = config.b;
        // A null context in config is rejected before any database configuration is built.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        o1.c_2.b_2 configuration = new o1.c_2.b_2(context, config.c, openHelper, false);
        return config.a.a(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap<Class<?>, List<Class<?>>> typeMap = new HashMap();
        // ServerDao is registered with an empty list.
        typeMap.put(ServerDao.class, Collections.emptyList());
        return typeMap;
    }

    @Override
    public final j_2 d() {
        HashMap<String, String> stringMap = new HashMap(0);
        HashMap<String, Set<String>> setMap = new HashMap(0);
        // Only the Server table is passed; both maps are empty.
        return new j_2(this, stringMap, setMap, new String[]{"Server"});
    }

    @Override
    public final List f() {
        return Arrays.asList(new k1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends k1.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final ServerDao getServerDao() {
        // The unsynchronized fast path returns an existing DAO. The second null check inside the
        // lock ensures only one ServerDaoImpl is ever created, even if threads race on the first
        // call.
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
