package com.aldenex.wifimaster.ve.widget.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.ProgressState;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.FreeGuideActivity;

/** Permission row: notification access, which the notification clean needs. */
public class FreePermissionView extends BasePermissionView {

    public FreePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ProgressState getPermissionData() {
        return new ProgressState(R.drawable.ic_permission_free, R.string.permission_free_title, R.string.permission_free_desc);
    }

    @Override
    public boolean isPermissionGranted() {
        return OptNotificationService.isListenerEnabled(getContext());
    }

    @Override
    protected void onRequestPermission() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            // The system settings screen opens first and the guide over it right after.
            OptNotificationService.openNotificationSettings((Activity) context);
            FreeGuideActivity.startSelf((Activity) context);
        }
    }
}
