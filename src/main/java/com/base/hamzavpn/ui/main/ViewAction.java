package com.base.hamzavpn.ui.main;

import android.content.Intent;
import android.view.View;

import com.base.hamzavpn.ui.servers.ServersActivity;

import ads.ActionDispatcher;

/**
 * The main screen header's action once the ad is closed: opens the server list through
 * MainActivity's adLauncher, whose OK result comes back to AdClosedNavigator.
 */
public final class ViewAction implements ActionDispatcher.RequestCallback {
    public final View view;
    public final MainActivity activity;

    public ViewAction(View view, MainActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        activity.getAdLauncher().launch(new Intent(view.getContext(), ServersActivity.class));
    }
}
