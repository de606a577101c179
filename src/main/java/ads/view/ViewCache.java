package ads.view;

import java.util.WeakHashMap;

/** A shared map with weakly held keys. */
@Deprecated
public final class ViewCache {
  /**
   * An entry is dropped once its key is no longer strongly reachable. The map is not synchronized.
   */
  public static final WeakHashMap CACHE = new WeakHashMap<>();
}
