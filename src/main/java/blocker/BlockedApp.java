/*
 * Value holder for one listed app: its label, package name, enabled flag and icon, with equality
 * and hashing over all four fields in that order.
 */
package blocker;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedApp {
  public String name;
  public String packageName;
  public boolean enabled;
  public Drawable icon;

  /**
   * Defaults to an enabled entry with empty name and package and no icon.
   */
  public BlockedApp() {
    this("", "", true, null);
  }

  @Override
  public final int hashCode() {
    // With name hash n, package hash p, flag e (1 or 0) and icon hash i, the result is ((31n + p)
    // * 31 + e) * 31 + i, with int overflow wrapping around.
    int result = name.hashCode() * 31;
    int withPackage = (packageName.hashCode() + result) * 31;
    int combined = (withPackage + (enabled ? 1 : 0)) * 31;
    return combined + (icon == null ? 0 : icon.hashCode());
  }

  @Override
  public final String toString() {
    return new StringBuilder("BlockedApp(name=").append(name).append(", packageName=").append(packageName).append(", enabled=").append(enabled).append(", icon=").append(icon)
        .append(")").toString();
  }

  public BlockedApp(String name, String packageName, boolean enabled, Drawable icon) {
    // Name and package must not be null; only the icon may be.
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    this.name = name;
    this.packageName = packageName;
    this.enabled = enabled;
    this.icon = icon;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BlockedApp)) {
      return false;
    }
    BlockedApp other = (BlockedApp) o;
    if (!Intrinsics.areEqual(name, other.name)) {
      return false;
    }
    if (!Intrinsics.areEqual(packageName, other.packageName)) {
      return false;
    }
    if (enabled != other.enabled) {
      return false;
    }
    if (!Intrinsics.areEqual(icon, other.icon)) {
      return false;
    }
    return true;
  }
}
