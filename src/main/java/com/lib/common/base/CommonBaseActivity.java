package com.lib.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lib.common.utils.StatusBarHelper;

import butterknife.ButterKnife;

/**
 * Activity base for the app's screens. onCreate applies the window hooks (full screen,
 * translucent status bar), sets the layout from getLayoutId(), binds the screen's views through
 * its generated ViewBinding, fits the header under the status bar and then runs initView.
 */
public abstract class CommonBaseActivity extends BaseActivity {

    /**
     * The content layout; 0 means the screen sets no layout.
     */
    protected abstract int getLayoutId();

    /**
     * Runs once the layout is set and the views are bound.
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * True hides the status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * True draws the content under a transparent status bar. A screen that returns false keeps
     * the system status bar, or styles it itself.
     */
    protected boolean isTranslucent() {
        return true;
    }

    /**
     * False leaves the header to the screen itself: the base then does not fit getHeaderView()
     * under the status bar.
     */
    protected boolean isHeaderEnabled() {
        return true;
    }

    /**
     * The screen's title bar view, which the base moves below a translucent status bar.
     */
    protected View getHeaderView() {
        return null;
    }

    /**
     * Whether the screen may be closed by a swipe from the edge. No swipe-back layer is part of
     * this build, so the answer is only kept for the screens that state it.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        if (!isFullScreen() && isTranslucent() && isHeaderEnabled()) {
            StatusBarHelper.fitStatusBar(this, getHeaderView());
        }
        initView(savedInstanceState);
    }

    private void applyWindowStyle() {
        Window window = getWindow();
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (isTranslucent()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
