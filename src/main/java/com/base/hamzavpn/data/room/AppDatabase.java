package com.base.hamzavpn.data.room;

import app.server.ServerDao;

import j1.o_2;

/**
 * Each abstract DAO getter here is implemented in AppDatabase_Impl.
 */
public abstract class AppDatabase extends o_2{
    public abstract ServerDao getServerDao();
}
