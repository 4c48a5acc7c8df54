/*
 * First-run consent dialog of the privacy-statement flow. StatementHelper sets a static listener
 * before show. That listener hears onStatementShown when the view is built, onAgreed(true) on
 * agree and onDisagreed on disagree. Agreeing clears it. Disagreeing keeps it for
 * RetainStatementDialog, which reads the same field. The title and bundled full text include the
 * app's label, and detail text from StatementHelper takes precedence over the bundled string.
 */
package com.to.tosdk.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.base.common.AppUtils;
import com.to.tosdk.R;

import app.sdk.dialog.BaseDialogFragment;
import app.sdk.web.WebViewLauncher;

public class StatementDialog extends BaseDialogFragment implements View.OnClickListener {

    public static void show(FragmentManager fragmentManager) {
        StatementDialog dialog = new StatementDialog();
        dialog.showDialog(fragmentManager);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float getWidthRatio() {
        return 0.7f;
    }

    @Override
    protected int getLayoutId() {
        // A positive StatementHelper.layoutOverride (taken from config.count) replaces the default
        // layout.
        int layoutOverride = StatementHelper.layoutOverride;
        if (layoutOverride > 0) {
            return layoutOverride;
        }
        return R.layout.to_dialog_app_statement;
    }

    @Override
    public boolean isCancelableOutside() {
        return false;
    }

    @Override
    protected boolean hasDimBackground() {
        return true;
    }

    /**
     * Static, so it outlives the dialog instance and is shared with RetainStatementDialog;
     * whichever dialog handles agree or close sets it to null.
     */
    public static StatementListener listener;

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_agree) {
            if (listener != null) {
                listener.onAgreed(true);
                // Cleared after reporting so no later tap in either dialog repeats onAgreed.
                listener = null;
            }
            dismiss();
        } else if (v.getId() == R.id.btn_disagree) {
            if (listener != null) {
                // The listener is deliberately left set so the retain dialog can still report
                // agree or close.
                listener.onDisagreed();
            }

            // Shown with this dialog's fragment manager before this dialog is dismissed.
            RetainStatementDialog.show(getFragmentManager());
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            // Fires from onViewCreated, so the listener hears it once the view exists, before the
            // buttons are wired.
            listener.onStatementShown();
        }
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_disagree).setOnClickListener(this);
        TextView titleView = view.findViewById(R.id.tv_title);
        // labelRes is 0 when the manifest label is a literal string rather than a resource,
        // leaving appName empty in the title and full text.
        int labelRes = activity.getApplicationInfo().labelRes;
        String appName = "";
        if (labelRes != 0) {
            appName = getString(labelRes);
        }
        titleView.setText(getString(R.string.to_app_statement_title, appName));

        TextView jumpView = view.findViewById(R.id.tv_statement_jump);

        String text = getString(R.string.to_wd_statement_jump);
        SpannableString spannableString = new SpannableString(text);
        String userAgreementText = getString(R.string.to_user_agreement);
        String privacyText = getString(R.string.to_privacy_policy);
        // The span offsets come from the first occurrence of each label; see the same logic in
        // RetainStatementDialog.
        int agreementStart = text.indexOf(userAgreementText);
        int privacyStart = text.indexOf(privacyText);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebView(StatementHelper.getUserAgreementUrl(), getString(R.string.to_user_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF188BFF);
            }
        }, agreementStart, agreementStart + userAgreementText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebView(StatementHelper.getPrivacyUrl(), getString(R.string.to_privacy_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF188BFF);
            }
        }, privacyStart, privacyStart + privacyText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        jumpView.setText(spannableString);
        jumpView.setHighlightColor(Color.TRANSPARENT);
        jumpView.setMovementMethod(LinkMovementMethod.getInstance());


        TextView detailView = view.findViewById(R.id.tv_detail);
        String customText = StatementHelper.getDetailText();
        // A null or empty result from getDetailText falls back to the bundled full text formatted
        // with appName.
        detailView.setText(TextUtils.isEmpty(customText) ? getString(R.string.to_wd_statement_full, appName) : customText);
    }

    private void openWebView(String url, String title) {
        WebViewLauncher.open(activity, url, title, true);
    }

    /**
     * Must be called before show, because onViewCreated reads the listener right away.
     */
    public static void setListener(StatementListener defaultListener) {
        listener = defaultListener;
    }
}
