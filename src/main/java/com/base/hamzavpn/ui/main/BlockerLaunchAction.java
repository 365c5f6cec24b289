/*
 * Zero-argument Kotlin function object. When invoked, it opens BlockerActivity using the context
 * of the view it holds and returns Unit, so it can be passed wherever a Kotlin () -> Unit callback
 * is expected.
 */
package com.base.hamzavpn.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.hamzavpn.ui.vpnblocker.BlockerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlockerLaunchAction extends Lambda implements Function0 {
    public final View view;

    public BlockerLaunchAction(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Context context = this.view.getContext();
        context.startActivity(new Intent(context, BlockerActivity.class));
        return Unit.INSTANCE;
    }
}
