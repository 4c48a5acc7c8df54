package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.module.event.AllPermissionAllowEvent;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import com.aldenex.wifimaster.ve.widget.permission.BasePermissionView;
import com.aldenex.wifimaster.ve.widget.permission.FreePermissionView;
import com.aldenex.wifimaster.ve.widget.permission.PaperPermissionView;
import com.lib.common.base.CommonBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The permission page: one row per system setting the app needs (live wallpaper, notification
 * access). Each row fixes itself on a tap; when every row is fixed an AllPermissionAllowEvent goes
 * out so the permission icons on the Wi-Fi and mine tabs hide.
 */
public class PermissionActivity extends CommonBaseActivity implements BasePermissionView.PermissionCallback {

    TextView mTvContent;
    CommonHeaderView mCommonHeaderView;
    PaperPermissionView mPaperPermissionView;
    FreePermissionView mFreePermissionView;

    public static void startSelf(Activity activity) {
        activity.startActivity(new Intent(activity, PermissionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected View getHeaderView() {
        return mCommonHeaderView;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        mPaperPermissionView.setPermissionCallback(this);
        mFreePermissionView.setPermissionCallback(this);
        updateContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a system settings page: the row that sent the user there checks again.
        mPaperPermissionView.recheck();
        mFreePermissionView.recheck();
    }

    @Override
    public void onChecked() {
        if (updateContent() == 0) {
            EventBus.getDefault().post(new AllPermissionAllowEvent());
        }
    }

    /** Shows how many settings are still missing and returns that count. */
    private int updateContent() {
        int missing = (mPaperPermissionView.isPermissionGranted() ? 0 : 1)
                + (mFreePermissionView.isPermissionGranted() ? 0 : 1);
        mTvContent.setText(missing > 0 ? "发现" + missing + "项权限待修复，修复后可提升手机防护能力" : "权限已全部修复");
        return missing;
    }
}
