// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.load;

public class AdResult {
}
