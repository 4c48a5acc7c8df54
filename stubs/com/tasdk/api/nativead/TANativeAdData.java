// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api.nativead;

/** The data of a loaded native ad. */
public interface TANativeAdData {
}
