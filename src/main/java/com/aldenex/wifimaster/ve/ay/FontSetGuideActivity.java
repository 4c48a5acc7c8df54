/*
 * Shows a full-screen guide whose description text and Lottie animation both come from one FontSet
 * picked by FontSetFactory. The guide closes when the close icon or any part of the root view is
 * tapped. Callers open it with startSelf. CommonBaseActivity takes the layout from getLayoutId and
 * later calls initView, by which point the Butter Knife fields are expected to be bound. Closing
 * runs finish and then overrides the exit transition with a fade-in and a result-out animation.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.cleaner.fontset.FontSet;
import com.aldenex.wifimaster.cleaner.fontset.FontSetFactory;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

public class FontSetGuideActivity extends CommonBaseActivity {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.lottie_guide)
    LottieAnimationView mLottieGuide;

    /**
     * Launches this guide from the given activity using a plain explicit intent with no extras or
     * flags.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, FontSetGuideActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("hahaha");
            DisplayHelper.setScale(32.0f);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.setScale(32.0f);
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.refresh();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // One FontSet supplies the tip text, the animation file and its image folder, so the text
        // and the animation always come from the same set.
        FontSet fontSet = FontSetFactory.create();
        mTvDesc.setText(fontSet.getTipText());
        // The animation data and its image folder must be set before playAnimation, because the
        // folder is where Lottie resolves the images that the animation data references.
        mLottieGuide.setAnimation(fontSet.getDataPath());
        mLottieGuide.setImageAssetsFolder(fontSet.getImagesPath());
        mLottieGuide.playAnimation();
    }

    /**
     * Both ids map here, so tapping anywhere on the root, not only the close icon, dismisses the
     * guide.
     */
    @OnClick({R.id.iv_close, R.id.root})
    public void onCloseClick() {
        finish();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.setScale(32.0f);
            AppUtils.refresh();
        }
        // Called right after finish so this exit uses these two animations instead of the default
        // activity transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_acc_result_out);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Runs the base setup, then brings this activity's task to the front.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bring this activity's task to the foreground
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_font_set_guide;
    }
}
