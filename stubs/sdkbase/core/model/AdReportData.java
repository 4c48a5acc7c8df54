// Stand-in for the in-house ad layer (sdkbase.*), which no registry serves: called members only.
package sdkbase.core.model;

/** The placement an ad event is reported for. */
public class AdReportData {
    private final String placementId;

    public AdReportData(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
}
