/*
 * Checks that a scene whose stored entry names another scene in the b5 field gets that other
 * scene's ad id. The splash and result scenes point at each other in the SDK's ad-config
 * preferences. Asking for splash must return result-id, so the link is followed, and the mutual
 * link still ends in an answer.
 */
package app.sdk.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.LruCache;

import com.to.tosdk.AdHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** AdConfigHelper's scene config: a scene that shares another scene's ads gets that scene's ad id. */
@RunWith(RobolectricTestRunner.class)
public class AdSceneSharingTest {

    @After
    public void clearCaches() {
        // AdConfigHelper is a singleton, so its configCache and switchCache are emptied to keep
        // parsed scenes from reaching other tests.
        AdConfigHelper helper = AdConfigHelper.getInstance();
        ReflectionHelpers.<LruCache<?, ?>>getField(helper, "configCache").evictAll();
        ReflectionHelpers.<Map<?, ?>>getField(helper, "switchCache").clear();
    }

    @Test
    public void scenesSharingEachOtherGiveTheSharedScenesAdId() {
        // As refreshAdConfig stores the server's scenes: a JSON array of entries per scene.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_name_tosdk_ad_config", Context.MODE_PRIVATE)
                .edit()
                .putString("splash", "[{\"b5\":\"result\",\"type\":\"1\",\"value\":\"splash-id\"}]")
                .putString("result", "[{\"b5\":\"splash\",\"type\":\"1\",\"value\":\"result-id\"}]")
                .commit();
        // A one-slot array lets the anonymous callback write the result. The assert straight after
        // the call relies on requestAdId answering before it returns.
        final String[] adId = {null};
        AdHelper.requestAdId("splash", new AdHelper.AdIdCallback() {
            @Override
            public void onSuccess(String id) {
                adId[0] = id;
            }

            @Override
            public void onFailure(String msg) {
                // The failure is stored as text, so a failed assertion shows the message.
                adId[0] = "failure: " + msg;
            }
        });
        assertEquals("result-id", adId[0]);
    }
}
