/*
 * Holds the state of the app list screen: the BlockedApp entries, LiveData for the list and the
 * allow-list switch, and StateFlows for a loading flag and the enabled count. Constructing it
 * starts LoadAppsContinuation on the IO dispatcher to fill the list from installed packages and
 * saved preferences, and onCleared writes the switch and the enabled package names back to the
 * same default preferences.
 */
package blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.base.hamzavpn.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BlockedAppsViewModel extends ViewModel {
  public final StateFlow loadingFlow;
  /**
   * The mutable flows are written here, by the loader and by the toggle listener; the matching
   * Flow fields expose read-only views of them.
   */
  public final MutableStateFlow loading;
  public final StateFlow enabledCountFlow;
  public final MutableStateFlow enabledCount;
  public final ArrayList<BlockedApp> apps = new ArrayList<>();
  /**
   * Starts out holding the same list instance as apps, which the loader fills in place and then
   * reposts.
   */
  public final MutableLiveData<List<BlockedApp>> appsLiveData = new MutableLiveData<>(apps);
  public final MutableLiveData<Boolean> appsEnabled;
  public final PackageManager packageManager;

  // Saves the allow-list switch and the package names of the enabled apps
  @Override
  public final void onCleared() {
    ArrayList<BlockedApp> enabledApps = new ArrayList<>();
    for (BlockedApp app : apps) {
      if (app.enabled) {
        enabledApps.add(app);
      }
    }
    // Initial capacity is the number of enabled apps, since enabledApps is a collection.
    ArrayList packageNames = new ArrayList(
        CollectionsKt.collectionSizeOrDefault(enabledApps, 10));
    for (BlockedApp app : enabledApps) {
      packageNames.add(app.packageName);
    }
    Set set = CollectionsKt.toSet(packageNames);
    Boolean storedEnabled = this.appsEnabled.getValue();
    // A null switch value is saved as false.
    boolean enabled = storedEnabled == null ? false : storedEnabled;
    Context context = App.contextProvider.getContext();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    preferences.edit().putBoolean("KEY_ALLOWED_APPS_ENABLED", enabled).apply();
    preferences.edit().putStringSet("KEY_ALLOWED_APPS", set).apply();
  }

  public BlockedAppsViewModel() {
    this.enabledCount = StateFlowKt.MutableStateFlow(0);
    this.enabledCountFlow = FlowKt.asStateFlow(enabledCount);
    this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    this.loadingFlow = FlowKt.asStateFlow(loading);
    this.appsEnabled = new MutableLiveData<>(Boolean.FALSE);
    this.packageManager = App.contextProvider.getContext().getPackageManager();
    // The launch comes last so the loader, running on another thread, finds packageManager and the
    // flows already assigned.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
      new LoadAppsContinuation(this, null));
  }
}
