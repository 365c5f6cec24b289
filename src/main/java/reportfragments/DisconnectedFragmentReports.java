/*
 * Inflates fragment_disconnected_report through data binding and gives it a ConnectionModel built
 * from the ServerInfo stored in the fragment's arguments; the layout reads its views' values from
 * that model.
 */
package reportfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.ConnectionStatsBinding;
import connection.ConnectionModel;
import model.ServerInfo;

/**
 * The disconnected report: flag, server, IP, port, country and time of the report in the
 * "EXTRA_REPORT" argument.
 */
public final class DisconnectedFragmentReports extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConnectionStatsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disconnected_report, container, false);
        // requireArguments throws when the fragment was created without arguments, so whoever
        // creates it must set a Bundle holding the report.
        binding.setModel(new ConnectionModel((ServerInfo) requireArguments().getParcelable("EXTRA_REPORT")));
        return binding.getRoot();
    }
}
