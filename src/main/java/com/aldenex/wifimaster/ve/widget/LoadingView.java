/*
 * Shows a placeholder over the host screen in one of three states: an empty state with an image
 * and text, a loading animation, or nothing at all. The constructor inflates R.layout.view_empty
 * into this frame and caches its three children. show(), showAnimation() and hide() each set the
 * frame and all three children, so whichever is called last decides what appears. Tapping the
 * image or the text, once a ReloadListener is set, switches to the animation and then calls the
 * listener. With no listener set, taps change nothing.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

/**
 * The view registers itself as the click listener for both empty-state children, so onClick cannot
 * tell which one was tapped.
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    /**
     * The three child references are set once in initViews and never reassigned. Every public
     * method dereferences them, so they must be found in the inflated layout.
     */
    private ImageView emptyImageView;
    private TextView emptyTextView;
    private LottieAnimationView animationView;

    /**
     * Null until setOnReloadListener is called. While it is null, onClick does nothing and the
     * empty state stays on screen.
     */
    private ReloadListener reloadListener;

    public LoadingView(@NonNull Context context) {
        // Passes a null AttributeSet so that both constructors go through the same path, and
        // initViews runs exactly once.
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so that getContext() and inflate have a live view. Every field is set
        // before any public method can be called.
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children to this frame. The findViewById
        // calls below search those children.
        inflate(getContext(), R.layout.view_empty, this);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }

        // If R.id.iv_empty, tv_empty or lottie_animation is missing from view_empty, the field is
        // null and the first setVisibility or setOnClickListener on it throws
        // NullPointerException.
        emptyImageView = findViewById(R.id.iv_empty);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        emptyTextView = findViewById(R.id.tv_empty);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        animationView = findViewById(R.id.lottie_animation);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Only the image and the text are clickable retry targets. Taps on the animation are not
        // routed to onClick.
        emptyImageView.setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
        emptyTextView.setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Empty state: the frame, image and text become VISIBLE and the animation GONE, so the retry
     * targets are visible and can receive taps.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
        }
        animationView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
        }
        emptyImageView.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        emptyTextView.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Loading state, the reverse of show(): the animation becomes VISIBLE while the image and text
     * become GONE, so they cannot be tapped again while a reload is in progress.
     */
    public void showAnimation() {
        setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        animationView.setVisibility(VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
        emptyImageView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        emptyTextView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Setting the frame GONE already hides its children. The children are also set GONE, which
     * leaves all four views in the same state whichever method ran before.
     */
    public void hide() {
        setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        animationView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        emptyImageView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        emptyTextView.setVisibility(GONE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Example: with a listener set, a tap on the text first leaves only the animation visible,
     * then runs onReload. With no listener, the tap returns without changing any visibility.
     */
    @Override
    public void onClick(View view) {
        if (reloadListener != null) {
            // The animation is shown before the callback runs. If onReload calls show() or hide()
            // synchronously, that later state wins and is not overwritten.
            showAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            reloadListener.onReload();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * A later call replaces the earlier listener. Passing null turns taps back into no-ops.
     */
    public void setOnReloadListener(ReloadListener listener) {
        reloadListener = listener;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
    }

    /**
     * Called from onClick, which the framework delivers on the main thread, after the loading
     * animation is already showing.
     */
    public interface ReloadListener {
        void onReload();
    }

}
