/*
 * Runs the splash screen. It starts the Google Mobile Ads SDK, loads a native ad into the
 * native_video_ad frame, loads an interstitial whose callbacks land in this class, and drives a
 * progress bar from a background timer. The view model is built lazily from the three provider
 * functions, then bound to the layout in setupObservers, where SplashStateObserver watches its
 * state. When the bar reaches its maximum, the continue button replaces it. Hiding the
 * interstitial moves on to MainActivity, and onDestroy stops the timer and frees the interstitial.
 */
package com.base.hamzavpn.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelLazy;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Reflection;

import ads.NativeAdHolder;
import ads.NativeAdListener;

import splash.ProgressTick;
import splash.SplashViewModel;

import app.databinding.SplashBaseBinding;

import base.AppActivity;

import app.ui.callbacks.AdInitListener;
import callbacks.SplashStateObserver;

import util.AppUtils;

public final class SplashScreen extends AppActivity<SplashBaseBinding> implements OnProgressBarListener, MaxAdListener {
    public MaxInterstitialAd interstitialAd;
    public RelativeLayout rootLayout;

    public Button continueButton;
    public NumberProgressBar progressBar;
    /** Ticks the progress bar; cancelled in onDestroy. */
    public Timer timer;
    /**
     * Built on the first getValue call, which here happens in setupObservers. The store, factory
     * and extras all come from this activity, so the same view model is kept across configuration
     * changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    public final int layoutId = R.layout.activity_splash_screen;

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onHandlerReady(Handler handler) {
    }

    @Override
    public final void setupObservers(Bundle bundle) {
        getBinding().setViewModel(getViewModel());
        getViewModel().getState().observe(this.lifecycleOwner, new SplashStateObserver(this));
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MobileAds.initialize(this, AdInitListener.instance);
        final NativeAdHolder nativeAdHolder = new NativeAdHolder();
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.native_video_ad);
        nativeAdHolder.nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
        // The listener is attached before loadAd so that no load callback is missed.
        nativeAdHolder.nativeAdLoader.setNativeAdListener(new NativeAdListener(nativeAdHolder, frameLayout, this));
        nativeAdHolder.nativeAdLoader.loadAd();
        this.rootLayout = (RelativeLayout) findViewById(R.id.cordi);
        this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
        // This activity is the listener, so every load, display and hide event for the
        // interstitial arrives in the onAd methods below.
        this.interstitialAd.setListener(this);
        this.interstitialAd.loadAd();
        // Without a network a snackbar says so; the progress bar, button and timer are set up all
        // the same, so the button can lead on once a retry gives Ready.
        if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
            Snackbar.make(this.rootLayout, "No internet connection", Snackbar.LENGTH_LONG).show();
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.progressLayout);
        this.continueButton = (Button) findViewById(R.id.button);
        NumberProgressBar numberProgressBar = (NumberProgressBar) findViewById(R.id.progressBar);
        this.progressBar = numberProgressBar;
        numberProgressBar.setOnProgressBarListener(this);
        this.timer = new Timer();
        // Timer runs its task on its own background thread, so each tick is posted to the UI
        // thread before ProgressTick runs. The first tick comes after 700 ms, then one follows
        // every 100 ms.
        this.timer.schedule(new TimerTask() {
            @Override
            public final void run() {
                SplashScreen splashScreen = SplashScreen.this;
                splashScreen.runOnUiThread(new ProgressTick(splashScreen));
            }
        }, 700, 100);
    }

    // Once the bar is full, hide it and show the button instead
    @Override
    public final void onProgressChange(int current, int max) {
        // The button takes the bar's place.
        if (current == max) {
            // If the bar's max is 100, only the call with current 100 swaps the views; every
            // earlier tick leaves both as they are.
            this.progressBar.setVisibility(View.GONE);
            this.continueButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // A fresh ad is requested before leaving. finish removes the splash from the back stack,
        // so Back from MainActivity does not return here.
        this.interstitialAd.loadAd();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        // Loading while the current ad is on screen readies the next one in advance.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        // A failed load asks again at once, with no delay between tries.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, so no ProgressTick is posted to a destroyed
        // activity.
        this.timer.cancel();
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            // destroy releases the interstitial's resources once the activity is gone.
            maxInterstitialAd.destroy();
        }
    }
}
