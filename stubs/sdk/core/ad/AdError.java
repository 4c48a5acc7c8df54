// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad;

/** A failed load: the callback itself is the answer, nothing reads its details. */
public class AdError {
}
