/*
 * Holds dialog display limits parsed from JSON in a single static instance that load replaces
 * wholesale. The getters read that instance and report off and zero limits until a load succeeds.
 */
package app.adconfig;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogConfig {
    private boolean dialogSwitchOn;
    private int limitIntervalMins;
    private int limitCount;

    private static DialogConfig instance;

    /**
     * An empty string or malformed JSON returns without touching the current instance, so
     * previously loaded limits survive. Missing keys parse as 0, and only a dialogSw of 1 turns
     * the dialog on.
     */
    public static void load(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            DialogConfig info = new DialogConfig();

            info.dialogSwitchOn = object.optInt("dialogSw") == 1;
            info.limitIntervalMins = object.optInt("limitIntervalMins");
            info.limitCount = object.optInt("limitCount");

            // The new object is assigned only after all three fields are set, so a failed parse
            // never replaces the instance with a partly filled one.
            instance = info;
        } catch (JSONException e) {
        }
    }

    public static boolean isDialogSwitchOn() {
        return null != instance && instance.dialogSwitchOn;
    }

    public static int getLimitIntervalMins() {
        return null != instance ? instance.limitIntervalMins : 0;
    }

    public static int getLimitCount() {
        return null != instance ? instance.limitCount : 0;
    }
}
