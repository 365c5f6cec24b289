/*
 * Compares two PackageInfo objects by the label the package manager loads for each, so installed
 * packages can be sorted by what the user sees.
 */
package blocker;

import android.content.pm.PackageInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders installed packages by their visible label
public final class AppLabelComparator<T> implements Comparator {
  public final BlockedAppsViewModel viewModel;

  @Override
  public final int compare(Object a, Object b) {
    // Labels are reloaded on every comparison, and compareValues uses String order, so "Beta"
    // sorts before "alpha" because uppercase letters come first.
    return ComparisonsKt.compareValues(
        ((PackageInfo) a).applicationInfo.loadLabel(this.viewModel.packageManager).toString(),
        ((PackageInfo) b).applicationInfo.loadLabel(this.viewModel.packageManager).toString());
  }

  public AppLabelComparator(BlockedAppsViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
