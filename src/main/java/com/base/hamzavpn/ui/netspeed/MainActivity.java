/*
 * onResume records a baseline of the counters and the clock, then posts the sampler. Each run
 * reposts itself a second later until onPause removes it, so no sampling happens while the screen
 * is hidden. Each run turns the counter deltas into per-second rates. It hands them to showSpeed,
 * which writes both rates into the two text views.
 */
package com.base.hamzavpn.ui.netspeed;

import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.widget.TextView;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The speed screen: the device's download and upload rates, measured from the TrafficStats byte
 * counters sampled once a second while the screen is in front.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The rate is still divided by the measured elapsed time, so a late run does not inflate it.
     */
    public static final long SAMPLE_INTERVAL_MS = 1000;

    public TextView downloadView;
    public TextView uploadView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The previous sample's values, set first in onResume. They are only touched on the main
     * looper.
     */
    public long lastRxBytes;
    public long lastTxBytes;
    public long lastSampleTime;

    // Shows the bytes counted since the last sample as bytes per second, then samples again
    public final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            long rxBytes = TrafficStats.getTotalRxBytes();
            long txBytes = TrafficStats.getTotalTxBytes();
            long now = SystemClock.elapsedRealtime();
            long elapsed = now - lastSampleTime;
            // elapsedRealtime does not go backwards, so this guard only skips a zero interval that
            // would divide by zero.
            if (elapsed > 0) {
                // Example: 2,500,000 more bytes received over 1,250 ms gives 2,500,000 * 1000 /
                // 1250 = 2,000,000 bytes per second. Multiplying before dividing keeps the
                // sub-second part in long arithmetic.
                showSpeed((rxBytes - lastRxBytes) * 1000 / elapsed, (txBytes - lastTxBytes) * 1000 / elapsed);
            }
            lastRxBytes = rxBytes;
            lastTxBytes = txBytes;
            lastSampleTime = now;
            handler.postDelayed(this, SAMPLE_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        downloadView = findViewById(R.id.downloadSpeed);
        uploadView = findViewById(R.id.uploadSpeed);
        // Zero rates stay shown until the first sample, which runs one interval after onResume.
        showSpeed(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh baseline here keeps the bytes counted while paused out of the first rate.
        lastRxBytes = TrafficStats.getTotalRxBytes();
        lastTxBytes = TrafficStats.getTotalTxBytes();
        lastSampleTime = SystemClock.elapsedRealtime();
        handler.postDelayed(sampler, SAMPLE_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        // Without this removal the sampler would keep reposting itself and updating views that are
        // not shown.
        handler.removeCallbacks(sampler);
        super.onPause();
    }

    public void showSpeed(long downloadBytesPerSecond, long uploadBytesPerSecond) {
        // formatFileSize renders the byte count with a unit suited to its size, and the string
        // resource adds the label.
        downloadView.setText(getString(R.string.speed_download, Formatter.formatFileSize(this, downloadBytesPerSecond)));
        uploadView.setText(getString(R.string.speed_upload, Formatter.formatFileSize(this, uploadBytesPerSecond)));
    }
}
