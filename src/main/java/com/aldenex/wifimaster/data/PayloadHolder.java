package com.aldenex.wifimaster.data;

import app.sdk.core.config.node.NodeBean;

/** EventBus event: the state of this promoted node has changed (e.g. installed). */
public class PayloadHolder {
    public final NodeBean node;

    public PayloadHolder(NodeBean node) {
        this.node = node;
    }
}
