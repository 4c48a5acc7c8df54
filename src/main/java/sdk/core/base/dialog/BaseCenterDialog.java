/*
 * Gives subclasses a DialogFragment with a titleless window, a transparent background and a layout
 * set by overridable hooks. onCreateDialog drops the title and applies any nonzero animation
 * style, and onCreateView inflates getLayoutId without attaching it. onStart then sets the
 * window's width, height and gravity from getWidth, getHeight and getGravity. By default the
 * window fills the width, wraps its content in height and is centred.
 */
package sdk.core.base.dialog;

import android.app.Dialog;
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
 * DialogFragment base of the withdraw screens: inflates getLayoutId() into a window sized and
 * placed by the hooks, on a transparent background, with the hook's animation.
 */
public abstract class BaseCenterDialog extends DialogFragment {

    protected abstract int getLayoutId();

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Window animation style; 0 keeps the default.
     */
    protected int getAnimStyle() {
        return 0;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public void show(FragmentManager manager) {
        // The subclass's simple name is the tag, so every show of one dialog class uses the same
        // tag.
        show(manager, getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A style of 0 leaves the platform's default window animation in place.
        if (dialog.getWindow() != null && getAnimStyle() != 0) {
            dialog.getWindow().setWindowAnimations(getAnimStyle());
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // False: the fragment machinery attaches the view itself, and the container only supplies
        // layout params.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog or no window, as for a fragment added without showing a dialog, there is
        // nothing to size.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The window's default background is replaced, so only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWidth();
        params.height = getHeight();
        params.gravity = getGravity();
        window.setAttributes(params);
    }
}
