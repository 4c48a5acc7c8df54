// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad;

/**
 * Fills one request with scene id, description, source and page title, with alias setters writing
 * the same fields; the size, style, template, limit and color setters ignore their arguments in
 * this stub.
 */
public class AdRequest extends adsdk.core.ad.AdRequest {
    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneId(String v) { request.sceneId = v; return this; }
        public AdRequestBuilder posId(String v) { return setSceneId(v); }
        public AdRequestBuilder setSceneDesc(String v) { request.sceneDesc = v; return this; }
        public AdRequestBuilder setSource(String v) { request.source = v; return this; }
        public AdRequestBuilder setOpenSource(String v) { return setSource(v); }
        public AdRequestBuilder setOpenType(String v) { return setSource(v); }
        public AdRequestBuilder setPageTitle(String v) { request.pageTitle = v; return this; }
        public AdRequestBuilder title(String v) { return setPageTitle(v); }
        public AdRequestBuilder setSize(int width, int height) { return this; }
        public AdRequestBuilder setAdSize(int width, int height) { return this; }
        public AdRequestBuilder setStyle(int style) { return this; }
        public AdRequestBuilder setTemplateType(int type) { return this; }
        public AdRequestBuilder setLimit(int count) { return this; }
        public AdRequestBuilder setColor(int color) { return this; }
        public AdRequest build() { return request; }
    }
}
