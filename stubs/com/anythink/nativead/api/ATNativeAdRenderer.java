// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.nativead.api;

/** Lays a native ad's data out in a view. */
public interface ATNativeAdRenderer {
}
