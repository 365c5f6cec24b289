package blocker;

import android.widget.CompoundButton;

import j$.util.Collection$_EL;

import java.util.Objects;

/**
 * Built on each bind, so the switch writes to the entry bound at that moment.
 */
public final class AppToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final BlockedApp app;
  public final AppAdapter adapter;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    BlockedApp app = this.app;
    AppAdapter adapter = this.adapter;
    y.d_2.e(app, "$app");
    y.d_2.e(adapter, "this$0");
    // The entry is changed in place before the list is republished.
    app.enabled = isChecked;
    BlockedAppsViewModel viewModel = adapter.viewModel;
    Objects.requireNonNull(viewModel);
    // Republish the list and recount the enabled apps
    try {
      viewModel.appsLiveData.k(viewModel.apps);
      viewModel.enabledCount.setValue((int) Collection$_EL.stream(viewModel.apps).filter(EnabledAppFilter.INSTANCE).count());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AppToggleListener(BlockedApp app, AppAdapter adapter) {
    this.app = app;
    this.adapter = adapter;
  }
}
