// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.api.core;

import com.anythink.core.api.AdError;

/** A failed splash: the callback itself is the answer, nothing reads its details. */
public class AdErrorInfo {
    public AdErrorInfo(int type, String code, String message) {
    }

    public AdErrorInfo(AdError error) {
    }
}
