/*
 * Coroutine body that fills a BlockedAppsViewModel from the installed packages. It raises the
 * loading flag, posts the saved allow-list switch, reads the saved set of package names, sorts
 * installed packages by label and drops this app's own package. It appends one BlockedApp per
 * remaining package, enabled when its name is in the saved set, then posts the list, stores the
 * count of enabled entries and clears the loading flag.
 */
package blocker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.base.hamzavpn.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BlockedAppsViewModel viewModel;

  @Override
  public final Object invoke(Object receiver, Object completion) {
    Continuation continuation = (Continuation) completion;
    // Each invocation runs on a fresh instance tied to the given completion, and the body finishes
    // without suspending.
    LoadAppsContinuation loadApps = new LoadAppsContinuation(this.viewModel, continuation);
    Unit unit = Unit.INSTANCE;
    loadApps.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    this.viewModel.loading.setValue(Boolean.TRUE);
    MutableLiveData<Boolean> allowed = this.viewModel.appsEnabled;
    App.ContextProvider contextProvider = App.contextProvider;
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(contextProvider.getContext());
    int i = 0;
    // postValue is used because this runs on an IO thread, where LiveData.setValue is not allowed.
    allowed.postValue(preferences.getBoolean("KEY_ALLOWED_APPS_ENABLED", false));
    Set<String> stringSet = PreferenceManager
        .getDefaultSharedPreferences(contextProvider.getContext())
        .getStringSet("KEY_ALLOWED_APPS", new HashSet<>());
    List installedPackages = this.viewModel.packageManager.getInstalledPackages(0);
    BlockedAppsViewModel viewModel = this.viewModel;
    Iterable iterable = CollectionsKt.sortedWith(installedPackages, new AppLabelComparator(viewModel));
    // Leave this app itself out of the list
    ArrayList list = new ArrayList();
    for (Object item : iterable) {
      if (!Intrinsics.areEqual(((PackageInfo) item).packageName, App.contextProvider.getContext().getPackageName())) {
        list.add(item);
      }
    }
    for (PackageInfo info : (ArrayList<PackageInfo>) list) {
      ArrayList apps = viewModel.apps;
      boolean contains = stringSet.contains(info.packageName);
      String label = info.applicationInfo.loadLabel(viewModel.packageManager).toString();
      String packageName = info.packageName;
      // Throws if a package reports a null name, before any BlockedApp is built from it.
      Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
      Drawable drawable = info.applicationInfo.loadIcon(viewModel.packageManager);
      // Entries are appended to the view model's shared list from this IO thread.
      apps.add(new BlockedApp(label, packageName, contains, drawable));
    }
    viewModel.appsLiveData.postValue(viewModel.apps);
    MutableStateFlow count = viewModel.enabledCount;
    for (BlockedApp app : viewModel.apps) {
      // i counts enabled entries and throws if the increment wraps negative; for example five apps
      // with two saved names give i = 2.
      if (app.enabled && ++i < 0) {
        throw new ArithmeticException("Count overflow has happened.");
      }
    }
    count.setValue(i);
    // Cleared only after the list is posted and the count stored.
    this.viewModel.loading.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }

  public LoadAppsContinuation(BlockedAppsViewModel viewModel, Continuation<? super LoadAppsContinuation> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new LoadAppsContinuation(this.viewModel, (Continuation) continuation);
  }
}
