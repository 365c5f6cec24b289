/*
 * Keeps a BlockedApp's enabled flag in step with its row switch and pushes the change to the view
 * model that the adapter holds.
 */
package blocker;

import android.widget.CompoundButton;

public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final BlockedApp app;
  public final AppAdapter adapter;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    app.enabled = isChecked;
    BlockedAppsViewModel viewModel = adapter.viewModel;
    // Republish the list and recount the enabled apps
    try {
      viewModel.appsLiveData.setValue(viewModel.apps);
      // Counts through EnabledAppFilter, so with three apps of which two are enabled the count
      // becomes 2.
      viewModel.enabledCount.setValue((int) viewModel.apps.stream().filter(EnabledAppFilter.INSTANCE).count());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AppToggleListener(BlockedApp app, AppAdapter adapter) {
    this.app = app;
    this.adapter = adapter;
  }
}
