/*
 * Predicate that passes only BlockedApp entries whose enabled flag is set, shared as one instance.
 */
package blocker;

import java.util.function.Predicate;

public final class EnabledAppFilter implements Predicate {
  public static final EnabledAppFilter INSTANCE = new EnabledAppFilter();

  @Override
  public final boolean test(Object obj) {
    return ((BlockedApp) obj).enabled;
  }
}
