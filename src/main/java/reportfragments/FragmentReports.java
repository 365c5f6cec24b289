/*
 * Inflates fragment_connected_report through data binding and hands it a ConnectionModel wrapping
 * the ServerInfo from the fragment's arguments; unlike the disconnected report, this layout's
 * variable is set through setViewModel.
 */
package reportfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.irappshotspot.hubvpn.vpnprivate.freevpn.R;

import app.databinding.IpInfoBinding;
import connection.ConnectionModel;
import model.ServerInfo;

/**
 * The connected report: flag, IP and server name of the report in the "EXTRA_REPORT" argument.
 */
public final class FragmentReports extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IpInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connected_report, container, false);
        // The arguments must have been set before the view is created, or requireArguments throws.
        binding.setViewModel(new ConnectionModel((ServerInfo) requireArguments().getParcelable("EXTRA_REPORT")));
        return binding.getRoot();
    }
}
