// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.reward;

import sdk.core.ad.AdData;
import sdk.core.ad.AdError;
import sdk.core.ad.reward.RewardAd;

/** Where the host app may register for reward-dialog events; nothing registers by default. */
public class RewardCallbackHolder {
    public interface Listener {
        void onAdLoaded(RewardAd rewardAd, AdData data, boolean isPreload);

        void onAdShown(AdData data);

        void onAdClicked(AdData data);

        void onAdRewarded(AdData data);

        void onAdDismissed(AdData data);

        void onAdClosed(AdData data);

        void onAdCompleted(AdData data);

        void onAdError(AdError error, AdData data);

        void onAdError(AdData data, AdError error);

        void onRewardGranted(float balance, float amount);

        void onRequestFailed(String message);

        void onCloseClicked();
    }

    public static Listener listener;
}
