/*
 * Returns 0 as the layout id to CommonBaseActivity; nothing else changes.
 */
package com.aldenex.wifimaster.ve.ay;

import com.lib.common.base.CommonBaseActivity;

public class NoLayoutActivity extends CommonBaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }
}
