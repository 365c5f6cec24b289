/*
 * Works as a zero-argument Kotlin function object around one MainActivity, invoked wherever a
 * no-argument action is expected.
 */
package com.base.hamzavpn.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import helpers.NotificationHelper;

import base.AppActivity;

/**
 * Passes MainActivity's lifecycle owner to NotificationHelper.setup each time this action is
 * invoked.
 */
public final class NotificationSetupAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public NotificationSetupAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Read through AppActivity, where lifecycleOwner is the activity itself.
        // NotificationHelper can therefore cast it back to Activity to request the permission.
        AppActivity mainActivity = this.activity;
        NotificationHelper.setup(mainActivity.lifecycleOwner);
        return Unit.INSTANCE;
    }
}
