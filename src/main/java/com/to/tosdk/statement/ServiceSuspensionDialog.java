/*
 * Notice dialog that can't be dismissed by tapping outside. Its text is the loaded AppConfig's
 * suspension notice, rendered as HTML. show passes false as the second showDialog argument, which
 * the statement dialogs don't pass. When no config is loaded or the notice is null or empty,
 * tv_notice keeps the text from the layout.
 */
package com.to.tosdk.statement;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.base.network2.AppConfig;
import com.to.tosdk.R;

import app.sdk.core.AppConfigManager;
import app.sdk.dialog.BaseDialogFragment;

public class ServiceSuspensionDialog extends BaseDialogFragment {

    public static void show(FragmentManager fragmentManager) {
        ServiceSuspensionDialog dialog = new ServiceSuspensionDialog();
        dialog.showDialog(fragmentManager, false);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float getWidthRatio() {
        return 0.7f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_service_suspension;
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    protected boolean hasDimBackground() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        String suspensionText = null;
        // Read once when the view is built; a config loaded later does not update the open dialog.
        AppConfig appConfig = AppConfigManager.appConfig;
        if (appConfig != null) {
            suspensionText = appConfig.getSuspensionNotice();
        }
        if (!TextUtils.isEmpty(suspensionText)) {
            // Html.fromHtml turns markup in the notice into styled text instead of showing the
            // tags.
            tvNotice.setText(Html.fromHtml(suspensionText));
        }
    }
}
