// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad.install;

/** Ad-app install tracking: no ad app is ever installed, so a listener is never called and not kept. */
public class AdInstallController {
    public static void addListener(InstallListener listener) {
    }
}
