package app.ui.callbacks;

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

/**
 * Shared callback for an activity result and for an ad closing. The action picks where to go after
 * the ad.
 */
public final class AdClosedNavigator implements ActivityResultCallback, ActionDispatcher.RequestCallback {
    public final int action;
    public final MainActivity activity;

    public AdClosedNavigator(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK. Any other result does nothing.
        if (result.getResultCode() == -1) {
            mainActivity.getViewModel().connect();
            mainActivity.updateUi();
            return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Action 1 opens the reports screen with the current report; any other value opens the
        // speed screen.
        switch (this.action) {
            case 1: {
                MainActivity mainActivity = this.activity;
                Context context = mainActivity.context;
                ServerInfo serverInfo = mainActivity.getViewModel().report;
                Intent putExtra = new Intent(context, ReportsActivity.class).putExtra("EXTRA_TYPE", 1).putExtra("EXTRA_REPORT", serverInfo);
                context.startActivity(putExtra);
                Boolean isConnected = (Boolean) mainActivity.getViewModel().connectionStatus.getValue();
                // A null status counts as not connected.
                boolean connected = isConnected != null ? isConnected.booleanValue() : false;
                if (connected) {
                    // The report must be non-null when connected, since its fields are read for
                    // the notification.
                    serverInfo = mainActivity.getViewModel().report;
                    String message = androidx.activity.e.a("Country : ", serverInfo.country, " , IP : ", serverInfo.ip);
                    NotificationHelper notificationHelper = NotificationHelper.instance;
                    Context context2 = mainActivity.context;
                    notificationHelper.showNotification(context2, "VPN Connected", message);
                    return;
                }
                return;
            }
            default: {
                AppActivity appActivity = this.activity;
                appActivity.context.startActivity(new Intent(appActivity.context, com.base.hamzavpn.ui.netspeed.MainActivity.class));
                return;
            }
        }
    }
}
