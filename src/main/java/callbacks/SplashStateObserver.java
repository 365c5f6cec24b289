package callbacks;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.base.hamzavpn.ui.main.SplashScreen;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.ui.callbacks.SplashCloseAction;
import app.ui.callbacks.SplashFinishAction;
import app.ui.callbacks.SplashProceedAction;
import app.ui.callbacks.SplashRetryAction;
import app.ui.callbacks.ViewClickHandler;
import kotlin.jvm.functions.Function0;
import splash.SplashState;

/**
 * Turns the splash states into what the user sees: Ready lets the continue button lead on, Error
 * and NoInternet ask whether to try again or leave.
 */
public final class SplashStateObserver implements Observer<SplashState> {
    public final SplashScreen screen;

    public SplashStateObserver(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public final void onChanged(SplashState state) {
        if (state == SplashState.Ready.INSTANCE) {
            // Found in the layout; the screen's continueButton field holds the same view.
            this.screen.findViewById(R.id.button).setOnClickListener(new ViewClickHandler(this.screen, 0));
        } else if (state == SplashState.Error.INSTANCE) {
            ask(SplashState.Error.INSTANCE.getMessage(), "Retry", new SplashRetryAction(this.screen), "Close", new SplashCloseAction(this.screen));
        } else if (state == SplashState.NoInternet.INSTANCE) {
            ask("No internet connection", "Retry", new SplashProceedAction(this.screen), "Exit", new SplashFinishAction(this.screen));
        }
    }

    private void ask(String message, String yes, Function0<?> onYes, String no, Function0<?> onNo) {
        new AlertDialog.Builder(this.screen)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, (dialog, which) -> onYes.invoke())
                .setNegativeButton(no, (dialog, which) -> onNo.invoke())
                .show();
    }
}
