/*
 * Supplies the activity's default ViewModelProvider.Factory, which ViewModelLazy asks for only
 * when it first creates the ViewModel, so the lookup waits until the activity is ready.
 */
package com.base.hamzavpn.ui.vpnblocker;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
