// Stand-in for the in-house ad layer (adbase.*), which no registry serves: called members only.
package adbase.load.result;

import com.anythink.core.api.AdError;

/** A failed load: the callback itself is the answer, nothing reads its details. */
public class AdLoadError {
    public AdLoadError(AdError error) {
    }
}
