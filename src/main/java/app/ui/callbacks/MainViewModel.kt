/*
 * Holds the UI state of a VPN connection: the status text, a coarse ConnectionState and details of
 * the server in use. connectToVpn fetches the server, Base64-decodes its config and passes it to
 * VpnConfigParser. Progress then arrives as state strings through setStatus, which turns each into
 * display text and a ConnectionState. The notification setting is read from Prefs at construction
 * and written back in onCleared. currentServer is set by a background load in init and again on
 * every connect, so setStatus("CONNECTED") and getCurrentServer need one of those loads to have
 * finished.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pixplicity.easyprefs.library.Prefs
import de.blinkt.openvpn.core.OpenVPNService
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.Server
import model.ServerInfo

class MainViewModel : ViewModel() {
    val statusText = MutableStateFlow("CONNECT")
    /**
     * Reading this before either IO load has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentServer : Server
    val notificationEnabled: MutableLiveData<Boolean>
    val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected.instance)
    /**
     * Has no replay, so an event emitted while nothing collects is lost.
     */
    val stateFlow = MutableSharedFlow<ConnectionState>()
    val connectionInfo = ServerInfo()

    init {
        // Prefs must be built before any instance is created, or construction throws.
        val preferences = Prefs.preferences
            ?: throw RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.")
        notificationEnabled = MutableLiveData(preferences.getBoolean("KEY_NOTIFICATION_ENABLED", true))

        viewModelScope.launch(Dispatchers.IO) {
            currentServer = ServerRepository.getServer()
        }
    }

    fun connectToVpn(context: Context) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The state shows Connecting before the server fetch, so a slow fetch still shows
                // progress.
                setStatus("CONNECTING", false)
                currentServer = ServerRepository.getServer()
                // decode the Base64 config
                val base64Input: String = currentServer.configData
                val inputStream = ByteArrayInputStream(Base64.decode(base64Input, Base64.DEFAULT))
                val config = InputStreamReader(inputStream)

                VpnConfigParser.parse(context, config, currentServer.hostName)

            } catch (e: Exception) {
                // A failure in the fetch, the Base64 decode (bad input throws) or the parse
                // returns the UI to the disconnected state.
                setStatus("DISCONNECTED", false)
            }
        }
    }

    fun stopVpn() {
        // Stops only while D equals "CONNECTED". The DISCONNECTED branch of setStatus clears D, so
        // a repeated call does nothing.
        if (OpenVPNService.D == "CONNECTED") {
            VpnManager.service.stop()
            VpnManager.notification.destroy()
        }
    }

    fun setStatus(connectionState: String?, fromNotification: Boolean) {
        Logger.log("State : $connectionState")
        // Any other string, including null, changes nothing beyond the log line.
        when (connectionState) {
            "CONNECTED" -> {
                this.connectionState.value = ConnectionState.Connected.instance
                statusText.value = "CONNECTED"
                connectionInfo.serverName = currentServer.hostName
                connectionInfo.countryCode = currentServer.code
                connectionInfo.ip = currentServer.ip
                connectionInfo.country = currentServer.country
                // emit suspends, so it runs in a coroutine on viewModelScope.
                if (fromNotification) viewModelScope.launch {
                    stateFlow.emit(ConnectionState.Connected.instance)
                }
            }

            "RECONNECTING" -> {
                statusText.value = "Reconnecting..."
                this.connectionState.value = ConnectionState.Connecting.instance
            }

            "NONETWORK" -> {
                statusText.value = "No network connection"
                this.connectionState.value = ConnectionState.Connecting.instance
            }

            "CONNECTING" -> {
                statusText.value = "Connecting..."
                this.connectionState.value = ConnectionState.Connecting.instance
            }

            "AUTH" -> {
                statusText.value = "Server authenticating!!"
                this.connectionState.value = ConnectionState.Connecting.instance
            }

            "WAIT" -> {
                statusText.value = "Waiting for server connection!!"
                this.connectionState.value = ConnectionState.Connecting.instance
            }

            "DISCONNECTED" -> {
                statusText.value = "CONNECT"
                // The previous state is read before it is overwritten, so the event fires only
                // when leaving Connected. For example, a notification DISCONNECTED during
                // Connecting emits nothing.
                val prevState = this.connectionState.value
                this.connectionState.value = ConnectionState.Disconnected.instance
                OpenVPNService.D = ""
                if (fromNotification) {
                    if (prevState == ConnectionState.Connected.instance) {
                        viewModelScope.launch {
                            stateFlow.emit(ConnectionState.Disconnected.instance)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // A null value is saved as false.
        Prefs.put("KEY_NOTIFICATION_ENABLED", notificationEnabled.value ?: false)
    }

    /**
     * Throws if called before currentServer has been assigned.
     */
    fun getCurrentServer(): Server {
        return currentServer
    }
}
