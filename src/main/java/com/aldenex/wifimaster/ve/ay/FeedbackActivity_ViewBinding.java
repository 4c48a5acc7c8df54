/*
 * Binds the feedback screen's views and its submit click handler into a FeedbackActivity instance,
 * following the Butter Knife Unbinder pattern. The constructor looks up each required view under a
 * root view, casts it to the field's type and writes it into the activity's fields. It then wraps
 * the submit button's click in a debouncing listener that forwards to the activity's onClick.
 * unbind reverses all of this and may succeed only once per binding.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the listener installed on the submit button.
   */
  private View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    target.mEtProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'mEtProblem'", TextView.class);
    target.mEtContactDetails = Utils.findRequiredViewAsType(source, R.id.et_contact_details, "field 'mEtContactDetails'", TextView.class);
    target.mTvScreenshot = Utils.findRequiredViewAsType(source, R.id.tv_screenshot, "field 'mTvScreenshot'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mEtProblem = null;
    target.mEtContactDetails = null;
    target.mTvScreenshot = null;
    target.mSpinner = null;
    target.mRecyclerView = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
