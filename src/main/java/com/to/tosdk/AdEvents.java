package com.to.tosdk;

import android.content.Context;

/**
 * Hooks of the SDK's ad side.
 */
public class AdEvents {

    /**
     * The ad module the SDK starts once consent is given (ServerSettings.setAdListener).
     */
    public interface AdEventListener {
        void onInit(Context context, AdSlot adSlot);

        boolean isSupported();

        void onRelease();
    }
}
