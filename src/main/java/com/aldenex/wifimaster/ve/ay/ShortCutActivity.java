/*
 * Acts as a pass-through entry point: it reads the "entry" extra, starts the matching feature
 * screen with a fixed number argument, reports that feature's click on the HOME_MENU page, and
 * finishes. While the privacy flag on WiFiApp is unset, it calls FileOpener.open with the package
 * name and closes without reading the extra.
 */
package com.aldenex.wifimaster.ve.ay;

import accelerate.AccelerateDetailActivity;
import accelerate.CoolingScanActivity;
import accelerate.WifiOptimizeActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileOpener;
import com.to.base.common.TextUtil;
import com.to.tosdk.ActivityMarker;
import com.aldenex.wifimaster.WiFiApp;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

public class ShortCutActivity extends BaseActivity implements ActivityMarker {
    private static final String WIFI = "wifi";
    private static final String COOLING = "cool";
    private static final String SPEEDUP = "speedup";
    private static final String ANTI_RUB = "anti_rub";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return skips the dispatch below, so none of the feature screens can be opened from
        // here before privacy is agreed.
        if (!WiFiApp.privacyAgreed) {
            FileOpener.open(this, getPackageName());
            finish();
            return;
        }
        String entry = getIntent().getStringExtra("entry");
        String eventName = "";
        // A missing extra becomes the empty string, because a switch on a null String throws
        // NullPointerException. Empty and unknown values match no case, so eventName stays empty
        // and nothing is started or reported.
        switch (entry == null ? "" : entry) {
            case WIFI:
                WifiOptimizeActivity.start(this, 20);
                eventName = "点击一键加速";
                break;
            case COOLING:
                CoolingScanActivity.start(this, 18);
                eventName = "点击手机降温";
                break;
            case SPEEDUP:
                AccelerateDetailActivity.start(this, 19);
                eventName = "点击手机加速";
                break;
            case ANTI_RUB:
                WifiAntiRubNetActivity.start(this, 21);
                eventName = "点击防蹭网";
                break;
        }
        if (TextUtil.isNotEmpty(eventName)) {
            StatisticReporter.reportElementClick(AppSaPage.HOME_MENU, eventName);
        }
        // Every path ends in finish, so this activity never stays on the back stack after handing
        // off.
        finish();
    }
}
