/*
 * Sets up process-wide state when the app starts. It stores the application as a static context
 * and opens the app's private preferences file for the Prefs helper. It then starts the ad SDKs,
 * an app-open ad manager and the action dispatcher. ContextProvider reads that static context back
 * and throws if it is still null, so getContext works only after onCreate has made its assignment.
 */
package com.base.hamzavpn;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ads.managers.AppOpenManager;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.pixplicity.easyprefs.library.Prefs;

import ads.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final ContextProvider contextProvider = new ContextProvider();

    @Override
    public final void onCreate() {
        super.onCreate();
        appContext = this;
        // This works only because appContext was set on the line above; swapping the two lines
        // makes getContext throw.
        Context context = contextProvider.getContext();
        String packageName = getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // The preferences file name is the package name plus "_preferences", so "com.example"
        // becomes "com.example_preferences". The file is private to this app.
        Prefs.preferences = context.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        AudienceNetworkAds.initialize(this);
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, configuration -> {
        });
        new AppOpenManager(this);
        ActionDispatcher.initialize();
    }


    public static final class ContextProvider {
        public final Context getContext() {
            Context context = App.appContext;
            if (context != null) {
                return context;
            }
            // Fails when the context has not been set in onCreate yet.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            // Unreachable, since the call above always throws; it only lets the method end without
            // a return value.
            throw null;
        }
    }

}
