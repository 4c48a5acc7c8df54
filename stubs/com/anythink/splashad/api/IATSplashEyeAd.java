// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: called members only.
package com.anythink.splashad.api;

/** The small "splash eye" an ended splash may leave on screen. */
public interface IATSplashEyeAd {
}
