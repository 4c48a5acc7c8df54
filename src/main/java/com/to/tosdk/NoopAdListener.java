/*
 * Implements AdEventListener with empty init and release callbacks while always reporting itself
 * as supported.
 */
package com.to.tosdk;

import android.content.Context;

public class NoopAdListener implements AdEvents.AdEventListener {
    @Override
    public void onInit(Context context, AdSlot adSlot) {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onRelease() {
    }
}
