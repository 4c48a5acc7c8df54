/*
 * Asks for the password of a chosen Wi-Fi network and tries to connect with it. show() stores the
 * network in the fragment arguments. onViewCreated reads it back, shows its name and fetches the
 * activity-scoped WifiViewModel, or closes at once if no network was passed. Clicks on the cancel,
 * connect and eye buttons arrive through WifiConnectDialog_ViewBinding and pass one shared
 * throttle before being routed. connectWifi needs a non-empty password, posts a ConnectWifiEvent
 * on success and closes the dialog either way. togglePasswordVisibility flips the field between
 * plain and masked text.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseDialog;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.wifimanager.Wifi;
import com.to.wifimanager.WifiItem;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.event.ConnectWifiEvent;
import com.aldenex.wifimaster.antirub.viewmodel.WifiViewModel;

import org.greenrobot.eventbus.EventBus;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class WifiConnectDialog extends BaseDialog {

    /**
     * Bundle key that show() writes and onViewCreated reads for the network object.
     */
    private static final String ARG_WIFI = "wifi";

    @BindView(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @BindView(R.id.et_wifi_pw)
    EditText mEtWifiPw;
    @BindView(R.id.iv_wifi_pw_open)
    ImageView mIvWifiPwOpen;

    /**
     * Read from the arguments in onViewCreated. It stays null when the arguments carry no network,
     * and the dialog then closes.
     */
    private WifiItem wifi;
    /**
     * Taken from the activity's ViewModelProvider, so it is the instance shared by everything else
     * in that activity. It stays null if onViewCreated returns early.
     */
    private WifiViewModel viewModel;
    /**
     * Starts true. While true, the next tap switches the field to plain text and sets it to false;
     * while false, the next tap masks the field again and sets it back to true.
     */
    private boolean passwordVisible = true;

    /**
     * The network travels in the fragment's arguments as a Serializable, so it is restored with
     * the fragment if the fragment is recreated. putSerializable requires Wifi to be Serializable.
     */
    public static void show(FragmentManager manager, Wifi wifi) {
        WifiConnectDialog dialog = new WifiConnectDialog();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
        }
        bundle.putSerializable(ARG_WIFI, wifi);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        dialog.setArguments(bundle);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        dialog.show(manager);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Override
    protected boolean isCancelOnTouchOutside() {
        // Touches outside the window do not close it, so the dialog is left through its buttons
        // rather than by a stray touch.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wifi_connect;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.check();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Arguments are absent if the fragment was created without show(). In that case wifi stays
        // null and the check below closes the dialog.
        if (getArguments() != null) {
            wifi = (WifiItem) getArguments().getSerializable(ARG_WIFI);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        // With no network there is nothing to connect to, so the dialog closes. Returning here
        // also skips the view model lookup, so viewModel stays null.
        if (wifi == null) {
            dismiss();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }
            return;
        }

        mTvWifiName.setText(wifi.name());

        // Scoped to the host activity rather than to this fragment, so the same WifiViewModel
        // outlives the dialog.
        viewModel = new ViewModelProvider(getActivity()).get(WifiViewModel.class);
    }

    @OnClick({R.id.btn_wifi_no, R.id.btn_wifi_yes, R.id.iv_wifi_pw_open})
    public void onClick(View view) {
        // One gate covers all three buttons. When allow() returns false, the tap is dropped
        // whichever button it hit.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_wifi_no:
                dismiss();
                break;
            case R.id.btn_wifi_yes:
                connectWifi();
                break;
            case R.id.iv_wifi_pw_open:
                togglePasswordVisibility();
                break;
            default:
                break;
        }
    }

    private void connectWifi() {
        // The text is taken without trimming, so a password made only of spaces passes the empty
        // check below.
        String pw = mEtWifiPw.getText().toString();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // An empty field shows a prompt to enter the password and returns before dismiss(), so the
        // dialog stays open for input.
        if (TextUtils.isEmpty(pw)) {
            TipUtil.showToast("请输入WiFi密码");
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                FirstRunTracker.track();
            }
            return;
        }

        // On success, a ConnectWifiEvent goes to the default EventBus for its subscribers. On
        // failure, only a tip is shown.
        if (viewModel.connectWithPassword(wifi, pw)) {
            EventBus.getDefault().post(new ConnectWifiEvent());
        } else {
            TipUtil.showToast("连接失败，请重试");
        }
        // Reached after both outcomes, so a failed attempt also closes the dialog and the user has
        // to open it again to retry.
        dismiss();
    }

    private void togglePasswordVisibility() {
        // While the flag is true, HideReturnsTransformationMethod shows the characters as typed
        // and the icon becomes ic_password_eye1. The else branch masks them again with
        // PasswordTransformationMethod and ic_password_eye0.
        if (passwordVisible) {
            mEtWifiPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
            }
            mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye1);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else {
            mEtWifiPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
            }
            mIvWifiPwOpen.setImageResource(R.drawable.ic_password_eye0);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        }
        // Moves the cursor back to the end of the text after the transformation is swapped, so
        // typing continues after the last character.
        mEtWifiPw.setSelection(mEtWifiPw.getText().length());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.check();
        }
        // Flipped last, once the field and the icon already show the new state, so the next tap
        // takes the other branch.
        passwordVisible = !passwordVisible;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }
}
