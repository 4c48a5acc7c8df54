// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: called members only.
package com.bytedance.sdk.openadsdk;

/** Download events of an ad's app. */
public interface TTAppDownloadListener {
}
