/*
 * Checks the start-up that Robolectric performs for App: the context provider holds the app, Prefs
 * writes to the default shared preferences file, and the ad SDKs are initialised with max as the
 * mediation provider. It then launches SplashScreen, expects ActionDispatcher to run an action at
 * once when no ad is loaded, and expects the progress bar to be visible.
 */
package com.base.hamzavpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.base.hamzavpn.ui.main.SplashScreen;
import com.facebook.ads.AudienceNetworkAds;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.ActionDispatcher;

/**
 * The app starts as the host starts it: App.onCreate, then the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appInitialisesThenSplashShowsItsProgressBar() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.contextProvider.getContext());
        // The key is written through Prefs and read back from the package's _preferences file,
        // which proves that Prefs was set up on that file.
        Prefs.putBoolean("probe", true);
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("probe", false));
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertEquals("max", AppLovinSdk.getInstance(app).getMediationProvider());

        SplashScreen screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        boolean[] ran = {false};
        ActionDispatcher.dispatch(screen, () -> ran[0] = true);
        assertTrue("without an ad, the dispatcher runs the action at once", ran[0]);
        View progressBar = screen.findViewById(R.id.progressBar);
        assertNotNull(progressBar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
    }
}
