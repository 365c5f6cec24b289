package app.ui.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.base.hamzavpn.ui.main.MainActivity;

import ads.ActionDispatcher;

public final class PermissionResultHandler implements ActivityResultCallback, ActionDispatcher.RequestCallback {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // Only an OK starts the view model; otherwise a denial message is shown.
        if (result.getResultCode() == Activity.RESULT_OK) {
            mainActivity.getViewModel().connectToVpn(mainActivity.context);
        } else {
            mainActivity.showMessage("Permission Denied");
        }
    }

    @Override
    public final void onAdClosed() {
        // Disconnects once the ad is closed (the confirm of the disconnect dialog).
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().stopVpn();
    }
}
