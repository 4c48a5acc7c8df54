// Stand-in for the in-house ad mediation layer (com.to.adsdk), which no registry serves: called members only.
package com.to.adsdk;

/** One ad slot's settings: placement, size, extra JSON, fallback flag and background colour. */
public class AdContext {
    private final String placementId;
    private final int width;
    private final int height;
    private final String extraJson;
    private final boolean fallback;
    private final int backgroundColor;

    public AdContext(String placementId, int width, int height, String extraJson, boolean fallback, int backgroundColor) {
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.extraJson = extraJson;
        this.fallback = fallback;
        this.backgroundColor = backgroundColor;
    }

    public String getPlacementId() { return placementId; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getExtraJson() { return extraJson; }
    public boolean shouldFallback() { return fallback; }
    public int getBackgroundColor() { return backgroundColor; }
}
