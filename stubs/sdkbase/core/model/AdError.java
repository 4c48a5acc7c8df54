// Stand-in for the in-house ad layer (sdkbase.*), which no registry serves: called members only.
package sdkbase.core.model;

import com.tasdk.api.TAAdError;

/** A failed native ad: the callback itself is the answer, nothing reads its details. */
public class AdError {
    public AdError(int type, String code, String message) {
    }

    public AdError(TAAdError error) {
    }
}
