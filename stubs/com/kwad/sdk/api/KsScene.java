// Stand-in for the Kuaishou ad/content SDK, which no registry serves: called members only.
package com.kwad.sdk.api;

/** Which content or ad position a request is for. */
public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() { return posId; }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
