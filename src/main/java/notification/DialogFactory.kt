package notification

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogFactory {

    /**
     * A question dialog: its [confirm] button runs [onConfirm], the cancel button only closes it.
     */
    fun create(context: Context, title: Int, message: Int, confirm: Int, onConfirm: () -> Unit): AlertDialog =
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
