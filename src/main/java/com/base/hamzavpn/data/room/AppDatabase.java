package com.base.hamzavpn.data.room;

import app.server.ServerDao;

import storage.BaseDatabase;

/**
 * Each abstract DAO getter here is implemented in AppDatabase_Impl.
 */
public abstract class AppDatabase extends BaseDatabase{
    public abstract ServerDao getServerDao();
}
