/* Plain stand-in for the OpenVPN engine's service, which no registry here serves (the real one is a
   VPN engine that runs on a device). It opens no tunnel and moves no traffic: started with a config it
   reports CONNECTING and then CONNECTED, and DISCONNECTED when it is stopped, the way the app reads
   the engine: the local broadcast "connectionState" with the extra "state", and getStatus() / D.
   While CONNECTED it sends that broadcast once a second without "state", with the extras duration
   (the time since it connected, HH:MM:SS), byteIn and byteOut (the traffic it moved: none). */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;

import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService extends VpnService {
    public static final String EXTRA_CONFIG = "de.blinkt.openvpn.CONFIG";
    public static final String EXTRA_PROFILE = "de.blinkt.openvpn.PROFILE";

    /**
     * The last state reported.
     */
    public static String D = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::reportTraffic;
    private long connectedAt;

    public static String getStatus() {
        return D;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        report("CONNECTING");
        report("CONNECTED");
        connectedAt = SystemClock.elapsedRealtime();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        report("DISCONNECTED");
        super.onDestroy();
    }

    private void report(String state) {
        D = state;
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("connectionState").putExtra("state", state));
    }

    private void reportTraffic() {
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        String none = Formatter.formatShortFileSize(this, 0);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("connectionState")
                .putExtra("duration", duration).putExtra("byteIn", none).putExtra("byteOut", none));
        handler.postDelayed(tick, 1000);
    }
}
