/*
 * Acts as a ViewPager that refuses to page while a drag moves near the top of the screen. A single
 * canSwipe flag is shared by onInterceptTouchEvent, which recomputes it on each move and resets it
 * on up or cancel, and by onTouchEvent, which only reads it. When the flag is false, both methods
 * return false without calling ViewPager's handling, so no drag starts and the touch goes to the
 * children.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

public class SwipeDisabledViewPager extends ViewPager {

    /**
     * Starts true, so paging works until the first move in the blocked band or a
     * setCanSwipe(false) call.
     */
    private boolean canSwipe = true;

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // getRawY is measured from the screen, not from this view, so the band does not move
            // with the pager's position. The cast truncates, for example 79.9 becomes 79.
            int y = (int) ev.getRawY();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }
            // Paging is blocked while the finger moves within the top 80dp of the screen
            if (y < ScreenUtils.dpToPx(80.0F)) {
                canSwipe = false;
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
            } else {
                canSwipe = true;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                }
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger or a cancelled gesture re-enables paging for the next gesture.
            canSwipe = true;
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.refresh();
                System.out.println("hahaha");
            }
        }
        // Returning false means the pager never takes the gesture over, so the children keep
        // receiving the events.
        if (canSwipe) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canSwipe) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    /**
     * The value set here holds only until the next intercepted ACTION_MOVE, ACTION_UP or
     * ACTION_CANCEL, which overwrite it.
     */
    public void setCanSwipe(boolean canSwipe) {
        // Example: after setCanSwipe(false), an ACTION_DOWN matches none of the branches above and
        // is not passed to ViewPager. The first ACTION_MOVE then recomputes the flag from the
        // finger's position.
        this.canSwipe = canSwipe;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
