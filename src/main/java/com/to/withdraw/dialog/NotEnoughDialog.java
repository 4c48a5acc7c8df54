/*
 * Shows a centred dialog with four texts and one button. Each text starts from a string resource
 * and is replaced by the matching remote config value when that value is non-empty. The button
 * dismisses the dialog and sends a local "action_wd_exit" broadcast. A tap on the view with id
 * ll_root only dismisses it.
 */
package com.to.withdraw.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.to.base.common.DisplayHelper;
import com.to.tosdk.R;

import sdk.core.base.config.AdConfigManager;
import sdk.core.base.dialog.BaseCenterDialog;

public class NotEnoughDialog extends BaseCenterDialog implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.to_dialog_withdraw_not_enough;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return DisplayHelper.DIALOG_WIDTH;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    /**
     * Handles three kinds of tap: the button, the ll_root view and the rl_content area. A tap on
     * rl_content matches neither branch, so it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_earn_more) {
            dismiss();
            // LocalBroadcastManager delivers "action_wd_exit" only to receivers registered for it
            // in this process; the dialog itself has no receiver for it.
            LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action_wd_exit"));
        } else if (v.getId() == R.id.ll_root) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The four texts are resolved first and then applied to their views, so the config only
        // needs to be read once per view creation.
        super.onViewCreated(view, savedInstanceState);
        String notEnoughText = getString(R.string.to_wd_sorry_active_not_enough);
        String tipsTitle = getString(R.string.to_wd_game_tips);
        String tipsContent = getString(R.string.to_wd_active_full_tips);
        String btnText = getString(R.string.to_wd_continue_game);
        // A null config keeps all four resource defaults. Otherwise each field is checked on its
        // own, and TextUtils.isEmpty treats null the same as "". For example, a config with only
        // continueText set changes only the button label.
        if (AdConfigManager.getConfig() != null) {
            if (!TextUtils.isEmpty(AdConfigManager.getConfig().notEnoughText)) {
                notEnoughText = AdConfigManager.getConfig().notEnoughText;
            }
            if (!TextUtils.isEmpty(AdConfigManager.getConfig().gameTipsTitle)) {
                tipsTitle = AdConfigManager.getConfig().gameTipsTitle;
            }
            if (!TextUtils.isEmpty(AdConfigManager.getConfig().activeFullText)) {
                tipsContent = AdConfigManager.getConfig().activeFullText;
            }
            if (!TextUtils.isEmpty(AdConfigManager.getConfig().continueText)) {
                btnText = AdConfigManager.getConfig().continueText;
            }
        }
        TextView tvNotEnough = view.findViewById(R.id.tv_not_enough);
        tvNotEnough.setText(notEnoughText);
        TextView tvTipsTitle = view.findViewById(R.id.tv_tips_title);
        tvTipsTitle.setText(tipsTitle);
        TextView tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText(tipsContent);
        TextView btnEarnMore = view.findViewById(R.id.btn_earn_more);
        btnEarnMore.setText(btnText);
        btnEarnMore.setOnClickListener(this);
        // Both the root view and rl_content are routed to onClick. A tap inside rl_content hits
        // that view first and is ignored, so only taps outside the content reach the root view.
        view.setOnClickListener(this);
        view.findViewById(R.id.rl_content).setOnClickListener(this);
    }

    /**
     * Builds a new instance on every call and shows it through the base dialog's
     * show(FragmentManager).
     */
    public static void showDialog(FragmentManager fragmentManager) {
        NotEnoughDialog notEnoughDialog = new NotEnoughDialog();
        notEnoughDialog.show(fragmentManager);
    }
}
