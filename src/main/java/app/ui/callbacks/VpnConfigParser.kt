package app.ui.callbacks

import android.content.Context
import android.content.Intent
import de.blinkt.openvpn.core.OpenVPNService
import java.io.Reader

object VpnConfigParser {

    /**
     * Reads the OpenVPN config and starts the engine with it under the name [profile].
     */
    fun parse(context: Context, reader: Reader, profile: String) {
        val config = reader.use { it.readText() }
        context.startService(
            Intent(context, OpenVPNService::class.java)
                .putExtra(OpenVPNService.EXTRA_CONFIG, config)
                .putExtra(OpenVPNService.EXTRA_PROFILE, profile)
        )
    }
}
