/*
 * MainActivity runs the VPN's main screen inside a navigation drawer, binds MainViewModel and
 * MainClickHandler to the layout, and starts or stops the connection. Status reaches the view
 * model in two ways: onResume reads OpenVPNService.getStatus() directly and then registers a
 * local-broadcast receiver for "connectionState" intents, and onPause unregisters it, so
 * broadcasts only land while the screen is in the foreground. A coroutine started in onReady
 * reacts to stateFlow. On disconnect it can post a session summary and then resets the connection
 * info; on connect it passes an AdClosedNavigator to ActionDispatcher. toggleConnection checks the
 * network and VPN consent, then either asks to confirm a disconnect or connects.
 */
package com.base.hamzavpn.ui.main

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.ActionDispatcher
import base.AppActivity
import app.ui.callbacks.AdClosedNavigator
import app.ui.callbacks.ConnectionState
import app.ui.callbacks.DisconnectConfirmAction
import app.ui.callbacks.MainViewModel
import app.ui.callbacks.PermissionResultHandler
import com.Mixroot.dlg
import com.base.hamzavpn.App
import com.irappshotspot.hubvpn.vpnprivate.freevpn.R
import app.databinding.MainDrawerBaseBinding
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.flow.collectLatest
import notification.NotificationHelper
import share.ShareTracker

class MainActivity : AppActivity<MainDrawerBaseBinding>() {

    val viewModel: MainViewModel by viewModels()

    /**
     * Launched from toggleConnection when VpnService.prepare returns an intent;
     * PermissionResultHandler receives the consent result.
     */
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultHandler(this)::onActivityResult
    )

    /**
     * Not private, so other classes can launch it; its result goes to an AdClosedNavigator built
     * with 0, while the connected branch in onReady builds one with 1.
     */
    val adLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AdClosedNavigator(this, 0)::onActivityResult
    )

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: Intent?) {
            if (intent == null) return
            // Broadcast states pass true to setStatus; the polled status in onResume and updateUi
            // passes false.
            intent.getStringExtra("state")?.let { viewModel.setStatus(it, true) }
            // The duration extra feeds statusText as well as connectionInfo below.
            intent.getStringExtra("duration")?.let { viewModel.statusText.value = it }
            // Each broadcast overwrites all three fields, so a broadcast with only a state resets
            // them to the same placeholders the disconnect branch uses, e.g. duration becomes
            // "00:00:00".
            val duration = intent.getStringExtra("duration") ?: "00:00:00"
            val byteIn = intent.getStringExtra("byteIn") ?: "---"
            val byteOut = intent.getStringExtra("byteOut") ?: "---"
            viewModel.connectionInfo.apply {
                this.duration = duration
                this.byteIn = byteIn
                this.byteOut = byteOut
            }
        }
    }

    override val layoutId = R.layout.activity_main

    override fun onReady(savedInstanceState: Bundle?) {
        binding.setMainViewModel(viewModel)
        binding.setClickHandler(MainClickHandler())

        // launchWhenStarted suspends collection while the activity is below STARTED; collectLatest
        // cancels handling of an older state as soon as a newer one arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest {
                when (it) {
                    ConnectionState.Disconnected.instance -> {
                        // The notification has to be built before the reset below, because it
                        // reads the duration and byte counts of the session that just ended.
                        if (viewModel.notificationEnabled.value == true) {
                            viewModel.connectionInfo.apply {
                                NotificationHelper.showNotification(
                                    activityContext,
                                    "VPN Disconnected",
                                    "Total Time : $duration , Download : $byteIn , Upload : $byteOut"
                                )
                            }
                        }
                        viewModel.connectionInfo.apply {
                            address = "---"
                            protocol = "none"
                            ping = "---"
                            duration = "00:00:00"
                            byteIn = "---"
                            byteOut = "---"
                        }
                    }
                    ConnectionState.Connected.instance -> {
                        ActionDispatcher.request(appContext, AdClosedNavigator(this@MainActivity, 1))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The drawer's buttons, each run once an open drawer has closed.
     */
    inner class MainClickHandler {
        @JvmField val activity = this@MainActivity

        fun onMenuClick(view: View) = runAfterDrawerClosed { BlockerLaunchAction(view).invoke() }

        fun onPrivacyClick(view: View) = runAfterDrawerClosed {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        }

        fun onSecondaryActionClick(view: View) = runAfterDrawerClosed { ShareTracker.showShareSheet(activity, "main") }

        fun onActionClick(view: View) = runAfterDrawerClosed { RateAppAction(activity).invoke() }
    }

    /**
     * Shows the engine's current state, e.g. after a new server was chosen and the VPN stopped.
     */
    fun updateUi() {
        viewModel.setStatus(OpenVPNService.getStatus(), false)
    }

    /**
     * With the drawer open, the action is deferred to a posted runnable that calls closeDrawers
     * and then runs it at once; with the drawer closed, the action runs synchronously in the
     * caller.
     */
    fun runAfterDrawerClosed(action: () -> Unit) {
        val drawer = binding.drawerLayout
        val isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
        if (isDrawerOpen) {
            // Let the drawer close first, then run the action
            binding.drawerLayout.post {
                binding.drawerLayout.closeDrawers()
                action()
            }
        } else {
            action()
        }
    }

    fun toggleConnection() {
        val connectivityManager = App.contextProvider.getContext()
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo fails the `!= true` test, so having no network at all counts as
        // offline.
        if (activeNetworkInfo?.isConnectedOrConnecting != true) {
            showMessage("you have no internet connection !!")
        } else {
            // prepare returns null once VPN consent has been granted; otherwise its intent must be
            // launched and the result handled before any connection starts.
            val intent = VpnService.prepare(activityContext)
            if (intent != null) {
                vpnPermissionLauncher.launch(intent)
            } else {
                // Any state other than Disconnected, connecting included, asks for confirmation
                // instead of starting another connection.
                if (viewModel.connectionState.value != ConnectionState.Disconnected.instance) {
                    val dialog = notification.DialogFactory.create(
                        activityContext,
                        R.string.title_disconnect_vpn,
                        R.string.desc_disconnect_vpn,
                        R.string.confirm,
                        DisconnectConfirmAction(this)::invoke
                    )
                    // With both flags off, the dialog can only be closed through its buttons.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    viewModel.connectToVpn(activityContext)
                }
            }
        }
    }

    override fun onBackPressed() {
        val drawer = binding.drawerLayout
        val isDrawerOpen = drawer.isDrawerOpen(GravityCompat.START)
        // An open drawer absorbs the first back press; only the next press reaches the default
        // handling.
        if (isDrawerOpen) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(stateReceiver)
    }

    override fun onResume() {
        dlg.mods(this)
        super.onResume()
        // Reading the status before the receiver is registered shows changes made while paused,
        // when no broadcasts were being received.
        viewModel.setStatus(OpenVPNService.getStatus(), false)
        LocalBroadcastManager.getInstance(appContext).registerReceiver(
            stateReceiver,
            IntentFilter("connectionState")
        )
    }
}
