package blocker;

import android.widget.CompoundButton;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(app, "$app");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    // The entry is changed in place before the list is republished.
    app.enabled = isChecked;
    BlockedAppsViewModel viewModel = adapter.viewModel;
    Objects.requireNonNull(viewModel);
    // Republish the list and recount the enabled apps
    try {
      viewModel.appsLiveData.setValue(viewModel.apps);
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
