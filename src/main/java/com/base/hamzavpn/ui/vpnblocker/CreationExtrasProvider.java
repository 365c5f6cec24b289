package com.base.hamzavpn.ui.vpnblocker;

import androidx.activity.ComponentActivity;

import j5.a_2;

import k5.i_2;

/**
 * Hands out the activity's default creation extras, read when requested.
 */
public final class CreationExtrasProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
