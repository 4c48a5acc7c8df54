// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

/** Parameters of a content-feed request: accepted and not used, since no content is served. */
public class CPUAdRequest {
    private CPUAdRequest() {
    }

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }

        public Builder setCustomUserId(String userId) { return this; }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
