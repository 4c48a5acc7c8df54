// Stand-in for the Kuaishou ad/content SDK, which no registry serves: called members only.
package com.kwad.sdk.api;

/** Which content or ad position a request is for; no content is served, so the position is not kept. */
public class KsScene {
    private KsScene() {
    }

    public static class Builder {
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
