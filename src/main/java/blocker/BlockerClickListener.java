/*
 * Handles clicks on the blocker screen, choosing its effect from the action code given at
 * construction.
 */
package blocker;

import android.view.View;

import com.base.hamzavpn.ui.vpnblocker.BlockerActivity;

import notification.NotificationHelper;

public final class BlockerClickListener implements View.OnClickListener {
  public final int action;
  public final BlockerActivity activity;

  @Override
  public final void onClick(View view) {
    // Code 0 goes back; any other code shows the activity's notification view.
    switch (action) {
      case 0:
        activity.onBackPressed();
        return;
      default:
        NotificationHelper.show(activity.notificationView);
    }
  }

  public BlockerClickListener(BlockerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
