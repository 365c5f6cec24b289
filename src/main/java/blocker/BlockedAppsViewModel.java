package blocker;

import a5.k_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.activity.m_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import com.base.hamzavpn.App;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import u5.b0_2;
import u5.m0_2;
import u5.z;

public final class BlockedAppsViewModel extends ViewModel {
  public final b0_2 loadingFlow;
  public final m0_2 loading;
  public final b0_2 enabledCountFlow;
  public final m0_2 enabledCount;
  public final ArrayList<BlockedApp> apps = new ArrayList<>();
  /**
   * Declared after apps, because apps must already exist when this holder is built around it.
   */
  public final w_2<List<BlockedApp>> appsLiveData = new w_2<>(apps);
  public final w_2<Boolean> appsEnabled;
  public final PackageManager packageManager;

  // Saves the allow-list switch and the package names of the enabled apps
  @Override
  public final void onCleared() {
    // Only enabled entries are saved. The load treats any package missing from the set as
    // disabled.
    ArrayList apps = this.apps;
    ArrayList enabledApps = new ArrayList();
    for (Object item : apps) {
      Object current;
      Object kept = current = item;
      if (((BlockedApp) current).enabled) {
        enabledApps.add(kept);
      }
    }
    ArrayList packageNames = new ArrayList(
        a5.g_2.y(enabledApps));
    for (BlockedApp app : (ArrayList<BlockedApp>) enabledApps) {
      packageNames.add(app.packageName);
    }
    Set set = k_2.M(packageNames);
    Boolean storedEnabled = this.appsEnabled.d();
    // An unset switch is saved as off.
    boolean booleanValue = storedEnabled == null ? Boolean.FALSE : storedEnabled;
    Context context = App.contextProvider.getContext();
    Boolean enabledValue = booleanValue;
    SharedPreferences preferences = y.d_2.o(context);
    // These keys must match the ones read in LoadAppsContinuation.
    preferences.edit().putBoolean("KEY_ALLOWED_APPS_ENABLED", enabledValue).apply();
    preferences.edit().putStringSet("KEY_ALLOWED_APPS", set).apply();
  }

  public BlockedAppsViewModel() {
    z countState;
    // The count starts at 0 and loading at false until the load reports.
    z countSource = countState = b0.a_2.a(0);
    this.enabledCount = (m0_2) countState;
    this.enabledCountFlow = new b0_2<>(countSource);
    Boolean initialFalse = Boolean.FALSE;
    z loadingState;
    z loadingSource = loadingState = b0.a_2.a(initialFalse);
    this.loading = (m0_2) loadingState;
    this.loadingFlow = new b0_2<>(loadingSource);
    this.appsEnabled = new w_2<>(initialFalse);
    this.packageManager = App.contextProvider.getContext().getPackageManager();
    // Started last, once packageManager and the state holders are set, because the load reads
    // them.
    k5.e.g(m_2.h(this), r5.l0_2.b, 0,
      new LoadAppsContinuation(this, null),
      2);
  }
}
