// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only (one request type; the other packages' AdRequest extend it).
package adsdk.core.ad;

/**
 * An ad request: scene, where the page was opened from ("source") and the page title. The size,
 * style and renderer hints are accepted and not used, since no ad is served.
 */
public class AdRequest {
    protected String sceneId;
    protected String sceneDesc;
    protected String source;
    protected String pageTitle;

    public String getSceneId() { return sceneId; }
    public String getSceneDesc() { return sceneDesc; }
    public String getSourceName() { return source; }
    public String getOpenType() { return source; }
    public String getSourceDesc() { return pageTitle; }
    public String getPageTitle() { return pageTitle; }

    public static class AdRequestBuilder {
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setSceneId(String sceneId) { request.sceneId = sceneId; return this; }
        public AdRequestBuilder setAdSceneId(String sceneId) { return setSceneId(sceneId); }
        public AdRequestBuilder setSceneDesc(String sceneDesc) { request.sceneDesc = sceneDesc; return this; }
        public AdRequestBuilder setAdSceneDesc(String sceneDesc) { return setSceneDesc(sceneDesc); }
        public AdRequestBuilder setSource(String source) { request.source = source; return this; }
        public AdRequestBuilder setSourceName(String source) { return setSource(source); }
        public AdRequestBuilder setFrom(String source) { return setSource(source); }
        public AdRequestBuilder setTrigger(String source) { return setSource(source); }
        public AdRequestBuilder setAction(String source) { return setSource(source); }
        public AdRequestBuilder setPageTitle(String pageTitle) { request.pageTitle = pageTitle; return this; }
        public AdRequestBuilder setPageName(String pageTitle) { return setPageTitle(pageTitle); }
        public AdRequestBuilder setSize(int width, int height) { return this; }
        public AdRequestBuilder setAdSize(int width, int height) { return this; }
        public AdRequestBuilder setExpressSize(int width, int height) { return this; }
        public AdRequestBuilder setStyle(int style) { return this; }
        public AdRequestBuilder setType(int type) { return this; }
        public AdRequestBuilder setAdCount(int count) { return this; }
        public AdRequestBuilder setRenderer(com.to.adsdk.nativerender.BaseNativeRenderer renderer) { return this; }
        public AdRequest build() { return request; }
    }
}
