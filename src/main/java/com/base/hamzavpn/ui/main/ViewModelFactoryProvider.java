/*
 * Zero-argument function that returns the held activity's default ViewModelProvider.Factory on
 * each call. ViewModelLazy in SplashScreen calls it when the view model is first created.
 */
package com.base.hamzavpn.ui.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
