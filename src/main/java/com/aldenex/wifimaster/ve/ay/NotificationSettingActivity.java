/*
 * Shows a notification setting screen with a single on/off image toggle. startSelf opens the
 * screen. The base class supplies the layout through getLayoutId and calls initView, which styles
 * the status bar, makes the header's left icon close the screen and calls updateSwitchState to
 * draw the initial state. Each tap on the switch reaches onClick through the generated binding,
 * which flips switchOn and redraws the image. The state is held only in the switchOn field.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class NotificationSettingActivity extends CommonBaseActivity {
    /**
     * Assigned by NotificationSettingActivity_ViewBinding, not in this class: it stays null until
     * that binding runs and is set back to null by unbind.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.btn_switch)
    ImageView mBtnSwitch;

    /**
     * Current toggle state: true draws ic_setting_switch_on and false draws ic_setting_switch_off.
     * The Java default is false, but updateSwitchState sets it to true before the first draw.
     */
    private boolean switchOn;

    /**
     * Builds an explicit intent for this class with no extras and starts it from the caller's
     * activity.
     */
    public static void startSelf(Activity activity) {
        Intent i = new Intent(activity, NotificationSettingActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        activity.startActivity(i);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.prepare();
            FirstRunTracker.track();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Color 0 with alpha 0 gives a fully transparent status bar colour, and setLightMode then
        // asks for dark status bar icons so they stay visible over the light header.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        // Needs mHeaderView to be bound already; otherwise this call and the listener below would
        // receive null.
        StatusBarHelper.fitStatusBar(this, mHeaderView);

        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The back icon only closes the screen; no result is set for the caller.
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });

        updateSwitchState();
    }

    /**
     * Forces switchOn to true before drawing, so any earlier value is dropped. For example, if the
     * field is false after a tap and this runs again, it becomes true and the "on" image is shown.
     */
    private void updateSwitchState() {
        switchOn = true;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        // The same ternary appears in onClick; both must pick the same drawable for each state.
        mBtnSwitch.setImageResource(switchOn ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
        }
    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * Reached through the DebouncingOnClickListener set up in the binding, which filters out rapid
     * repeat taps. The state is flipped first and then the image is redrawn: true goes to false
     * and shows the "off" image, and a second tap goes back to true and the "on" image.
     */
    @OnClick(R.id.btn_switch)
    public void onClick(View v) {
        switchOn = !switchOn;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }

        mBtnSwitch.setImageResource(switchOn ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * The layout must contain the tool_bar and btn_switch ids, because the binding looks them up
     * as required views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }
}
