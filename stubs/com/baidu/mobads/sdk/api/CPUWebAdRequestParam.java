// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

/** Parameters of the content web view: accepted and not used, since no content is served. */
public class CPUWebAdRequestParam {
    private CPUWebAdRequestParam() {
    }

    public static class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }

        public Builder setLpDarkMode(boolean darkMode) { return this; }

        public Builder setCustomUserId(String userId) { return this; }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam();
        }
    }
}
