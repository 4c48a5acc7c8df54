// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api;

/** The network an ad came from, as a source (style) type. */
public class TAAdInfo {
    private final int sourceType;

    public TAAdInfo(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() { return sourceType; }
}
