/*
 * Supplies the activity's ViewModelStore, where ViewModelLazy keeps the created ViewModel for
 * reuse; fetching it only on invoke avoids touching the store before the activity is attached.
 */
package com.base.hamzavpn.ui.vpnblocker;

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
