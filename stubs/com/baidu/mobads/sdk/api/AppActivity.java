// Stand-in for the Baidu ad/content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** The content SDK's landing-page screen; nothing is served, so it is never opened. */
public class AppActivity extends Activity {
}
