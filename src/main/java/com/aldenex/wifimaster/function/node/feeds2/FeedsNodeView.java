/*
 * Contract each feeds popup variant implements: build a view for a node and position, then handle
 * show, report, click, misclick and close events.
 */
package com.aldenex.wifimaster.function.node.feeds2;

import android.view.View;

import app.sdk.core.config.node.NodeBean;

public interface FeedsNodeView {
    View createView(NodeBean node, String positionId);

    void onShow();

    void onShowWithSource(String positionId);

    void onDownloadFailed();

    void onShowReport(String positionId);

    void onClick();

    void onMisclick();

    void onClose();
}
