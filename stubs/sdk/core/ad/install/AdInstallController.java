// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.install;

import java.util.ArrayList;
import java.util.List;

/** Ad-app install tracking: no ad app is ever installed, so listeners are kept and never called. */
public class AdInstallController {
    private static final List<InstallListener> LISTENERS = new ArrayList<>();

    public static void addListener(InstallListener listener) {
        LISTENERS.add(listener);
    }
}
