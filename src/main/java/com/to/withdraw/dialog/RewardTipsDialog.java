/*
 * Shows a centred yes/no dialog. Each button passes the tap to an AlertDialogCallback and then
 * dismisses. With no callback set, either button only dismisses.
 */
package com.to.withdraw.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.tosdk.R;

import sdk.core.base.dialog.BaseCenterDialog;

public class RewardTipsDialog extends BaseCenterDialog implements View.OnClickListener {
    private ToAlertDialogFragment.AlertDialogCallback listener;

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_wd_reward_tips;
    }

    @Override
    public void onClick(View v) {
        // With no listener, the click only closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // A tap on any view other than tv_no or tv_yes calls neither callback but still dismisses.
        if (R.id.tv_no == v.getId()) {
            listener.onCancel();
        } else if (R.id.tv_yes == v.getId()) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View tvNo = view.findViewById(R.id.tv_no);
        tvNo.setOnClickListener(this);
        View tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(this);
    }

    /**
     * The listener is set before show, so it is already in place once the views exist and can be
     * clicked.
     */
    public static void show(FragmentManager fragmentManager, ToAlertDialogFragment.AlertDialogCallback
            listener) {
        RewardTipsDialog alertDialogFragment = new RewardTipsDialog();
        alertDialogFragment.setListener(listener);
        alertDialogFragment.show(fragmentManager);
    }

    /**
     * Passing null makes both buttons simply dismiss the dialog.
     */
    public void setListener(ToAlertDialogFragment.AlertDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
