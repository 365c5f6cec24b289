package share

import android.content.Context
import android.content.Intent
import util.AppUtils

object ShareTracker {
    /**
     * Opens the system share sheet with this app's store page; [source] names the screen that
     * shared it and becomes the subject.
     */
    fun showShareSheet(context: Context, source: String) {
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, source)
            .putExtra(Intent.EXTRA_TEXT, AppUtils.playStoreWebPrefix(context) + context.packageName)
        context.startActivity(Intent.createChooser(share, null))
    }
}
