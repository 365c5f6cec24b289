package blocker;

import android.view.View;

import androidx.activity.ComponentActivity;

import base.AppActivity;

import com.base.hamzavpn.ui.vpnblocker.BlockerActivity;

import kotlin.jvm.internal.Intrinsics;

import notification.NotificationHelper;

/**
 * One class serves two buttons. Action 0 goes back, and any other value shows the notification
 * view.
 */
public final class BlockerClickListener implements View.OnClickListener {
  public final int action;
  public final BlockerActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        ComponentActivity activity = this.activity;
        BlockerActivity.Companion companion = BlockerActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
        return;
      // Every action except 0 lands here.
      default:
        AppActivity activity2 = this.activity;
        BlockerActivity.Companion companion2 = BlockerActivity.Companion;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        NotificationHelper.show(activity2.notificationView);
    }
  }

  public BlockerClickListener(BlockerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
