package com.base.hamzavpn.ui.vpnblocker;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import j5.a_2;

import k5.i_2;

/**
 * Hands out the activity's default ViewModelProvider.Factory. It is read from the activity at call
 * time.
 */
public final class DefaultFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        ViewModelProvider.Factory factory = this.activity.v();
        return factory;
    }
}
