/*
 * Supplies the activity's default CreationExtras to ViewModelLazy on demand, so they are read when
 * the ViewModel is first requested rather than when the lazy is built.
 */
package com.base.hamzavpn.ui.vpnblocker;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
