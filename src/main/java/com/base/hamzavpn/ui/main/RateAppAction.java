package com.base.hamzavpn.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import base.AppActivity;

import util.AppUtils;

public final class RateAppAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public RateAppAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    // Opens the store page, falling back to the web store when no market app is installed
    @Override
    public final Object invoke() {
        AppActivity appActivity = this.activity;
        Context context = appActivity.context;
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setFlags on the next line replaces this whole flag set. After it, only
        // FLAG_ACTIVITY_NEW_TASK applies.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles market: links, startActivity throws
        // ActivityNotFoundException.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // The web address is AppUtils' store prefix followed by this app's package name.
            Uri webUri = Uri.parse(AppUtils.playStoreWebPrefix(context) + context.getPackageName());
            context.startActivity(new Intent(Intent.ACTION_VIEW, webUri));
        }
        return Unit.INSTANCE;
    }
}
