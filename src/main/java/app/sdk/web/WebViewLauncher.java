package app.sdk.web;

import android.app.Activity;
import android.text.TextUtils;

import com.aldenex.wifimaster.ve.ay.WebViewActivity;

/**
 * Opens a web page (agreement, privacy policy) in the app's WebViewActivity.
 */
public class WebViewLauncher {

    /**
     * WebViewActivity has a single look, so showTitle changes nothing.
     */
    public static void open(Activity activity, String url, String title, boolean showTitle) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        WebViewActivity.start(activity, url, title);
    }
}
