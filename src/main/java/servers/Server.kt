package servers

import sqlite.AppDatabase

/**
 * The row the server list shows for one stored server. Both checks mark the selected server:
 * the row binding shows primaryCheck on it and secondaryCheck on every other row.
 */
data class Server(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val subtitle: String?,
    /** 1, 2 or 3 bars, read by the row binding. */
    @JvmField val signalLevel: Int,
    @JvmField val countryCode: String?,
    @JvmField val primaryChecked: Boolean,
    @JvmField val secondaryChecked: Boolean,
) {
    constructor(row: model.Server) : this(
        row.id, row.country, row.ip, row.quality, row.code, row.selected, row.selected,
    )

    /** Makes this server the only selected one in the database. */
    fun select() {
        AppDatabase.getInstance().serverDao().select(model.Server().also { it.id = id })
    }
}
