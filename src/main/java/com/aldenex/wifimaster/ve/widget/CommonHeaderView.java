/*
 * A reusable header bar with a title and an optional icon on each side, inflated from
 * view_common_header and set up from XML attributes. The three-argument constructor inflates the
 * layout and binds the title and icon views through ButterKnife. It then reads the title, the
 * title color and two icon resources, and passes them through the same setters that code can call
 * later. An icon becomes visible and clickable only when given a positive resource id. Its clicks
 * go to the one OnIconClickListener the view holds, which is looked up at click time, so it may be
 * set before or after the icons.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.core.util.check.ArgChecker;
import base.core.util.sys.SystemHelper;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayUtils;
import com.aldenex.wifimaster.R;

import me.drakeet.support.toast.ToastCompat;

/**
 * 通用的上面那种样式的文字+按钮的header
 */
public class CommonHeaderView extends ConstraintLayout {

    /**
     * Assigned by the generated binding during ButterKnife.bind in the constructor, and null until
     * that call.
     */
    @BindView(R.id.title_ftv)
    TextView mTitleFtv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    /**
     * One listener is shared by both icons; while it is null, icon clicks do nothing.
     */
    private OnIconClickListener iconClickListener;

    /**
     * A header made in code passes null attributes, so every styled value falls back to its
     * default: a null title, white text and no icons.
     */
    public CommonHeaderView(Context context) {
        this(context, null);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, because the binding searches this view's children by
        // id for the title and icon views.
        LayoutInflater.from(context).inflate(R.layout.view_common_header, this);
        ButterKnife.bind(this);
        // Values are read by position within the CommonHeaderView styleable, so the indices 0 to 3
        // must match the order of its declared attributes.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView);
        String title = arr.getString(2);
        // The default is opaque white, so a header with no title color attribute still gets white
        // text rather than keeping the layout's color.
        int titleColor = arr.getColor(3, Color.WHITE);
        // -1 marks a missing icon attribute; the icon setters ignore any id that is not positive,
        // so the icon keeps the visibility the layout gives it.
        int leftIcon = arr.getResourceId(0, -1);
        int rightIcon = arr.getResourceId(1, -1);
        // The array is recycled before the setters run, so each value needed later is first copied
        // into a local.
        arr.recycle();
        // The setters run only after binding, since they write to the bound views.
        setLeftIcon(leftIcon);
        setRightIcon(rightIcon);
        setTitle(title);
        setTitleColor(titleColor);
    }

    /**
     * Returns the right ImageView itself, so callers can change its image, visibility or listener
     * directly, beyond what setRightIcon does.
     */
    public ImageView getRightIcon() {
        return mIvRight;
    }

    /**
     * Called only from the constructor, with the same rules as setLeftIcon but for the right-hand
     * image and onRightIconClick.
     */
    private void setRightIcon(int drawableRes) {
        if (drawableRes > 0) {
            mIvRight.setVisibility(VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ArgChecker.check(null);
                System.out.println("hahaha");
                AppUtils.check();
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayUtils.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
            mIvRight.setImageResource(drawableRes);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayUtils.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                SystemHelper.refresh();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                AppUtils.check();
                ArgChecker.check(null);
                DebugLog.log("joajfger", "amvajroear");
            }
            // The listener field is read when the click happens, not when the icon is set, so a
            // listener registered afterwards still gets clicks.
            mIvRight.setOnClickListener(v->{
                if (iconClickListener != null) {
                    iconClickListener.onRightIconClick(v);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ArgChecker.check(null);
                        System.out.println("kpopkcmlrj");
                        DisplayUtils.dpToPx(32.0F);
                    }
                }
            });
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ArgChecker.check(null);
                DisplayUtils.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Only a positive resource id makes the left icon visible, sets its image and attaches a click
     * handler. Zero or -1 leaves the icon untouched, and nothing here hides an icon that is
     * already shown. Calling this again replaces both the image and the click handler.
     */
    public void setLeftIcon(int drawableRes) {
        if (drawableRes > 0) {
            mIvLeft.setVisibility(VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayUtils.dpToPx(32.0F);
            }
            mIvLeft.setImageResource(drawableRes);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                SystemHelper.refresh();
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                ArgChecker.check(null);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            mIvLeft.setOnClickListener(v->{
                if (iconClickListener != null) {
                    iconClickListener.onLeftIconClick(v);
                    if (Build.VERSION.SDK_INT < 21) {
                        ArgChecker.check(null);
                        SystemHelper.refresh();
                        DisplayUtils.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        AppUtils.check();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            });
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ArgChecker.check(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                SystemHelper.refresh();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayUtils.dpToPx(32.0F);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes both icons ignore clicks while their click
     * handlers stay attached.
     */
    public void setOnIconClickListener(OnIconClickListener iconClickListener) {
        this.iconClickListener = iconClickListener;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
        }
    }

    /**
     * A null title shows as empty text.
     */
    public void setTitle(String title) {
        mTitleFtv.setText(title);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            SystemHelper.refresh();
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
        }
    }

    /**
     * Takes a resolved ARGB color value, not a color resource id.
     */
    public void setTitleColor(int color) {
        mTitleFtv.setTextColor(color);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayUtils.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            SystemHelper.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
        }
    }

    /**
     * A class with empty methods rather than an interface, so a subclass overrides only the icon
     * callback it needs.
     */
    public static class OnIconClickListener {
        public void onLeftIconClick(View view) {}
        public void onRightIconClick(View view) {}
    }

}
