// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.load;

public class AdRequest extends adsdk.core.ad.AdRequest {
    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneId(String v) { request.sceneId = v; return this; }
        public AdRequestBuilder setSceneDesc(String v) { request.sceneDesc = v; return this; }
        public AdRequestBuilder setSource(String v) { request.source = v; return this; }
        public AdRequestBuilder setTitle(String v) { request.pageTitle = v; return this; }
        public AdRequestBuilder setType(int type) { return this; }
        public AdRequestBuilder setBgColor(int color) { return this; }
        public AdRequest build() { return request; }
    }
}
