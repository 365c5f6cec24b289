/*
 * Opens a report screen whose header title and content fragment depend on an integer type in the
 * launching intent: 1 picks the connected variant and any other value picks the disconnected one.
 * Both intent extras are read lazily, on first use. initViews sets the title, wires the back
 * button, and then attaches the chosen fragment, passing the same ServerInfo to it as an argument.
 */
package com.base.hamzavpn.ui.reports;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.AppActivity;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.HeaderBaseBinding;

import model.ServerInfo;

import reportfragments.DisconnectedFragmentReports;
import reportfragments.FragmentReports;

import reportlisteners.ReportsClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReportsActivity extends AppActivity<HeaderBaseBinding> {

    /**
     * Defaults to 1 when the intent has no such extra, so a missing type opens the connected
     * report.
     */
    public final Lazy reportType = LazyKt.lazy(() -> getIntent().getIntExtra("EXTRA_TYPE", 1));
    public final Lazy report = LazyKt.lazy(() -> (ServerInfo) getIntent().getParcelableExtra("EXTRA_REPORT"));
    public final int layoutId = R.layout.activity_reports;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        int titleRes = ((Number) reportType.getValue()).intValue() == 1
                ? R.string.connected_report
                : R.string.disconnected_report;
        getBinding().setText(getString(titleRes));

        // Bind back button click listener
        getBinding().backButton.setOnClickListener(new ReportsClickListener(this, 0));

        // Fragment transaction
        if (savedInstanceState == null) {
            // Runs only on a fresh start: after recreation the fragment manager restores the
            // earlier fragment with its arguments, and adding another would stack a second copy in
            // the container.
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_REPORT", (ServerInfo) report.getValue());

            Fragment fragment;
            if (((Number) reportType.getValue()).intValue() == 1) {
                fragment = new FragmentReports();
                fragment.setArguments(bundle);
            } else {
                fragment = new DisconnectedFragmentReports();
                fragment.setArguments(bundle);
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().add(R.id.container, fragment, null).commit();
        }
    }
}
