// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only (remote switch: reward ads off).
package sdk.core.reward.gate;

import android.app.Activity;

public class RewardGate {
    public interface RewardCallback {
        void onReward(String orderId);
    }

    public static RewardCallback rewardCallback;

    /** The reward may be claimed while the host activity is alive. */
    public static boolean canShowReward(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static boolean isAdEnabled() { return false; }
}
