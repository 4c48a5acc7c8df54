// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.api.core;

/** What a splash callback is told about the ad: its placement. */
public class IBaseAdInfo {
    private final String placementId;

    public IBaseAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
}
