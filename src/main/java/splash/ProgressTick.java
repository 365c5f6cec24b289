package splash;

import com.base.hamzavpn.ui.main.SplashScreen;

/**
 * One step of the splash progress bar; SplashScreen's timer posts it to the UI thread.
 */
public final class ProgressTick implements Runnable {
    public final SplashScreen screen;

    public ProgressTick(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void run() {
        this.screen.progressBar.incrementProgressBy(1);
    }
}
