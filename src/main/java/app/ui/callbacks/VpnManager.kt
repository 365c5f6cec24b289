package app.ui.callbacks

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.base.hamzavpn.App
import de.blinkt.openvpn.core.OpenVPNService

/**
 * The parts of a VPN connection that MainViewModel takes down when it stops the VPN.
 */
object VpnManager {
    val service = EngineService()
    val notification = ConnectionNotification()

    /**
     * Stops the engine's service; the engine then reports DISCONNECTED.
     */
    class EngineService {
        fun stop() {
            val context = App.contextProvider.getContext()
            context.stopService(Intent(context, OpenVPNService::class.java))
        }
    }

    /**
     * Removes the app's connection notification, which notifications turned off would otherwise
     * leave in place.
     */
    class ConnectionNotification {
        fun destroy() {
            NotificationManagerCompat.from(App.contextProvider.getContext()).cancelAll()
        }
    }
}
