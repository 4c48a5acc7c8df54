/*
 * Keeps consent in the shared preference file sp_name_tosdk under a single boolean key, mirrored
 * in memory by agreed. init reads that flag: a stored agreement calls onAgreed(false) at once,
 * otherwise the listener waits in pendingListener. start reads the flag again and, if it is unset,
 * reaches showDialog either at once or from a 50 ms poll that stops waiting after 3 s. markAgreed
 * is the only code that writes the key, and it tells both listeners. The URL and text getters
 * prefer AppConfigManager.appConfig values and fall back to values copied from the AdSlot.
 */
package com.to.tosdk.statement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.to.base.common.Logger;
import com.to.base.network2.AppConfig;
import com.to.tosdk.AdSlot;
import com.to.tosdk.config.ServerSettings;

import app.sdk.core.ActivityLifecycleHelper;
import app.sdk.core.AppConfigManager;

/**
 * Static state for the privacy-statement flow. init records fallbacks and the caller's listener,
 * and start shows the dialog once config is available.
 */
public class StatementHelper {
    /**
     * Set by init only when no agreement is stored, and cleared after its one onAgreed.
     */
    public static StatementListener pendingListener;
    /**
     * These fallbacks are copied in init from the AdSlot fields iconUrl, privacyUrl and subtitle.
     */
    public static String fallbackDetailText;
    public static String fallbackPrivacyUrl;
    public static String fallbackUserAgreementUrl;
    /**
     * Written by ToSdk's wrapping listener on every onAgreed.
     */
    public static boolean agreedFromDialog = false;
    /**
     * Layout resource id for StatementDialog, from config.count; 0 keeps the bundled layout.
     */
    public static int layoutOverride = 0;

    public static int retainLayoutOverride = 0;

    private static final String TAG = "ToAppStatementHelper";

    /**
     * In-memory mirror of the stored flag, set only by init or markAgreed and never reset to
     * false.
     */
    private static boolean agreed = false;

    /**
     * Returns the config value unless it is null or empty, then the AdSlot fallback, which may
     * itself be null. getPrivacyUrl and getDetailText follow the same pattern.
     */
    public static String getUserAgreementUrl() {
        String value = null;
        AppConfig appConfig = AppConfigManager.appConfig;
        if (appConfig != null) {
            value = appConfig.getUserAgreementUrl();
        }
        if (TextUtils.isEmpty(value)) {
            value = fallbackUserAgreementUrl;
        }
        return value;
    }

    public static String getPrivacyUrl() {
        String value = null;
        AppConfig appConfig = AppConfigManager.appConfig;
        if (appConfig != null) {
            value = appConfig.getPrivacyUrl();
        }
        if (TextUtils.isEmpty(value)) {
            value = fallbackPrivacyUrl;
        }
        return value;
    }

    /**
     * Reflects only what init read and what markAgreed set; start's own preference read does not
     * update it.
     */
    public static boolean isAgreed() {
        return agreed;
    }

    public static boolean shouldShowStatement() {
        // 优先使用服务器配置（仅当配置已加载且明确有效时才用服务器值）
        AppConfig appConfig = AppConfigManager.appConfig;
        if (appConfig != null && appConfig.getStatementSwitch() >= 0) {
            // For example, a switch of 1 shows the dialog, 0 or 2 hides it, and -1 falls through
            // to ServerSettings.
            return appConfig.getStatementSwitch() == 1;
        }
        // 兜底回退到服务器设置
        return ServerSettings.isStatementEnabled();
    }

    public static String getDetailText() {
        String value = null;
        AppConfig appConfig = AppConfigManager.appConfig;
        if (appConfig != null) {
            value = appConfig.getStatementText();
        }
        if (TextUtils.isEmpty(value)) {
            value = fallbackDetailText;
        }
        return value;
    }

    /**
     * config must be non-null; ToSdk checks this before calling.
     */
    public static void init(Context context, AdSlot config, StatementListener listener) {
        fallbackDetailText = config.iconUrl;
        fallbackPrivacyUrl = config.privacyUrl;
        fallbackUserAgreementUrl = config.subtitle;

        layoutOverride = config.count;
        retainLayoutOverride = config.maxRetries;

        // Same file and key that start reads and markAgreed writes.
        SharedPreferences spf = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        boolean agreedStatement = spf.getBoolean("sp_key_is_app_statement_agreed", false);

        if (agreedStatement) {
            StatementHelper.agreed = true;
        }
        if (listener != null) {
            if (agreedStatement) {
                Logger.log(TAG, "已同意过直接回调");
                // Called synchronously inside init, so pendingListener stays unset on this path.
                listener.onAgreed(false);
            } else {
                pendingListener = listener;
            }
        }
    }

