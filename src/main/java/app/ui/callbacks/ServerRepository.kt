package app.ui.callbacks

import model.Server
import sqlite.AppDatabase

/**
 * Where the main screen takes the server to connect through.
 */
object ServerRepository {

    /**
     * The selected server, else the first usable one; throws when the table has none. Room refuses
     * the main thread, so callers run it on another one.
     */
    fun getServer(): Server {
        val dao = AppDatabase.getInstance().serverDao()
        return dao.getSelected() ?: dao.getAll().first()
    }
}
