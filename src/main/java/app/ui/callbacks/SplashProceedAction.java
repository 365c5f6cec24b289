/*
 * Wraps a call to the splash view model's proceed() as a zero-argument Kotlin function, so Kotlin
 * callers can trigger the next splash step and get Unit back.
 */
package app.ui.callbacks;

import com.base.hamzavpn.ui.main.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashProceedAction extends Lambda implements Function0 {
    public final SplashScreen screen;

    public SplashProceedAction(SplashScreen splashScreen) {
        super(0);
        this.screen = splashScreen;
    }

    @Override
    public final Object invoke() {
        this.screen.getViewModel().proceed();
        return Unit.INSTANCE;
    }
}
