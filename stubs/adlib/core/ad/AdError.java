// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad;

/** A failed load: the callback itself is the answer, nothing reads its details. */
public class AdError {
}
