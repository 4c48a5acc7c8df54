/*
 * Subclasses supply the layout and may override the hooks for animation, height, width share,
 * outside-touch closing and dimming. onCreateDialog removes the title and applies the animation.
 * onCreateView inflates the layout. onStart then sizes and positions the window each time the
 * dialog starts. activity is set in onAttach and cleared in onDetach, so it is null outside that
 * span.
 */
package app.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog base of the SDK's dialogs: inflates getLayoutId() into a centred window whose width is
 * getWidthRatio() of the screen width, with the hooks' height, animation, dim and outside-touch
 * behaviour. activity is the host activity while the dialog is attached.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;

    protected abstract int getLayoutId();

    /**
     * Window animation style; 0 keeps the default.
     */
    protected int getAnimationStyle() {
        // 0 means no custom animation, so onCreateDialog leaves the window's default animation in
        // place.
        return 0;
    }

    protected int getDialogHeight() {
        // Written to the window height in onStart.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Dialog width as a share of the screen width.
     */
    protected float getWidthRatio() {
        return 0.8f;
    }

    public boolean isCancelableOutside() {
        return true;
    }

    protected boolean hasDimBackground() {
        return true;
    }

    /**
     * Shows the dialog as cancelable.
     */
    public void showDialog(FragmentManager manager) {
        showDialog(manager, true);
    }

    /**
     * cancelable false also keeps the back key from closing the dialog.
     */
    public void showDialog(FragmentManager manager, boolean cancelable) {
        setCancelable(cancelable);
        // The class's simple name is the fragment tag, so every instance of one subclass shares
        // the same tag.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A non-activity context leaves activity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before content is set, which DialogFragment does
        // after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null && getAnimationStyle() != 0) {
            dialog.getWindow().setWindowAnimations(getAnimationStyle());
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Outside touches close the dialog only when it is cancelable and the subclass allows it.
        dialog.setCanceledOnTouchOutside(isCancelable() && isCancelableOutside());
        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own background show instead of the
        // theme's frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080 px wide screen at the default 0.8 ratio gives an 864 px wide dialog.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * getWidthRatio());
        params.height = getDialogHeight();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        if (hasDimBackground()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
