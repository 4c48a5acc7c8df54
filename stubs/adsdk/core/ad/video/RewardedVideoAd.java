// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad.video;

public interface RewardedVideoAd extends adlib.core.ad.callback.ShowableAd {
}
