package com.lib.common.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A BaseDialog whose window animation comes from getThemeResId() and whose cancelability starts
 * from shouldCancel().
 */
public abstract class BaseDialogFragment extends BaseDialog {

    /**
     * Window animation style of the dialog; 0 keeps the default.
     */
    protected int getThemeResId() {
        return 0;
    }

    /**
     * Whether back and outside touches may close the dialog; read when the dialog is created.
     */
    protected boolean shouldCancel() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(shouldCancel());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set before the dialog is first shown, so the enter animation already uses it.
        if (dialog.getWindow() != null && getThemeResId() != 0) {
            dialog.getWindow().setWindowAnimations(getThemeResId());
        }
        return dialog;
    }
}
