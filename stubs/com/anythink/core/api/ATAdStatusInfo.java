// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.core.api;

/** The load state of an ad object: no ad is loaded, so there is no top ad. */
public class ATAdStatusInfo {
    public ATAdInfo getATTopAdInfo() { return null; }
}
