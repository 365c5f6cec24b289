/*
 * Handles two MainActivity callbacks: the result of a launched activity and the closing of an ad.
 * An OK result stops the VPN through the view model and refreshes the UI. When an ad closes,
 * action 1 opens ReportsActivity with the current connection info. If notifications are enabled,
 * it also posts a notification with that connection's country and IP. Any other action opens the
 * net speed screen.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.base.hamzavpn.ui.main.MainActivity;
import com.base.hamzavpn.ui.reports.ReportsActivity;

import ads.ActionDispatcher;
import base.AppActivity;
import model.ServerInfo;
import notification.NotificationHelper;

public final class AdClosedNavigator implements ActivityResultCallback, ActionDispatcher.RequestCallback {
    /**
     * Chooses the branch in onAdClosed: 1 opens reports and any other value opens net speed;
     * onActivityResult does not read it.
     */
    public final int action;
    public final MainActivity activity;

    public AdClosedNavigator(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Any result other than OK does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            mainActivity.getViewModel().stopVpn();
            mainActivity.updateUi();
            return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.action) {
            case 1: {
                MainActivity mainActivity = this.activity;
                Context context = mainActivity.context;
                ServerInfo serverInfo = mainActivity.getViewModel().getConnectionInfo();
                // The report screen gets type 1 and the connection info as EXTRA_REPORT.
                Intent putExtra = new Intent(context, ReportsActivity.class).putExtra("EXTRA_TYPE", 1).putExtra("EXTRA_REPORT", serverInfo);
                context.startActivity(putExtra);
                // The notification flag is read after the reports screen has been started, so the
                // notification follows that launch.
                Boolean isEnabled = (Boolean) mainActivity.getViewModel().getNotificationEnabled().getValue();
                // A null flag counts as notifications off.
                boolean enabled = isEnabled != null ? isEnabled.booleanValue() : false;
                if (enabled) {
                    // The report must be non-null here, since its fields are read for the
                    // notification.
                    serverInfo = mainActivity.getViewModel().getConnectionInfo();
                    String message = "Country : " + serverInfo.country + " , IP : " + serverInfo.ip;
                    NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                    Context context2 = mainActivity.context;
                    notificationHelper.showNotification(context2, "VPN Connected", message);
                    return;
                }
                return;
            }
            default: {
                AppActivity appActivity = this.activity;
                // The fully qualified name is needed because a different MainActivity is already
                // imported.
                appActivity.context.startActivity(new Intent(appActivity.context, com.base.hamzavpn.ui.netspeed.MainActivity.class));
                return;
            }
        }
    }
}
