/*
 * Works as a zero-argument Kotlin function object. On each invoke it hands the activity's host and
 * a PermissionResultHandler to ActionDispatcher.dispatch. The dispatcher loads the interstitial on
 * first use and runs the handler right away when no ad is ready.
 */
package app.ui.callbacks;

import com.base.hamzavpn.ui.main.MainActivity;

import ads.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The disconnect dialog's confirm button: the VPN stops once the interstitial is closed.
 */
public final class DisconnectConfirmAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public DisconnectConfirmAction(MainActivity mainActivity) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        ActionDispatcher.dispatch(mainActivity.host, new PermissionResultHandler(mainActivity));
        // Function0 callers on the Kotlin side expect a Unit result.
        return Unit.INSTANCE;
    }
}
