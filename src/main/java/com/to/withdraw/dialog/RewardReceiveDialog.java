/*
 * Offers a cash red packet whose server grant may be tied to watching a reward ad. When RewardGate
 * reports ads enabled at creation, a reward ad is loaded at once, the receive button shows it, and
 * the grant request goes out when the ad rewards or closes. When ads are disabled, the receive
 * button sends the grant request directly. A successful grant updates the stored balance, records
 * the time and shows RewardSuccessDialog. Every ad and grant event is forwarded to the static
 * RewardCallbackHolder.listener, which the close paths and clearRewardCallback set to null.
 */
package com.to.withdraw.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.ImageUtils;
import com.to.base.common.Logger;
import com.to.base.common.MachineUtils;
import com.to.base.common.SpHelper;
import com.to.base.common.ViewUtils;
import com.to.base.network2.ResponseCallback;
import com.to.base.network2.ApiResponse;
import com.to.base.network2.EventRequest;
import com.to.base.network2.SdkApiClient;
import com.to.tosdk.R;
import com.to.withdraw.activity.ToWithdrawLoginActivity;

import sdk.core.ad.AdData;
import sdk.core.ad.AdError;
import sdk.core.ad.AdLoader;
import sdk.core.ad.AdRequest;
import sdk.core.ad.reward.RewardAd;
import sdk.core.ad.reward.RewardAdListener;
import app.sdk.impl.SdkCore;
import sdk.core.base.account.RemoteConfigStore;
import sdk.core.base.config.AdConfigManager;
import sdk.core.base.dialog.BaseDialog;
import sdk.core.reward.RewardCallbackHolder;
import sdk.core.reward.gate.RewardGate;

public class RewardReceiveDialog extends BaseDialog implements View.OnClickListener, DialogCloseHelper.DismissListener{
    /**
     * rewardAmount is sent to the server as a string; maxReward is only shown in the tv_max_reward
     * text.
     */
    private float rewardAmount;
    private int maxReward;
    private int taskId = -1;
    private RewardAd adHandle;
    /**
     * adLoaded is set in onAdLoaded. adClosed is set only in onAdFailed. rewardRequested allows a
     * single grant request. receiveRequested allows the ad to be shown once. requestDone is set
     * when the server answers, whether the request succeeded or failed.
     */
    private boolean adLoaded, adClosed, rewardRequested, receiveRequested, requestDone;
    /**
     * adReady holds RewardGate.isAdEnabled() as read in onCreate. networkError is set when a grant
     * request was attempted while offline.
     */
    private boolean adReady, dismissWhenNotReady, networkError;

    private BroadcastReceiver loginReceiver;
    private View receiveButton;
    /**
     * Holds a grant failure message received while ads are enabled, so that onAdFailed can show it
     * later.
     */
    private String errorMessage;


    public RewardReceiveDialog(@NonNull Context context, float amount, int maxReward, int taskId) {
        super(context);
        this.rewardAmount = amount;
        this.maxReward = maxReward;
        this.taskId = taskId;
    }
    /**
     * Preloads a feed ad; this is called from onCreate and again after the reward ad completes.
     */
    private void preloadAd() {
        AdRequest request = new AdRequest.AdRequestBuilder()
                .posId("YOUR_FEED_AD_POS_ID")
                .title("信息流-现金红包-挽留")
                .build();
        AdLoader.getInstance().preload(getActivity(), request);
    }

    /**
     * 加载广告
     */
    private void loadRewardAd() {
        // The request is final because onAdFailed passes the same request to release.
        final AdRequest request = new AdRequest.AdRequestBuilder()
                .posId("YOUR_REWARD_AD_POS_ID")
                .title("红包激励")
                .build();
        AdLoader.getInstance().load(getActivity(), request, new RewardAdListener() {
            @Override
            public void onAdRewarded(AdData order) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdRewarded(order);
                }
                requestReward();
            }

            @Override
            public void onAdLoaded(RewardAd rewardAd, AdData order, boolean isPreload) {
                adLoaded = true;
                adHandle = rewardAd;
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdLoaded(rewardAd, order, isPreload);
                }
            }

