/*
 * Entry point that checks the init arguments, runs the pre-consent setup, and hands the
 * privacy-statement flow to StatementHelper. Each failed check logs an error and returns before
 * any setup runs. The wrapping listener is where consent triggers SdkInitializer.initAfterAgreed,
 * before the caller's listener hears onAgreed. When agreement was stored earlier,
 * StatementHelper.init calls onAgreed(false) at once, so initAfterAgreed runs inside this init
 * call. Every other statement event is logged and forwarded to the optional caller listener.
 */
package com.to.tosdk;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.to.base.common.Logger;
import com.to.tosdk.config.ServerSettings;
import com.to.tosdk.statement.StatementHelper;
import com.to.tosdk.statement.StatementListener;

import app.sdk.core.FirstRunTracker;

public class ToSdk {

    public static void init(@NonNull Application application, @NonNull AdSlot config) {
        // Same as the three-argument form with no listener, so statement events are only logged.
        init(application, config, null);
    }

    public static void init(@NonNull Application application, @NonNull AdSlot config, StatementListener listener) {
        if (application == null) {
            Log.e("ToSdk", "ToSdk init failed application不能为空");
            return;
        }

        if (config == null) {
            Log.e("ToSdk", "ToSdk init failed config不能为空");
            return;
        }

        // config.name is the field checked here; a null or empty value stops init.
        if (TextUtils.isEmpty(config.name)) {
            Log.e("ToSdk", "ToSdk init failed appKey不能为空");
            return;
        }

        // Every init call replaces the ad listener in ServerSettings with a NoopAdListener.
        ServerSettings.setAdListener(new NoopAdListener());

        SdkInitializer.preInit(application, config);

        StatementHelper.init(application, config, new StatementListener() {
            @Override
            public void onDisagreedAgain() {
                Log.d("bobo", "onDisagreedAgain");
                if (listener != null) {
                    listener.onDisagreedAgain();
                }
            }

            @Override
            public void onAgreed(boolean showStatement) {
                Log.d("bobo", "onAgreed");
                // Set before initAfterAgreed runs. It is set on every onAgreed, including the
                // stored-agreement call from StatementHelper.init, where no dialog appears.
                StatementHelper.agreedFromDialog = true;
                SdkInitializer.initAfterAgreed(application, config);
                if (listener != null) {
                    listener.onAgreed(showStatement);
                }
                Logger.log("ToSdk", "isIn24Hours", FirstRunTracker.isWithinFirstDay());

            }

            @Override
            public void onDisagreed() {
                Log.d("bobo", "onDisagreed");
                if (listener != null) {
                    listener.onDisagreed();
                }
            }

            @Override
            public void onStatementShown() {
                Log.d("bobo", "onStatementShown");
                if (listener != null) {
                    listener.onStatementShown();
                }
            }

            @Override
            public void onStatementClosed() {
                Log.d("bobo", "onStatementClosed");
                if (listener != null) {
                    listener.onStatementClosed();
                }
            }
        });
    }
}
