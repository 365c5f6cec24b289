/*
 * Routes a click by action. With 0, the activity is treated as a SplashScreen and ActionDispatcher
 * is given a SplashAdCallback bound to that screen. With any other value, the activity is treated
 * as a ServersActivity and goes back.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.base.hamzavpn.ui.main.SplashScreen;
import com.base.hamzavpn.ui.servers.ServersActivity;

import ads.ActionDispatcher;
import base.AppActivity;

public final class ViewClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * The casts in onClick expect this activity's type to match the action; a mismatch throws
     * ClassCastException on click.
     */
    public final AppActivity activity;

    public ViewClickHandler(AppActivity appActivity, int action) {
        this.action = action;
        this.activity = appActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SplashScreen splashScreen = (SplashScreen) this.activity;
                ActionDispatcher.dispatch(splashScreen.host, new SplashAdCallback(splashScreen));
                return;
            }
            default: {
                ComponentActivity componentActivity = (ServersActivity) this.activity;
                componentActivity.onBackPressed();
                return;
            }
        }
    }
}