            @Override
            public void onAdClicked(AdData order) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdClicked(order);
                }
            }

            @Override
            public void onAdShown(AdData order) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdShown(order);
                }
            }

            // If the last grant attempt was made offline, this shows a network toast and leaves
            // the dialog open, so the receive button can retry through tryReceiveReward. Otherwise
            // it shows any stored server message and dismisses.
            @Override
            public void onAdFailed(AdData order) {
                adClosed = true;
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdDismissed(order);
                }
                if (networkError) {
                    DebugLogger.showToast(R.string.to_wd_network_error);
                } else {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        DebugLogger.showToast(errorMessage);
                    }
                    dismiss();
                }
                // adClosed is now true, so the listener is cleared here if the server has already
                // answered.
                clearRewardCallback();
                AdLoader.getInstance().release(getActivity(), request);
            }

            @Override
            public void onAdClosed(AdData order) {
                requestReward();
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdClosed(order);
                }
            }

            @Override
            public void onAdCompleted(AdData order) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdCompleted(order);
                }
                preloadAd();
            }

            @Override
            public void onAdError(AdError error, AdData order) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdError(error, order);
                }
            }

            @Override
            public void onAdError(AdData order, AdError error) {
                if (RewardCallbackHolder.listener != null) {
                    RewardCallbackHolder.listener.onAdError(order, error);
                }
            }
        });
    }

    /**
     * Clears the shared listener only after the server has answered, and only if either the ad has
     * failed or ads are disabled. For example, with ads enabled, a success that arrives before
     * onAdFailed leaves the listener in place; the later onAdFailed sets adClosed and clears it.
     */
    private void clearRewardCallback() {
        if (requestDone && (adClosed || !adReady)) {
            Logger.d("CashReward", "set ToCashRewardCallback null");
            RewardCallbackHolder.listener = null;
        }
    }

    private void requestReward() {
        if (rewardRequested) {
            return;
        }
        // While offline, rewardRequested is left false, so a later call can still send the
        // request.
        if (!MachineUtils.isNetworkConnected(SdkCore.getApplication())) {
            networkError = true;
            return;
        }
        rewardRequested = true;
        networkError = false;
        // Sends the stored token, the amount as text and taskId.
        SdkApiClient.doRedPacketAward(RemoteConfigStore.getInstance().getConfig().getToken(),
                String.valueOf(rewardAmount), taskId, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // A response that cannot be parsed leaves amount at 0 and skips the
                        // balance update and the success dialog, but the dialog is still marked
                        // done and dismissed.
                        ApiResponse apiResponse = ApiResponse.parse(data);
                        float amount = 0;
                        if (apiResponse != null) {
                            // The success dialog and the listener receive the amount parsed from
                            // the server response, not rewardAmount.
                            amount = AppUtils.parseAmount(apiResponse.getAmount());
                            RemoteConfigStore.getInstance().setBalance(AppUtils.parseAmount(apiResponse.getBalance()));
                            if (RewardGate.rewardCallback != null) {
                                RewardGate.rewardCallback.onReward(apiResponse.getOrderId());
                            }
                            SpHelper.getPrefs("sp_name_withdraw").putLong("sp_key_last_red_packet_time",
                                    System.currentTimeMillis());
                            // Skips the success dialog when the host activity is missing or
                            // finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                RewardSuccessDialog.show(getActivity(), amount, false);
                            }
                            if (RewardCallbackHolder.listener != null) {
                                RewardCallbackHolder.listener.onRewardGranted(RemoteConfigStore.getInstance().getBalance(), amount);
                            }
                        }
                        requestDone = true;
                        clearRewardCallback();
                        dismiss();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // With ads disabled, the message is shown at once. With ads enabled, it is
                        // kept for onAdFailed to show.
                        if (!adReady) {
                            DebugLogger.showToast(message);
                        } else {
                            errorMessage = message;
                        }
                        if (RewardCallbackHolder.listener != null) {
                            RewardCallbackHolder.listener.onRequestFailed(message);
                        }
                        requestDone = true;
                        clearRewardCallback();
                        dismiss();
                    }
                });
    }

    /**
     * First retries a grant request that was attempted offline, and shows a network toast if the
     * device is still offline. It then shows the loaded ad at most once. For example, after an ad
     * was watched offline, a tap once back online sends the request without replaying the ad.
     */
    private void tryReceiveReward() {
        if (receiveRequested && networkError) {
            if (!MachineUtils.isNetworkConnected(SdkCore.getApplication())) {
                DebugLogger.showToast(R.string.to_wd_network_error);
                return;
            }
            requestReward();
        }
        if (adLoaded && adHandle != null && !receiveRequested) {
            receiveRequested = true;
            adHandle.show(getActivity());
        }
    }

    private void handleReceive() {
        // RewardGate can block the whole receive flow for this activity.
        if (!RewardGate.canShowReward(getActivity())) {
            return;
        }
        // With ads disabled, receiving means requesting the grant straight away.
        if (!adReady) {
            requestReward();
            return;
        }
        if (adLoaded) {
            tryReceiveReward();
            return;
        }
        // Reward ad not ready yet.
        if (dismissWhenNotReady) {
            dismiss();
        }
        DebugLogger.showToast(R.string.to_wd_ad_not_ready);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_withdraw_reward_receive;
    }

    /**
     * The iv_close tap goes through DialogCloseHelper, which calls back onDismiss or onReceive on
     * this dialog. A tap on iv_bg matches no branch and is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            DialogCloseHelper.close(getActivity(), this);
            EventRequest dotEvent = new EventRequest.Builder().eventId("1000000024").build();
            SdkApiClient.doDotAction(RemoteConfigStore.getInstance().getUserId(), dotEvent, null);
        } else if (id == R.id.btn_receive) {
            // A user who is not logged in is sent to the login screen. The event is not logged,
            // and the flow continues when the "action_wx_login" broadcast reaches loginReceiver.
            if (!RemoteConfigStore.getInstance().isLoggedIn()) {
                DebugLogger.showToast(R.string.to_wd_toast_login);
                ToWithdrawLoginActivity.startSelf(getActivity());
                return;
            }
            handleReceive();
            EventRequest dotEvent = new EventRequest.Builder().eventId("1000000023").build();
            SdkApiClient.doDotAction(RemoteConfigStore.getInstance().getUserId(), dotEvent, null);
        } else if (id == R.id.rl_root) {
            dismiss();
            if (RewardCallbackHolder.listener != null) {
                RewardCallbackHolder.listener.onCloseClicked();
                RewardCallbackHolder.listener = null;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back-key down notifies the listener once and clears it. Returning false lets the
                // dialog still handle the back key itself.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (RewardCallbackHolder.listener != null) {
                        RewardCallbackHolder.listener.onCloseClicked();
                        RewardCallbackHolder.listener = null;
                    }
                }
                return false;
            }
        });
        // The ad decision is made once, here. Loading starts early so the ad may already be ready
        // by the time the user taps receive.
        adReady = RewardGate.isAdEnabled();
        if (adReady) {
            loadRewardAd();
        }
        findViewById(R.id.rl_root).setOnClickListener(this);
        findViewById(R.id.iv_bg).setOnClickListener(this);
        receiveButton = findViewById(R.id.btn_receive);
        receiveButton.setOnClickListener(this);
        ViewUtils.applyClickEffect(receiveButton);
        ImageView ivIcon = findViewById(R.id.iv_icon);
        Drawable appIcon = AppUtils.getAppIcon(getContext());
        // Only bitmap icons get 5dp rounded corners; any other drawable is shown as it is.
        if (appIcon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) appIcon).getBitmap();
            bitmap = ImageUtils.roundBitmap(bitmap, DisplayHelper.dp2px(5.0F));
            ivIcon.setImageBitmap(bitmap);
        } else {
            ivIcon.setImageDrawable(appIcon);
        }
        TextView tvAppName = findViewById(R.id.tv_app_name);
        if (AdConfigManager.getConfig() != null && !TextUtils.isEmpty(AdConfigManager.getConfig().rewardTipsText)) {
            TextView tvTips = findViewById(R.id.tv_tips);
            tvTips.setText(AdConfigManager.getConfig().rewardTipsText);
        }
        tvAppName.setText(AppUtils.getAppName(getContext()));
        TextView tvReward = findViewById(R.id.tv_max_reward);
        // maxReward is formatted into the string resource and rendered as HTML.
        tvReward.setText(Html.fromHtml(getContext().getString(R.string.to_wd_max_reward, maxReward)));
        findViewById(R.id.iv_close).setOnClickListener(this);
        // loginReceiver is registered here and unregistered in onDetachedFromWindow. After login
        // it runs handleReceive again.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleReceive();
            }
        };
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loginReceiver, new IntentFilter("action_wx_login"));
        preloadAd();

        EventRequest dotEvent = new EventRequest.Builder().eventId("1000000019").build();
        SdkApiClient.doDotAction(RemoteConfigStore.getInstance().getUserId(), dotEvent, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also stops any animation left on the receive button.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        if (receiveButton != null) {
            receiveButton.clearAnimation();
        }
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return DisplayHelper.DIALOG_WIDTH;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    /**
     * DialogCloseHelper callback; it performs a click on the receive button, so the login check
     * and handleReceive run as they would for a real tap.
     */
    @Override
    public void onReceive() {
        View btnReceive = findViewById(R.id.btn_receive);
        btnReceive.performClick();
    }

    /**
     * Shows the dialog directly with the activity as its context.
     */
    public static void show2(Activity activity, float rewardAmount, int maxReward, int taskId) {
        RewardReceiveDialog rewardReceiveDialog = new RewardReceiveDialog(activity, rewardAmount, maxReward, taskId);
        rewardReceiveDialog.show();
    }

    /**
     * DialogCloseHelper callback; it closes the dialog and notifies onCloseClicked at most once by
     * clearing the listener afterwards.
     */
    @Override
    public void onDismiss() {
        dismiss();
        if (RewardCallbackHolder.listener != null) {
            RewardCallbackHolder.listener.onCloseClicked();
            RewardCallbackHolder.listener = null;
        }
    }
}
