/*
 * Posts one status notification on a single fixed channel, and separately makes a given view
 * visible. showNotification builds the notification first, registers the channel on Android O and
 * later on every call, then posts it under one fixed id. A repeat call therefore replaces the
 * earlier notification instead of adding another.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R

object NotificationHelper {

    /**
     * Fixed channel and notification values. They are read through .value and never change.
     */
    private val channelIdLazy = lazy { "VPN-STATUS" }
    private val channelNameLazy = lazy { "VPN Notifications" }
    private val channelDescriptionLazy = lazy { "Channel for showing VPN notifications" }
    /**
     * Every notification uses this one id, so each new post replaces the one before it.
     */
    private val notificationIdLazy = lazy { 1001 }

    fun showNotification(context: Context, title: String?, content: String) {
        // Build the notification
        val builder = NotificationCompat.Builder(context, channelIdLazy.value)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        // Create notification channel (required for Android O and above)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel must exist before a notification posted to its id can show on Android O
            // and later.
            val channel = NotificationChannel(channelIdLazy.value, channelNameLazy.value, importance).apply {
                description = channelDescriptionLazy.value
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second channel, so running
            // this on every call is harmless.
            notificationManager.createNotificationChannel(channel)
        }

        // Notify the user
        with(NotificationManagerCompat.from(context)) {
            // The notification is built only here, after the channel step, and auto-cancels when
            // the user taps it.
            notify(notificationIdLazy.value, builder.build())
        }
    }

    /**
     * Shows the screen's notification view.
     */
    @JvmStatic
    fun show(view: View?) {
        // A null view is ignored.
        view?.visibility = View.VISIBLE
    }
}
