package reportlisteners;

import android.view.View;

import com.base.hamzavpn.ui.reports.ReportsActivity;

/**
 * The report screen's back button: it leaves the screen.
 */
public final class ReportsClickListener implements View.OnClickListener {
    public final ReportsActivity activity;
    // The button's action; the back button (0) is its only use.
    public final int action;

    public ReportsClickListener(ReportsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
