package com.aldenex.wifimaster.ve.widget.permission;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.ProgressState;
import com.aldenex.wifimaster.function.free.SystemSettingsHelper;
import com.fanjun.keeplive.KeepLive;

/** Permission row: the app's live wallpaper, which keeps the app alive. */
public class PaperPermissionView extends BasePermissionView {

    public PaperPermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ProgressState getPermissionData() {
        return new ProgressState(R.drawable.ic_permission_paper, R.string.permission_paper_title, R.string.permission_paper_desc);
    }

    @Override
    public boolean isPermissionGranted() {
        return SystemSettingsHelper.isLiveWallpaperActive(getContext());
    }

    @Override
    protected void onRequestPermission() {
        KeepLive.startWork((Application) getContext().getApplicationContext(), R.drawable.img_wallpaper, null);
    }
}
