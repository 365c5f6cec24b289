/*
 * Zero-argument function that returns the held activity's ViewModelStore. ViewModelLazy in
 * SplashScreen uses it, so the view model is kept in, and reused from, that activity's store.
 */
package com.base.hamzavpn.ui.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getViewModelStore();
    }
}
