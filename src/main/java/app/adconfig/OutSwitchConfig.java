/*
 * Keeps five switch and limit values, parsed from JSON, in one private mutable holder. load
 * overwrites the holder field by field, and the public getters read it directly. Before any load,
 * every value is false or 0.
 */
package app.adconfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class OutSwitchConfig {
    private static final OutSwitchState state = new OutSwitchState();

    public static boolean isSwitchOn() {
        return state.sw;
    }

    public static boolean isOutSwitchOn() {
        return state.outSw;
    }

    public static int getOutInterval() {
        return state.outInterval;
    }

    /**
     * Only the JSONObject constructor can throw here, because optInt returns 0 for missing keys,
     * so malformed input changes no field and the previous values stay. A successful load resets
     * any missing key to 0 or off, and only 1 turns sw or out_sw on.
     */
    protected static void load(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            state.sw = jsonObject.optInt("sw") == 1;
            state.percent = jsonObject.optInt("percent");

            state.outSw = jsonObject.optInt("out_sw") == 1;
            state.outInterval = jsonObject.optInt("out_interval");

            state.install = jsonObject.optInt("install");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int getPercent() {
        return state.percent;
    }

    public static int getInstallCount() {
        return state.install;
    }

    private static class OutSwitchState {
        private boolean sw;
        private int percent;

        private boolean outSw;
        private int outInterval;

        private int install;
    }
}
