/*
 * Room database whose only data access object is getServerDao.
 */
package com.base.hamzavpn.data.room;

import app.server.ServerDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase{
    public abstract ServerDao getServerDao();
}
