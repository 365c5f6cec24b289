/*
 * Pager asks the DAO for a new PagingSource whenever the last one is invalidated, loads 20 rows
 * per page, converts each stored row into a list Server, and caches the pages in viewModelScope so
 * observers reuse them.
 */
package serverlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import servers.Server
import sqlite.AppDatabase

class ServersViewModel : ViewModel() {
    /** Every stored server in the DAO's order, as rows of the list. */
    val selections: Flow<PagingData<Server>> =
        Pager(PagingConfig(pageSize = 20)) { AppDatabase.getInstance().serverDao().getPagedServers() }
            .flow
            .map { page -> page.map { Server(it) } }
            .cachedIn(viewModelScope)
}
