// Stand-in for the in-house ad layer (adkit.*), which no registry serves: called members only.
package adkit.core.ad;

public class AdInfo {
}
