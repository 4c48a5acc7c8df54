// Stand-in for the in-house ad layer (adbase.*), which no registry serves: called members only.
package adbase.load.result;

import com.anythink.core.api.ATAdInfo;

public class AdLoadResult {
    private final ATAdInfo adInfo;

    public AdLoadResult(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() { return adInfo; }
}
