// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.core.ad;

public class AdRequest extends adsdk.core.ad.AdRequest {
    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneId(String v) { request.sceneId = v; return this; }
        public AdRequestBuilder setAdSceneId(String v) { return setSceneId(v); }
        public AdRequestBuilder setSceneDesc(String v) { request.sceneDesc = v; return this; }
        public AdRequestBuilder setAdSceneDesc(String v) { return setSceneDesc(v); }
        public AdRequestBuilder setSourceName(String v) { request.source = v; return this; }
        public AdRequestBuilder setSourceDesc(String v) { request.pageTitle = v; return this; }
        public AdRequest build() { return request; }
    }
}
