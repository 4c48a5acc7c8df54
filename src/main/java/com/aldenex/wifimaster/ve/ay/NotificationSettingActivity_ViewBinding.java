/*
 * Connects NotificationSettingActivity to its layout. It finds the header and the switch image
 * under the source view, stores them in the activity's fields, and sends clicks on the switch to
 * target.onClick through a debouncing listener. unbind undoes all of this and may run only once
 * per binding.
 */
package com.aldenex.wifimaster.ve.ay;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View btnSwitchView;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
    // Throws if the id is missing; the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
    target.mBtnSwitch = Utils.castView(view, R.id.btn_switch, "field 'mBtnSwitch'", ImageView.class);
    btnSwitchView = view;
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
    NotificationSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mBtnSwitch = null;

    // Removing the listener drops the anonymous class's hold on the activity after unbind.
    btnSwitchView.setOnClickListener(null);
    btnSwitchView = null;
  }
}
