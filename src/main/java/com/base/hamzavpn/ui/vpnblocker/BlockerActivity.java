/*
 * Shows a list of apps backed by BlockedAppsViewModel, which the layout binding and AppAdapter
 * share. The first getViewModel call resolves the ViewModel through ViewModelLazy and the three
 * provider lambdas. initViews binds the ViewModel and installs the adapter, then feeds the adapter
 * each emission of appsLiveData while lifecycleOwner is active. It also sets click handlers on the
 * share button, the back button and the root layout.
 */
package com.base.hamzavpn.ui.vpnblocker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import base.AppActivity;

import blocker.AppAdapter;
import blocker.BlockedAppsViewModel;
import blocker.BlockerClickListener;
import blocker.NoOpClickListener;

import callbacks.DataObserver;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.SplitTunnelBaseBinding;

import kotlin.jvm.internal.Reflection;

public final class BlockerActivity extends AppActivity<SplitTunnelBaseBinding> {

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    /**
     * Resolves nothing yet: the providers run on the first getValue, after the activity is
     * attached. Later calls return the cached instance, which is kept in the activity's
     * ViewModelStore across configuration changes.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(BlockedAppsViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(this)
    );

    public final int layoutId = R.layout.activity_blocker;

    public final BlockedAppsViewModel getViewModel() {
        return (BlockedAppsViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // Link ViewModel to layout
        getBinding().setViewModel(getViewModel());

        // Share button click
        getBinding().shareButton.setOnClickListener(new BlockerClickListener(this, 1));

        // List adapter
        AppAdapter appAdapter = new AppAdapter(getViewModel());
        getBinding().setAdapter(appAdapter);

        // Observe app list
        getViewModel().appsLiveData.observe(lifecycleOwner, new DataObserver(appAdapter, 5));

        // Back button click
        getBinding().backButton.setOnClickListener(new BlockerClickListener(this, 0));

        getBinding().rootLayout.setOnClickListener(NoOpClickListener.INSTANCE);
    }
}
