// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.core.api;

/** Download events of an ad's app. */
public interface ATDownloadListener {
}
