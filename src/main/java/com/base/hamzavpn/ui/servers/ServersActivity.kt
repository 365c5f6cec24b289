/*
 * Shows the server list, and tapping a server starts its selection in the background, returns
 * RESULT_OK and closes the screen. onReady wires everything up: it may request a rewarded ad, sets
 * the share and back buttons, builds the adapter with the tap handler, and feeds the view model's
 * selections flow into that adapter. A blocking info dialog appears on each visit until its OK
 * button stores false in the preference.
 */
package com.base.hamzavpn.ui.servers

import adrequest.AdRequestFactory
import ads.AdState
import ads.RewardedLoadCallback
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.AppActivity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R
import com.pixplicity.easyprefs.library.Prefs
import app.databinding.CardAdBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import serverlist.ServersAdapter
import serverlist.ServersViewModel
import share.ShareTracker
import util.SpacingDecoration

class ServersActivity : AppActivity<CardAdBaseBinding>() {
    private val viewModel: ServersViewModel by viewModels()

    override val layoutId = R.layout.activity_servers

    override fun onReady(savedInstanceState: Bundle?) {

        // Preload the rewarded ad only once per process
        if (!AdState.loaded) {
            // The flag is set before the load call, so a later onReady in the same process skips
            // this block even while the first load is still pending.
            AdState.loaded = true
            RewardedAd.load(
                activity, "ca-app-pub-0000000000000000/0000000000", AdRequestFactory.create(), RewardedLoadCallback(),
            )
        }

        binding.shareIcon.setOnClickListener {
            ShareTracker.showShareSheet(activity, "vpn")
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        // Selection runs on IO outside the view model's cancellation, so it still completes once
        // this activity finishes and its view model is cleared. The OK result is sent without
        // waiting for it.
        val adapter = ServersAdapter { server ->
            viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) { server.select() }
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.setAdapter(adapter)
        binding.adList.let {
            // Removing the animator means submitted data replaces rows without change animations.
            it.itemAnimator = null
            it.addItemDecoration(
                SpacingDecoration(
                    it.resources.getDimensionPixelSize(R.dimen.spacing),
                ),
            )
        }

        // Collection pauses while the activity is below STARTED; collectLatest drops an unfinished
        // submitData when a newer value arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.selections.collectLatest { adapter.submitData(it) }
        }

        // Show the selected-server hint while the preference is unset or true
        if (Prefs.getBoolean("KEY_SHOW_SELECTED_INFO_DIALOG", true)) {
            dialogSelectedInfo({ Prefs.putBoolean("KEY_SHOW_SELECTED_INFO_DIALOG", false) }, activity)
        }
    }

    /**
     * Builds and shows the dialog at once; callback runs only when OK is pressed.
     */
    private fun dialogSelectedInfo(callback: () -> Unit, context: Context) =
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getText(R.string.info))
            .setMessage(context.getText(R.string.desc_selected_server_info))
            .setPositiveButton(context.getText(R.string.ok)) { _, _ -> callback() }
            .create()
            .apply {
                // With outside taps and back both disabled, OK is the only way to close the
                // dialog, so the preference is written whenever it is dismissed.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            .show()

    override fun onResume() {
        super.onResume()
    }

    companion object
}
