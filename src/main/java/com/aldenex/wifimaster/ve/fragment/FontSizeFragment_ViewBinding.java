/*
 * Binds FontSizeFragment's Lottie view into its field and routes debounced clicks on it to
 * onFontSizeClick. unbind clears the field, detaches the listener, and throws if it is called a
 * second time.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldenex.wifimaster.R;

public class FontSizeFragment_ViewBinding implements Unbinder {
  private FontSizeFragment target;

  /**
   * Kept separately so the click listener can be detached in unbind after the fragment field is
   * nulled.
   */
  private View viewLottieFontSize;

  @UiThread
  public FontSizeFragment_ViewBinding(final FontSizeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a layout lacking lottie_font_size
    // fails with a message pointing at both.
    view = Utils.findRequiredView(source, R.id.lottie_font_size, "field 'mLottieFontSize' and method 'onFontSizeClick'");
    target.mLottieFontSize = Utils.castView(view, R.id.lottie_font_size, "field 'mLottieFontSize'", LottieAnimationView.class);
    viewLottieFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mLottieFontSize = null;

    viewLottieFontSize.setOnClickListener(null);
    viewLottieFontSize = null;
  }
}
