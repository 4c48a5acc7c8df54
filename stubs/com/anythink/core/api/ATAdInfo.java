// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.core.api;

/** Which network and placement filled an ad, and at what price. */
public class ATAdInfo {
    private final int networkFirmId;
    private final String networkPlacementId;
    private final int ecpmLevel;
    private final double ecpm;

    public ATAdInfo(int networkFirmId, String networkPlacementId, int ecpmLevel, double ecpm) {
        this.networkFirmId = networkFirmId;
        this.networkPlacementId = networkPlacementId;
        this.ecpmLevel = ecpmLevel;
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() { return networkFirmId; }
    public String getNetworkPlacementId() { return networkPlacementId; }
    public int getEcpmLevel() { return ecpmLevel; }
    public double getEcpm() { return ecpm; }
}
