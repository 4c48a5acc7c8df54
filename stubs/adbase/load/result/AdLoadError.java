// Stand-in for the in-house ad layer (adbase.*), which no registry serves: called members only.
package adbase.load.result;

import com.anythink.core.api.AdError;

public class AdLoadError {
    private final AdError error;

    public AdLoadError(AdError error) {
        this.error = error;
    }

    public AdError getError() { return error; }
}
