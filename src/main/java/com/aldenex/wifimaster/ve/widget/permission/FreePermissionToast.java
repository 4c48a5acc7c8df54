/*
 * A small overlay that inflates a tip layout and shows a count going down from 3 to 1 inside a
 * formatted string resource rendered as HTML. The countdown starts from the constructor, so
 * creating the view starts it, and each tick is posted on the tip TextView.
 */
package com.aldenex.wifimaster.ve.widget.permission;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldenex.wifimaster.R;

public class FreePermissionToast extends FrameLayout {

    /**
     * This is the format argument of the tip string. It shows 3 at once, then 2, then 1.
     */
    private int remainingSeconds = 3;
    private TextView tipsView;
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            updateTips();
            // Reposts itself until it shows 1, one count every 900 ms, slightly faster than real seconds.
            if (remainingSeconds > 1) {
                tipsView.postDelayed(this, 900L);
            }
        }
    };

    public FreePermissionToast(@NonNull Context context) {
        this(context, null);
    }

    public FreePermissionToast(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_free_permission_toast, this);
        tipsView = findViewById(R.id.tv_tips);
        updateTips();
        tipsView.postDelayed(countdownRunnable, 900L);
    }

    private void updateTips() {
        // The count is put into the string resource first, and the result is then parsed as HTML
        // so its markup displays as styled text.
        tipsView.setText(Html.fromHtml(getContext().getString(R.string.free_guide_toast_tips, remainingSeconds)));
    }
}
