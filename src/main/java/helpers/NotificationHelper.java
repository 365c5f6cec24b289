package helpers;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

/**
 * Sets up the app's notifications for the screen that owns them.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /**
     * Asks for the permission that the connect and disconnect notifications need from Android 13
     * on; the owner is the activity that asks.
     */
    public static void setup(LifecycleOwner owner) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions((Activity) owner, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }
}