    /**
     * Makes showDialog run once per start call. start resets it, so a second start can show the
     * dialog again.
     */
    private static boolean showing = false;

    public static void start(Context context, FragmentManager fragmentManager, StatementListener listener) {
        showing = false;
        SharedPreferences spf = context.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        boolean agreedStatement = spf.getBoolean("sp_key_is_app_statement_agreed", false);
        // Stored agreement skips the dialog. Only the start listener is told on this path, not
        // pendingListener.
        if (agreedStatement) {
            if (listener != null) {
                listener.onAgreed(false);
            }
            return;
        }

        // 配置已加载，直接尝试展示弹窗
        if (AppConfigManager.configLoaded) {
            showDialog(spf, fragmentManager, listener);
        } else {
            // 配置未加载，轮询等待，最多 3 秒
            retryTimer = new CountDownTimer(3000, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick after loading may call showDialog; the showing flag and
                    // cancelRetryTimer there let only the first call go further.
                    if (AppConfigManager.configLoaded) {
                        showDialog(spf, fragmentManager, listener);
                    }
                }

                @Override
                public void onFinish() {
                    // After 3 s the dialog path runs anyway, and shouldShowStatement decides on
                    // whatever config is present then.
                    showDialog(spf, fragmentManager, listener);
                }
            }.start();
        }
    }

    private static void showDialog(SharedPreferences spf, FragmentManager fragmentManager, StatementListener listener) {
        Logger.log(TAG, "showAppStatementDialog");
        //避免定时器轮询的时候，整个事件都走完了可以关闭弹窗了，定时器还是会不停的尝试触发弹窗
        if (showing) {
            return;
        }
        showing = true;

        // Stops further polling once any call has got this far.
        cancelRetryTimer();
        // When this returns true the flow stops here: no listener is called and showing stays true
        // until the next start.
        if (ActivityLifecycleHelper.tryShowFragmentDialog()) {
            return;
        }
        if (!shouldShowStatement()) {
            //不需要显示隐私弹窗就默认同意
            markAgreed(false, spf, listener);
            return;
        }

        Logger.log(TAG, "展示弹窗");
        // Agree goes through markAgreed so the flag is persisted before any listener hears of it.
        // Every other event goes to both pendingListener and the start listener.
        StatementDialog.setListener(new StatementListener() {
            @Override
            public void onDisagreedAgain() {
                if (pendingListener != null) {
                    pendingListener.onDisagreedAgain();
                }
                if (listener != null) {
                    listener.onDisagreedAgain();
                }
            }

            @Override
            public void onAgreed(boolean showStatement) {
                // The dialog's showStatement value is not used; agreement through the dialog
                // always reports true.
                markAgreed(true, spf, listener);
            }

            @Override
            public void onDisagreed() {
                if (pendingListener != null) {
                    pendingListener.onDisagreed();
                }
                if (listener != null) {
                    listener.onDisagreed();
                }
            }

            @Override
            public void onStatementShown() {
                if (pendingListener != null) {
                    pendingListener.onStatementShown();
                }
                if (listener != null) {
                    listener.onStatementShown();
                }
            }

            @Override
            public void onStatementClosed() {
                if (pendingListener != null) {
                    pendingListener.onStatementClosed();
                }
                if (listener != null) {
                    listener.onStatementClosed();
                }
            }
        });
        // The listener above must already be set, since the dialog reports onStatementShown as its
        // view is created.
        StatementDialog.show(fragmentManager);
    }

    /**
     * apply() writes asynchronously, and the in-memory flag answers isAgreed in the meantime.
     * pendingListener is cleared so it gets onAgreed once; the start listener is not cleared.
     */
    private static void markAgreed(boolean showStatement, SharedPreferences spf, StatementListener listener) {
        spf.edit().putBoolean("sp_key_is_app_statement_agreed", true).apply();
        StatementHelper.agreed = true;
        if (pendingListener != null) {
            pendingListener.onAgreed(showStatement);
            pendingListener = null;
        }
        if (listener != null) {
            listener.onAgreed(showStatement);
        }
    }

    /**
     * Holds the current poll so showDialog can cancel it.
     */
    private static CountDownTimer retryTimer;

    private static void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }
}
