/*
 * Second-chance consent dialog, shown by StatementDialog after the user disagrees. It uses the
 * static StatementDialog.listener and clears it after reporting, so agree or close reaches that
 * listener at most once. Agree forwards onAgreed(true) and dismisses. Close forwards
 * onStatementClosed, dismisses, and finishes the host activity. Its body text carries two tappable
 * links that open the user agreement and privacy pages through WebViewLauncher, using URLs
 * resolved by StatementHelper.
 */
package com.to.tosdk.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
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

public class RetainStatementDialog extends BaseDialogFragment implements View.OnClickListener {

    public static void show(FragmentManager fragmentManager) {
        RetainStatementDialog dialog = new RetainStatementDialog();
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
        // A positive StatementHelper.retainLayoutOverride (copied from config.maxRetries in
        // StatementHelper.init) replaces the default layout; 0 or a negative value keeps it.
        int layoutOverride = StatementHelper.retainLayoutOverride;
        if (layoutOverride > 0) {
            return layoutOverride;
        }
        return R.layout.to_dialog_app_statement_retain;
    }

    @Override
    public boolean isCancelableOutside() {
        // Taps outside don't dismiss, so the user has to choose one of the two buttons.
        return false;
    }

    @Override
    protected boolean hasDimBackground() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped, so one press cannot fire the listener
        // twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_agree) {
            if (StatementDialog.listener != null) {
                StatementDialog.listener.onAgreed(true);
                // Clearing the shared listener keeps a later tap from reporting the outcome again.
                StatementDialog.listener = null;
            }
            dismiss();
        } else if (v.getId() == R.id.btn_close) {
            if (StatementDialog.listener != null) {
                StatementDialog.listener.onStatementClosed();
                StatementDialog.listener = null;
            }
            dismiss();
            // Closing also ends the host activity, when the base class holds one.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        TextView jumpView = view.findViewById(R.id.tv_statement_jump);

        String text = getString(R.string.to_wd_statement_retain);
        SpannableString spannableString = new SpannableString(text);
        String userAgreementText = getString(R.string.to_user_agreement);
        String privacyText = getString(R.string.to_privacy_policy);
        // Each span starts where its label first appears in the text. For example, a label found
        // at index 10 with length 4 covers 10 to 14.
        int agreementStart = text.indexOf(userAgreementText);
        int privacyStart = text.indexOf(privacyText);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openWebView(StatementHelper.getUserAgreementUrl(), getString(R.string.to_user_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets only the color and skips the default drawing, so the links show in blue
                // without an underline.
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
        // A transparent highlight hides the tint LinkMovementMethod draws on a pressed span.
        jumpView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        jumpView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openWebView(String url, String title) {
        WebViewLauncher.open(activity, url, title, true);
    }
}
