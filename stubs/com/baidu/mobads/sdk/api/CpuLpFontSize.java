// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

/** Font size of the content landing page. */
public enum CpuLpFontSize {
    REGULAR
}
