/*
 * Decides at startup whether the server list must be fetched, and reports progress to the screen
 * through LiveData. After a one-second pause it counts stored servers and posts Ready if there are
 * any; otherwise downloadServers runs. That method checks for a network, streams the list into a
 * cache file while posting percentages, then filters, parses and sorts the lines and hands them to
 * storeServers in a separate coroutine. Failures post Error through errorListener, and a missing
 * network posts NoInternet; proceed lets the screen start the download again. All work runs on the
 * IO dispatcher, so every update uses postValue.
 */
package splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sorting.ServerComparator
import parser.ServerParser
import server.ServerSettings
import sqlite.AppDatabase
import com.base.hamzavpn.App
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class SplashViewModel : ViewModel() {

    /**
     * Internal rather than private, so code elsewhere in the module can post to it; storeServers
     * is handed this view model.
     */
    internal val _state = MutableLiveData<SplashState>()
    val state: LiveData<SplashState> = _state

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Human-readable progress text, such as the download and parse percentages.
     */
    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status

    /**
     * Stops the loading indicator and sets the message on the shared Error object before posting
     * it, so observers read the new text.
     */
    private val errorListener: (String) -> Unit = { message ->
        _loading.postValue(false)
        SplashState.Error.message = message
        _state.postValue(SplashState.Error)
    }

    init {
        // checking if servers list is not empty
        viewModelScope.launch(Dispatchers.IO) {
            delay(1000)
            // The database count runs here, off the main thread, inside the IO coroutine.
            if (AppDatabase.getInstance().serverDao().count() > 0) {
                _state.postValue(SplashState.Ready)
            } else {
                // downloading and initializing the server list
                downloadServers()
            }
        }
    }

    /**
     * Tries the download again, after an error or once the user has a network.
     */
    fun proceed() {
        // Each call launches its own download coroutine.
        downloadServers()
    }

    private fun downloadServers() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = App.contextProvider.getContext()
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null value means no active network, and it falls through to the NoInternet branch.
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (networkInfo?.isConnectedOrConnecting == true) {
                // internet connection available
                _status.postValue("Downloading server list")
                _loading.postValue(true)
                val file: File
                try {
                    // creating a file to download the server list in
                    file = File(context.cacheDir.path, ServerSettings.fileName)
                    // checking if already exists and deleting it
                    if (file.exists()) {
                        // deleting the file
                        file.delete()
                    }
                    // connecting to the server
                    val timeoutInSeconds = ServerSettings.timeout().toLong()
                    // The connect, read and write timeouts all take ServerSettings.timeout(), in
                    // seconds.
                    val clientBuilder = OkHttpClient().newBuilder()
                    clientBuilder.connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                    clientBuilder.readTimeout(ServerSettings.timeout().toLong(), TimeUnit.SECONDS)
                    clientBuilder.writeTimeout(ServerSettings.timeout().toLong(), TimeUnit.SECONDS)
                    val client = clientBuilder.build()
                    val requestBuilder = Request.Builder()
                    requestBuilder.addHeader(
                        ServerSettings.headerName,
                        ServerSettings.headerValue
                    )
                    requestBuilder.url(ServerSettings.url)
                    // execute blocks, which is acceptable on the IO dispatcher; network failures
                    // throw and reach the outer catch.
                    val response = client.newCall(requestBuilder.build()).execute()
                    val body = response.body
                    // Only a 2xx response that has a body is saved; anything else is closed and
                    // reported as an error.
                    if (response.code in 200..299 && body != null) {
                        // success
                        val contentLength: Long = body.contentLength()
                        // Both streams are closed even when a read or write fails; closing the
                        // body's stream releases the response.
                        body.byteStream().use { inputStream ->
                            FileOutputStream(file).use { outputStream ->
                                val data = ByteArray(ServerSettings.bufferSize)
                                // Kept as a Long so that total * 100 cannot overflow Int on a
                                // large file.
                                var total = 0L
                                var count: Int
                                // read returns -1 at the end of the stream; otherwise count holds
                                // the number of bytes just read into data.
                                while ((inputStream.read(data).also { count = it }) != -1) {
                                    outputStream.write(data, 0, count)
                                    total += count
                                    // Percentage of bytes received, e.g. 512 of 2048 bytes gives
                                    // 25. An unknown length (-1) shows none.
                                    if (contentLength > 0) {
                                        val progress = (total * 100 / contentLength).toInt()
                                        _status.postValue("Downloading server list $progress %")
                                    }
                                }
                            }
                        }
                        // initializing the server list
                        try {
                            // Lines starting with "*vpn_servers" or "#HostName" are dropped. With
                            // 4 remaining lines, the parse status shows 25, 50, 75 and then 100.
                            // Lines that ServerParser.parse turns into null are skipped, and the
                            // rest are ordered by ServerComparator.
                            _status.postValue("Parsing server list")
                            val lines = file.readLines()
                                .filter { !it.startsWith("*vpn_servers") }
                                .filter { !it.startsWith("#HostName") }
                                .let { rawServers ->
                                    rawServers.mapIndexedNotNull { index, rawServer ->
                                        _status.postValue("Parsing server list ${(index + 1) * 100 / rawServers.size} %")
                                        ServerParser.parse(rawServer)
                                    }
                                }
                                .sortedWith(ServerComparator())
                            // storing the servers in the database
                            viewModelScope.launch(Dispatchers.IO) {
                                // Storing runs in a new coroutine in viewModelScope, so it is
                                // cancelled if the view model is cleared.
                                storeServers(lines, this@SplashViewModel)
                            }
                        } catch (e: Exception) {
                            // A parse failure with no message reports an empty string.
                            errorListener(e.message ?: "")
                        }
                    } else {
                        // Closing the unsuccessful response releases its connection.
                        response.close()
                        errorListener(
                            "Error occurred while fetching servers"
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while creating the file, connecting or downloading ends here and
                    // is reported with the same generic message.
                    e.printStackTrace()
                    errorListener(
                        "Error occurred while fetching servers"
                    )
                }
            } else {
                // no internet connection available
                _state.postValue(SplashState.NoInternet)
            }
        }
    }

}
