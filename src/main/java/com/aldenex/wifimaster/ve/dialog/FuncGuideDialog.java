/*
 * Shows a recommendation dialog for one feature, picked by an entry-type key. show() asks
 * FuncGuideHelper whether to show anything and which key to use, then adds a new instance that
 * carries that key in its arguments. onViewCreated copies the key into entryType, and setupContent
 * fills the four bound views from it. onResume reports exposure once per instance, and each of the
 * three click handlers reports, then dismisses; two of them also post event 267 first. entryType
 * is the state every later step reads, so it must be set in onViewCreated before any handler or
 * onResume logic runs.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseDialog;
import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.LogUtils;
import com.to.base.common.DensityUtils;
import com.to.base.common.DeviceUtils;
import com.lib.common.utils.ToastUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.accelerate.FuncGuideHelper;
import app.sdk.core.report.ReportHelper;
import helper.sdk.core.task.TaskHelper;
import me.drakeet.support.toast.ToastCompat;

/**
 * Dialog that recommends one app feature, chosen by an entry type passed in its arguments. It
 * shows a title, a description, a banner and an action label, and reports exposure, action and
 * close through FuncGuideHelper.
 */
public class FuncGuideDialog extends BaseDialog {

    /**
     * Bundle key shared by show(), which writes the mapped entry type, and onViewCreated, which
     * reads it back; both sides must use this constant or the dialog comes up with a null key.
     */
    private static final String ARG_ENTRY_TYPE = "args_entry_type";

