// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.base.ad;

/** A failed load: the callback itself is the answer, nothing reads its details. */
public class AdError {
}
