// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.display;

public interface AdShower extends adlib.core.ad.display.DisplayableAd {
}
