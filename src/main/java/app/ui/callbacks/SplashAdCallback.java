package app.ui.callbacks;

import android.content.Intent;

import com.base.hamzavpn.ui.main.MainActivity;
import com.base.hamzavpn.ui.main.SplashScreen;

import ads.ActionDispatcher;

/**
 * Runs once the continue button's interstitial is closed (or at once without one): opens the main
 * screen and leaves the splash.
 */
public final class SplashAdCallback implements ActionDispatcher.RequestCallback {
    public final SplashScreen screen;

    public SplashAdCallback(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onAdClosed() {
        this.screen.startActivity(new Intent(this.screen, MainActivity.class));
        this.screen.finish();
    }
}
