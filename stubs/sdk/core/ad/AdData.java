// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad;

public class AdData {
}
