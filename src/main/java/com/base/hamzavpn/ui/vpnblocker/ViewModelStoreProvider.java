package com.base.hamzavpn.ui.vpnblocker;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import j5.a_2;

import k5.i_2;

/**
 * Hands out the activity's ViewModelStore, so the view model is kept in and looked up from the
 * activity's store.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object c() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }
}
