/*
 * Binds the RecyclerView field of ChatCleanDetailGroupFragment to R.id.rcv_detail and clears it
 * again on unbind.
 */
package com.aldenex.wifimaster.ve.fragment.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldenex.wifimaster.R;

public class ChatCleanDetailGroupFragment_ViewBinding implements Unbinder {
    private ChatCleanDetailGroupFragment target;

    @UiThread
    public ChatCleanDetailGroupFragment_ViewBinding(ChatCleanDetailGroupFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no rcv_detail view of type RecyclerView, rather
        // than leaving the field null.
        target.mDetailRcv = Utils.findRequiredViewAsType(source, R.id.rcv_detail, "field 'mDetailRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatCleanDetailGroupFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailRcv = null;
    }
}