    /**
     * Entry point for showing the dialog. Nothing is shown when the guide is disabled, or when
     * FuncGuideHelper maps the requested entry type to null. The stored type is the mapped one,
     * which may differ from the argument.
     */
    public static void show(AppCompatActivity activity, String entryType) {
        // The check runs before any fragment exists, so a disabled guide costs no transaction and
        // no reports.
        if (!FuncGuideHelper.shouldShowGuide()) {
            return;
        }

        String realEntryType = FuncGuideHelper.pickNextGuideKey(entryType);
        // Besides skipping the dialog, this keeps a null key out of setupContent, whose switch on
        // a String throws NullPointerException when given null.
        if (realEntryType == null) {
            return;
        }
        // Logs the mapped key, not the requested one, so the log matches what the reports will
        // carry.
        LogUtils.i("FuncGuideDialog", "展示功能引导弹窗：" + realEntryType);
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ENTRY_TYPE, realEntryType);
        // The key travels in the arguments Bundle rather than a field set here, because the
        // fragment manager restores arguments when it recreates the fragment, while plain fields
        // start over at their defaults.
        Fragment fragment = new FuncGuideDialog();
        fragment.setArguments(bundle);
        // Added with no container view, under the tag "functions_dialog". commitAllowingStateLoss
        // lets the add go through even after the activity has saved its state, accepting that the
        // dialog may be missing if that saved state is later restored.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "functions_dialog").commitAllowingStateLoss();
    }

    @Override
    protected boolean isCancelOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // Every id bound or clicked below (iv_banner, tv_title, tv_desc, tv_action, v_close, root)
        // has to exist in this layout for the bindings and click handlers to attach.
        return R.layout.dialog_functions_guide;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_action)
    TextView mTvAction;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.show("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DensityUtils.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            TaskHelper.run();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DeviceUtils.refresh();
        }
        // Only instances built by show() carry arguments. An instance made any other way gets null
        // here, and the getString call on the next line would then throw.
        Bundle argments = getArguments();
        // entryType is set before setupContent and before any click or resume can read it; moving
        // this assignment later would leave those readers with null.
        entryType = argments.getString(ARG_ENTRY_TYPE);
        if (Build.VERSION.SDK_INT < 21) {
            TaskHelper.run();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Runs after entryType is known, so the texts and banner are chosen for the mapped key.
        setupContent();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Holds the mapped key from the arguments. It is null until onViewCreated runs, and it is the
     * payload of every report and event the dialog sends.
     */
    private String entryType;

    /**
     * Chooses the title, description, banner and action label for each of seven known keys, always
     * in that order within a case. An unmatched key goes to default and changes nothing; a null
     * key makes the switch throw NullPointerException.
     */
    private void setupContent() {
        switch (entryType) {

            // Network speed-test entry: title and action label speak of testing the speed, and the
            // speedtest banner is used.
            case "key_entry_speed_test":
                mTvTitle.setText("网络测速");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    LogUtils.d("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                mTvDesc.setText("当前网络速度不稳定，请立即测速！");
                if (Build.VERSION.SDK_INT < 21) {
                    LogUtils.d("joajfger", "amvajroear");
                    DensityUtils.dp2px(32.0F);
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DeviceUtils.refresh();
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_speedtest);
                if (Build.VERSION.SDK_INT < 21) {
                    DensityUtils.dp2px(32.0F);
                    TaskHelper.run();
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DeviceUtils.refresh();
                }
                mTvAction.setText("立即测速");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    LogUtils.d("joajfger", "amvajroear");
                }
                break;

            // Phone speed-up entry, with the speedup banner and an "accelerate now" action label.
            case "key_main_entry_speedup":
                mTvTitle.setText("手机加速");
                if (Build.VERSION.SDK_INT < 21) {
                    TaskHelper.run();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                mTvDesc.setText("大量应用同时运行会造成手机卡顿，请立即优化");
                if (Build.VERSION.SDK_INT < 21) {
                    TaskHelper.run();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DeviceUtils.refresh();
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_speedup);
                if (Build.VERSION.SDK_INT < 21) {
                    LogUtils.d("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    TaskHelper.run();
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DeviceUtils.refresh();
                }
                mTvAction.setText("立即加速");
                if (Build.VERSION.SDK_INT < 21) {
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    TaskHelper.run();
                    DeviceUtils.refresh();
                    LogUtils.d("joajfger", "amvajroear");
                    DensityUtils.dp2px(32.0F);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                }
                break;

            // Anti-rub entry: the texts ask for a network check, and the wifiprotection banner is
            // used.
            case "key_entry_wifi_anti_rub":
                mTvTitle.setText("防蹭网");
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    DensityUtils.dp2px(32.0F);
                }
                mTvDesc.setText("当前网络环境不稳定，请立即检测！");
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DensityUtils.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    TaskHelper.run();
                    DeviceUtils.refresh();
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_wifiprotection);
                if (Build.VERSION.SDK_INT < 21) {
                    DensityUtils.dp2px(32.0F);
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    LogUtils.d("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                mTvAction.setText("立即检测");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    LogUtils.d("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DensityUtils.dp2px(32.0F);
                    System.out.println("hahaha");
                }
                break;

            // Cooling entry, with the cooldown banner; the description ties heat to faster battery
            // drain.
            case "key_main_entry_cooling":
                mTvTitle.setText("手机降温");
                if (Build.VERSION.SDK_INT < 21) {
                    TaskHelper.run();
                    System.out.println("kpopkcmlrj");
                }
                mTvDesc.setText("手机温度过高会导致耗电变快，请立即优化！");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    TaskHelper.run();
                    DensityUtils.dp2px(32.0F);
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_cooldown);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                mTvAction.setText("立即优化");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DensityUtils.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    LogUtils.d("joajfger", "amvajroear");
                    ToastUtils.show("cjaormcoj,vjhogjari");
                }
                break;

            // WeChat cleanup entry, using the wechat banner; its action label is the same
            // clean-now text that deep_clean and short_video use.
            case "key_main_entry_we_chat":
                mTvTitle.setText("微信专清");
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    LogUtils.d("joajfger", "amvajroear");
                    DensityUtils.dp2px(32.0F);
                    DeviceUtils.refresh();
                    TaskHelper.run();
                    System.out.println("hahaha");
                }
                mTvDesc.setText("微信垃圾文件定时清理，聊天更顺畅！");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DensityUtils.dp2px(32.0F);
                    System.out.println("hahaha");
                    LogUtils.d("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DeviceUtils.refresh();
                    TaskHelper.run();
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_wechat);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DeviceUtils.refresh();
                    TaskHelper.run();
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DensityUtils.dp2px(32.0F);
                }
                mTvAction.setText("立即清理");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DensityUtils.dp2px(32.0F);
                    TaskHelper.run();
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                break;

            // Junk-file cleanup entry, using the clean banner and the shared clean-now action
            // label.
            case "key_main_entry_deep_clean":
                mTvTitle.setText("垃圾清理");
                if (Build.VERSION.SDK_INT < 21) {
                    LogUtils.d("joajfger", "amvajroear");
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    TaskHelper.run();
                }
                mTvDesc.setText("大量垃圾文件会造成手机卡顿，请立即清理！");
                if (Build.VERSION.SDK_INT < 21) {
                    DeviceUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_clean);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    TaskHelper.run();
                    LogUtils.d("joajfger", "amvajroear");
                }
                mTvAction.setText("立即清理");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DensityUtils.dp2px(32.0F);
                    TaskHelper.run();
                    ReportHelper.report(null);
                    LogUtils.d("joajfger", "amvajroear");
                }
                break;


            // Short-video cleanup entry, using the videos banner and the shared clean-now action
            // label.
            case "key_main_entry_short_video":
                mTvTitle.setText("短视屏专清");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    LogUtils.d("joajfger", "amvajroear");
                    TaskHelper.run();
                    DensityUtils.dp2px(32.0F);
                    ToastUtils.show("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DeviceUtils.refresh();
                }
                mTvDesc.setText("视频垃圾文件定时清理，刷视频更轻松！");
                if (Build.VERSION.SDK_INT < 21) {
                    DeviceUtils.refresh();
                    System.out.println("hahaha");
                }
                mIvBanner.setImageResource(R.drawable.img_popup_recommend_videos);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                }
                mTvAction.setText("立即清理");
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;

            // A key FuncGuideHelper returns but this switch does not list leaves the views as the
            // layout inflated them. The dialog still opens, and it still reports and posts events
            // with that key.
            default:
                break;
        }
    }

    /**
     * Main action. It reports with the flag false, posts EventMessage 267 carrying the entry type, and
     * then dismisses. The report and the event come first, so listeners get them while this
     * fragment is still attached.
     */
    @OnClick(R.id.tv_action)
    public void onAction() {
        // Logs the key before reporting, so a missing or wrong key shows up even if a later call
        // fails.
        LogUtils.d("FuncGuideDialog", "mEntryType = " + entryType);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastUtils.show("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            TaskHelper.run();
        }
        // true marks the main (positive) button. onMisClick sends false for the same call, which is
        // the only difference between the two reports.
        FuncGuideHelper.clickFunctionGuide(entryType, true);
        if (Build.VERSION.SDK_INT < 21) {
            TaskHelper.run();
            ToastUtils.show("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DensityUtils.dp2px(32.0F);
        }
        // Event code 267 with the entry type as payload. onMisClick posts exactly the same code
        // and payload, so subscribers cannot tell the two taps apart from the event alone.
        EventBusHelper.post(new EventMessage<>(267, entryType));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DensityUtils.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            TaskHelper.run();
            ToastUtils.show("cjaormcoj,vjhogjari");
            DeviceUtils.refresh();
        }
        // Dismisses only after the report and the post, using the state-loss variant so a tap that
        // lands after the activity saved its state still closes the dialog instead of throwing.
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastUtils.show("cjaormcoj,vjhogjari");
            DeviceUtils.refresh();
            TaskHelper.run();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DensityUtils.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Close button. It reports a close and dismisses. Unlike the action handlers, it posts no
     * EventMessage, so no feature is opened.
     */
    @OnClick(R.id.v_close)
    public void onClose() {
        // Only one report is made here, and its argument is just the key; there is no
        // main/secondary flag as in clickFunctionGuide.
        FuncGuideHelper.closeFunctionGuide(entryType);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DensityUtils.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastUtils.show("cjaormcoj,vjhogjari");
            DeviceUtils.refresh();
            System.out.println("hahaha");
        }
        // Dismisses the same way as onAction, with no event posted beforehand.
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils.d("joajfger", "amvajroear");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            TaskHelper.run();
        }
    }

    /**
     * Tap handler for the view with id root. It runs the same steps as onAction in the same order
     * (log, report, event 267, dismiss); only the flag passed to clickFunctionGuide differs, so
     * the feature is opened either way.
     */
    @OnClick(R.id.root)
    public void onMisClick() {
        LogUtils.d("FuncGuideDialog", "mEntryType = " + entryType);
        if (Build.VERSION.SDK_INT < 21) {
            DeviceUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            LogUtils.d("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        // The report comes before the event and the dismiss, so the click is counted even if a
        // subscriber to the event fails.
        FuncGuideHelper.clickFunctionGuide(entryType, false);
        if (Build.VERSION.SDK_INT < 21) {
            DeviceUtils.refresh();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            LogUtils.d("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            TaskHelper.run();
        }
        // Same code and payload as in onAction, so whatever opens the feature for the main button
        // opens it here as well.
        EventBusHelper.post(new EventMessage<>(267, entryType));
        if (Build.VERSION.SDK_INT < 21) {
            DeviceUtils.refresh();
            ToastUtils.show("cjaormcoj,vjhogjari");
            DensityUtils.dp2px(32.0F);
            LogUtils.d("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            TaskHelper.run();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Dismissed last, after the report and the post, so both go out while the fragment is
        // still attached.
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            DeviceUtils.refresh();
            System.out.println("hahaha");
            DensityUtils.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Guards the exposure work in onResume. onResume runs every time the fragment resumes, so
     * without this flag a dialog that is resumed, paused and resumed again would report two
     * showings. Because it is an instance field, a recreated fragment starts at false and reports
     * once more.
     */
    boolean hasLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DeviceUtils.refresh();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DensityUtils.dp2px(32.0F);
        }
        // The flag is set before the calls below, so one resume cycle yields one exposure report.
        if (!hasLoaded) {
            hasLoaded = true;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DensityUtils.dp2px(32.0F);
                TaskHelper.run();
                ToastUtils.show("cjaormcoj,vjhogjari");
                LogUtils.d("joajfger", "amvajroear");
            }
            // Exposure is reported on first resume, once the dialog is on screen, rather than in
            // show(), so a transaction that never completes produces no exposure.
            FuncGuideHelper.showFunctionGuide(entryType);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                LogUtils.d("joajfger", "amvajroear");
                DensityUtils.dp2px(32.0F);
                TaskHelper.run();
                System.out.println("hahaha");
            }
            // Recording the type as shown lets FuncGuideHelper take it into account the next time
            // show() asks for an entry type.
            FuncGuideHelper.recordGuideShown(entryType);
            if (Build.VERSION.SDK_INT < 21) {
                TaskHelper.run();
                ReportHelper.report(null);
                DeviceUtils.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DensityUtils.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastUtils.show("cjaormcoj,vjhogjari");
            DeviceUtils.refresh();
            System.out.println("hahaha");
            TaskHelper.run();
            ReportHelper.report(null);
            LogUtils.d("joajfger", "amvajroear");
        }
    }


}
