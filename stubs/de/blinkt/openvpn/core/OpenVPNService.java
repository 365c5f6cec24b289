/* Plain stand-in for the OpenVPN engine's service, which no registry here serves (the real one is a
   VPN engine that runs on a device). It opens no tunnel and moves no traffic: started with a config it
   reports CONNECTING and then CONNECTED, and DISCONNECTED when it is stopped, the way the app reads
   the engine: the local broadcast "connectionState" with the extra "state", and getStatus() / D. The
   engine's traffic reports (the extras duration, byteIn and byteOut) never come from it. */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService extends VpnService {
    public static final String EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG";
    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.PROFILE";

    /**
     * The last state reported.
     */
    public static String D = "";

    public static String getStatus() {
        return D;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        report("CONNECTING");
        report("CONNECTED");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        report("DISCONNECTED");
        super.onDestroy();
    }

    private void report(String state) {
        D = state;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }
}
