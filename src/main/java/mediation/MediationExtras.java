/*
 * Stores network extras in a mutable map keyed by string. getExtra returns null both for a missing
 * key and for a stored null value.
 */
package mediation;

import ads.AdNetworkExtras;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import java.util.HashMap;

@Deprecated
public final class MediationExtras implements AdNetworkExtras {

  public final HashMap<String, Object> extras = new HashMap<>();

  /** Retrieves an extra. */
  @RecentlyNullable
  public Object getExtra(@RecentlyNonNull String key) {
    return extras.get(key);
  }
}
