/*
 * A tappable permission row. Subclasses supply the row data, the grant test and the request
 * action; this base inflates the shared row layout and switches its action label, progress bar and
 * enabled state. A tap starts a request and marks a check as running. The host then calls recheck,
 * which runs checkRunnable after 2 s to test the grant again, update the row and notify the
 * registered callback. getPermissionData must already work when inflation finishes, since
 * onFinishInflate reads it at once.
 */
package com.aldenex.wifimaster.ve.widget.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.utils.ThreadUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.ProgressState;

public abstract class BasePermissionView extends FrameLayout implements View.OnClickListener {

    ProgressState permissionData;
    TextView actionView;
    TextView descView;
    PermissionCallback callback;
    ImageView iconView;
    ProgressBar progressBar;
    TextView titleView;
    /**
     * Set by a tap and cleared only at the end of checkRunnable, so recheck schedules a check only
     * after the user has started a request.
     */
    boolean running = false;
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // When granted, the row disables itself so further taps are ignored. Otherwise it
            // re-enables so the user can try again, and the bar turns INVISIBLE rather than GONE.
            if (isPermissionGranted()) {
                actionView.setText("\u5df2\u4fee\u590d");
                progressBar.setVisibility(GONE);
                actionView.setSelected(true);
                if (callback != null) {
                    callback.onChecked();
                }
                setEnabled(false);
            } else {
                actionView.setText("\u5f85\u4fee\u590d");
                progressBar.setVisibility(INVISIBLE);
                setEnabled(true);
            }
            running = false;
        }
    };

    public BasePermissionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void postCheck() {
        ThreadUtils.removeCallbacks(checkRunnable);
    }

    public void recheck() {
        // Removing before posting keeps at most one check pending: three calls within 2 s give a
        // single check 2000 ms after the last call.
        if (running && getVisibility() == VISIBLE) {
            ThreadUtils.removeCallbacks(checkRunnable);
            ThreadUtils.postDelayed(checkRunnable, 2000L);
        }
    }

    @Override
    public void onClick(View v) {
        // The label is cleared and the spinner shown before the grant test, so both paths start
        // from the busy look.
        running = true;
        actionView.setText("");
        progressBar.setVisibility(VISIBLE);

        if (!isPermissionGranted()) {
            // Disabling blocks a second tap during the request until checkRunnable re-enables the
            // view.
            setEnabled(false);
            onRequestPermission();
        } else {
            if (callback != null) {
                progressBar.setVisibility(GONE);
                actionView.setSelected(true);
                actionView.setText("已修复");
                callback.onChecked();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fetched before the views are bound, because the row's icon, title and description come
        // from its level, minValue and maxValue.
        permissionData = getPermissionData();
        inflate(getContext(), R.layout.item_permission, this);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        actionView = findViewById(R.id.tv_action);
        progressBar = findViewById(R.id.progress_bar);
        iconView.setImageResource(permissionData.level);
        titleView.setText(permissionData.minValue);
        descView.setText(permissionData.maxValue);
        // The listener is on the whole row, so a tap anywhere on it starts the request.
        setOnClickListener(this);
        // 权限已经开启
        if (isPermissionGranted()) {
            actionView.setSelected(true);
            actionView.setText("已修复");
            setEnabled(false);
        }
    }

    public void setPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public interface PermissionCallback {
        void onChecked();
    }

    protected abstract ProgressState getPermissionData();

    public abstract boolean isPermissionGranted();

    protected abstract void onRequestPermission();

}
