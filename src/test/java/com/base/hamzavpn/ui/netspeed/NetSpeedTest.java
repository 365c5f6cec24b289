package com.base.hamzavpn.ui.netspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetSpeedTest {
    // A paused choreographer draws one frame per clock move: move it frame by frame
    private static void play(int millis) {
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void fadeSplashOpensTheSpeedScreenAfterTheSecondRound() {
        // Frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        flash_sceen splash = Robolectric.buildActivity(flash_sceen.class).setup().get();
        play(3500);
        assertEquals(1, splash.loopCount);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        play(3200);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the fade is not replayed after the second round
        play(800);
        assertEquals(1f, splash.imageView.getAlpha(), 0f);
    }

    @Test
    public void speedScreenShowsTheRatesOfTheTrafficCounters() {
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(500_000);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A second later the counters have grown by 400 kB down and 200 kB up
        ShadowTrafficStats.setTotalRxBytes(1_400_000);
        ShadowTrafficStats.setTotalTxBytes(700_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Download: 400 kB/s", screen.downloadView.getText().toString());
        assertEquals("Upload: 200 kB/s", screen.uploadView.getText().toString());

        // Nothing more moved during the next second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Download: 0 B/s", screen.downloadView.getText().toString());
    }
}
