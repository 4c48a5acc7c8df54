/*
 * Shows a bottom-anchored, full-width confirmation dialog with a title, an HTML message and two
 * buttons. Callers fill a DialogBuilder and pass it to showBuilder, either directly or through
 * showWithTitle, showWithOptions or DialogBuilder.show. showBuilder stores the builder as a JSON
 * string in the fragment arguments and keeps the listener in a field. When the view is created,
 * the builder is read back from the arguments and copied onto the bound text views. A button click
 * calls the listener and then dismisses, and onDismiss drops the listener so nothing fires after
 * the dialog has gone.
 */
package com.aldenex.wifimaster.ve.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.JsonConverter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class AlertDialogFragment extends BaseDialogFragment {

    /**
     * Argument key under which setBuilder stores the builder JSON and onViewCreated reads it back.
     */
    private static final String BUILDER_KEY = "key_builder";

    /**
     * These four views are filled in by AlertDialogFragment_ViewBinding; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_tips)
    TextView mTipsTv;
    @BindView(R.id.tv_no)
    TextView mNegativeTv;
    @BindView(R.id.tv_yes)
    TextView mPositiveTv;

    /**
     * Assigned only in onViewCreated from the arguments, so it stays null until the view exists,
     * even when setBuilder was already called.
     */
    private DialogBuilder builder;
    /**
     * Held only in memory, not in the arguments, so a fragment the framework recreates from its
     * arguments has no listener and its buttons just dismiss.
     */
    private DialogListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    protected int getThemeResId() {
        return R.style.CustomBottomDialogAnim;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Reads the builder parsed in onViewCreated, so it answers false while that builder is still
     * null and otherwise follows its cancelable flag.
     */
    @Override
    protected boolean shouldCancel() {
        return builder != null && builder.cancelable;
    }

    /**
     * Bound to tv_no. The listener runs before the dismiss, so it can still use the fragment; with
     * a null listener the click only closes the dialog.
     */
    @OnClick(R.id.tv_no)
    public void onNegativeClick() {
        if (listener != null) {
            listener.onNegative();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
        }
        // Allowing state loss lets the dismiss go through even after the host has saved its state,
        // instead of throwing.
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getContext();
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }
    }

    /**
     * Bound to tv_yes, with the same order as onNegativeClick: callback first, then dismiss.
     */
    @OnClick(R.id.tv_yes)
    public void onPositiveClick() {
        if (listener != null) {
            listener.onPositive();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        dismissAllowingStateLoss();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            AppUtils.getContext();
        }
    }

    /**
     * Runs on every close path, including button clicks and cancels. Clearing the listener after
     * super.onDismiss keeps a late click from calling back and stops the fragment from holding the
     * caller's listener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        if (listener != null) {
            listener = null;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.getContext();
                System.out.println("hahaha");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dp2px(32.0F);
            }
        }
    }

    /**
     * The title argument becomes the builder's message, so it appears in the tips view and is
     * parsed as HTML, while the title view keeps its layout text; the dialog is cancelable.
     */
    public static void showWithTitle(FragmentManager manager, String title,
                                     DialogListener listener) {
        showWithOptions(manager, title, true, listener);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
    }

    /**
     * Builds a message-only builder with the given cancelable flag; the positive and negative
     * texts stay null, so both buttons keep their layout labels.
     */
    public static void showWithOptions(FragmentManager manager, String title,
                                       boolean cancelable, DialogListener listener) {
        DialogBuilder builder = new DialogBuilder().setMessage(title)
                .setCancelable(cancelable);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        showBuilder(manager, builder, listener);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Order matters: setBuilder must write the arguments before show attaches the fragment, and
     * the listener must be in place before a button can be clicked. Showing goes through the base
     * class's show(manager).
     */
    public static void showBuilder(FragmentManager manager, DialogBuilder builder,
                                   DialogListener listener) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        dialog.setBuilder(builder);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        dialog.setListener(listener);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.getContext();
        }
        dialog.show(manager);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.getContext();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Replaces the arguments with a new bundle that holds only the builder JSON. The string is
     * taken at this call, so later changes to the same builder object never reach this dialog.
     */
    public void setBuilder(DialogBuilder builder) {
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getContext();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
        bundle.putString(BUILDER_KEY, JsonConverter.toJson(builder));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            AppUtils.getContext();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        setArguments(bundle);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            System.out.println("hahaha");
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getContext();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
    }

    /**
     * Needs the arguments written by setBuilder, since the builder is rebuilt from that JSON
     * rather than from any object passed in.
     */
    @Override
    protected void onViewCreated(View view) {
        // The builder travels through the arguments as JSON
        builder = JsonConverter.fromJson(getArguments().getString(BUILDER_KEY),
                DialogBuilder.class);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.getContext();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
        }
        // When no builder comes back, every view keeps its layout text and setCancelable is
        // skipped.
        if (builder == null) {
            return;
        }
        // Each text is applied only when it is non-empty, so a null or empty value keeps the
        // layout default; for example, a builder with only setMessage called keeps the default
        // title and both button labels.
        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTv.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            // The message is parsed as HTML, so tags such as bold render, and a literal '<' or '&'
            // in plain text must be escaped.
            mTipsTv.setText(Html.fromHtml(builder.message));
        }
        if (!TextUtils.isEmpty(builder.negativeText)) {
            mNegativeTv.setText(builder.negativeText);
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            mPositiveTv.setText(builder.positiveText);
        }
        // Applies the builder's flag to the dialog itself, so back presses and outside touches
        // follow the same rule that shouldCancel reports.
        setCancelable(builder.cancelable);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the callback
     * they need.
     */
    public static class DialogListener {
        public void onPositive() {
        }

        public void onNegative() {
        }
    }

    /**
     * A fluent holder for the dialog's texts and cancel flag; every setter returns this. Its
     * fields are what setBuilder writes as JSON and what onViewCreated reads back.
     */
    public static class DialogBuilder {

        private String title;
        private String message;
        /**
         * Dialogs are cancelable unless setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String negativeText;

        public DialogBuilder setTitle(String title) {
            this.title = title;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.getContext();
                DisplayHelper.dp2px(32.0F);
                FirstRunTracker.track();
            }
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.getContext();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                DisplayHelper.dp2px(32.0F);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
            return this;
        }

        public DialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.getContext();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            return this;
        }

        public DialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.getContext();
            }
            return this;
        }

        /**
         * Shortcut for showBuilder with this builder. The builder is serialised at this call, so
         * editing it afterwards does not change the dialog already shown.
         */
        public void show(FragmentManager manager, DialogListener listener) {
            AlertDialogFragment.showBuilder(manager, this, listener);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.getContext();
                DisplayHelper.dp2px(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }
}
