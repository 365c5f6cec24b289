package splash

import model.Server
import sqlite.AppDatabase

/**
 * Stores the parsed server list, in the order given, then marks the splash as ready.
 */
fun storeServers(servers: List<Server>, viewModel: SplashViewModel) {
    AppDatabase.getInstance().serverDao().insertAll(servers)
    viewModel._loading.postValue(false)
    viewModel._state.postValue(SplashState.Ready)
}
