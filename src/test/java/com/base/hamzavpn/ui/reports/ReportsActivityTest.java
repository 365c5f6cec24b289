/*
 * Launches ReportsActivity with an intent carrying EXTRA_TYPE and a fixed ServerInfo in
 * EXTRA_REPORT, then reads the shown fragment through the data binding stored as its view's tag.
 * Type 1 is expected to show the connected title with an IP-info fragment. Type 0 is expected to
 * show the disconnected title with a connection-stats fragment listing the report's server,
 * country, time, IP and port.
 */
package com.base.hamzavpn.ui.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import app.databinding.ConnectionStatsBinding;
import app.databinding.HeaderTextBinding;
import app.databinding.IpInfoBinding;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import model.ServerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportsActivityTest {
    private static ServerInfo report() {
        ServerInfo info = new ServerInfo();
        info.serverName = "Frankfurt 2";
        info.countryName = "Germany";
        info.countryCode = "DE";
        info.ip = "10.1.2.3";
        info.port = "1194";
        // The time is an already formatted string, and it is expected back unchanged in timeView.
        info.time = "00:12:30";
        return info;
    }

    private static ReportsActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportsActivity.class)
                .putExtra("EXTRA_TYPE", type).putExtra("EXTRA_REPORT", report());
        return Robolectric.buildActivity(ReportsActivity.class, intent).setup().get();
    }

    // The binding of the report fragment shown in the container
    private static Object fragmentBinding(ReportsActivity activity) {
        // requireView throws if the container's fragment has no view yet, so this is only called
        // after setup().
        View view = activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        return view.getTag(R.id.dataBinding);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void connectedReportShowsServerAndIpThenBackLeaves() {
        ReportsActivity activity = open(1);
        assertEquals(activity.getString(R.string.connected_report), text(((HeaderTextBinding) activity.getBinding()).titleText));
        IpInfoBinding binding = (IpInfoBinding) fragmentBinding(activity);
        assertEquals("10.1.2.3", text(binding.ipView));
        assertEquals("Frankfurt 2", text(binding.nameText));
        // Only a non-null flag is checked, not which drawable the DE code gave.
        assertTrue(binding.flagView.getDrawable() != null);

        activity.getBinding().backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disconnectedReportShowsTheSessionFigures() {
        ReportsActivity activity = open(0);
        assertEquals(activity.getString(R.string.disconnected_report), text(((HeaderTextBinding) activity.getBinding()).titleText));
        ConnectionStatsBinding binding = (ConnectionStatsBinding) fragmentBinding(activity);
        assertEquals("Frankfurt 2", text(binding.serverView));
        assertEquals("Germany", text(binding.countryView));
        assertEquals("00:12:30", text(binding.timeView));
        assertEquals("10.1.2.3", text(binding.ipView));
        assertEquals("1194", text(binding.portView));
        // The row reads its label, the IP, then the port.
        Flow row = binding.getRoot().findViewById(R.id.flowInfo);
        // Flow places its referenced views in array order, so comparing the ids fixes the
        // on-screen sequence.
        assertArrayEquals(new int[]{R.id.tvIPTitle, R.id.ipText, R.id.portText}, row.getReferencedIds());
        assertTrue(binding.flagView.getDrawable() != null);
    }
}
