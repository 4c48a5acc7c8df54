// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad;

public class AdLoadResult {
}
