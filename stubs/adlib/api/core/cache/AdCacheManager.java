// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.api.core.cache;

import java.util.HashMap;
import java.util.Map;
import adlib.api.core.IBaseAdInfo;

/** Loaded splash ads by unit id, with the info they were loaded with. */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, Object[]> cache = new HashMap<>();

    public static AdCacheManager getInstance() { return INSTANCE; }

    public synchronized void put(String unitId, IBaseAdInfo info, Object ad) {
        cache.put(unitId, new Object[]{info, ad});
    }
}
