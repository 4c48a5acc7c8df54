/*
 * Parses scheduling settings from JSON into a ScheduleSettings object that load publishes into one
 * static field. The getters read that field and supply their own fallbacks while nothing has
 * loaded. Those fallbacks differ from the defaults a load applies to missing keys, so the first
 * successful load can change values the JSON never mentions.
 */
package app.adconfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleConfig {
    private static ScheduleSettings settings;

    public static class ScheduleSettings {
        public boolean switchOn;
        public int count;
        public int interval;
        public boolean auto;
        public boolean autoSpeed;  // 自动调节速度开关
        public boolean notificationResident;  // 通知栏常驻开关
    }

    /**
     * A parse failure leaves the previously loaded settings, or the fallback values, in place.
     */
    public static void load(String json) {
        ScheduleSettings scheduleSettings = null;
        try {
            scheduleSettings = new ScheduleSettings();

            JSONObject object = new JSONObject(json);
            // switch, count, interval and auto default to off or 0 when absent, while auto_speed
            // and notification_resident default to 1, which means on. Example: loading {"count":3}
            // gives count 3, interval 0, auto off, and autoSpeed and notificationResident true.
            scheduleSettings.switchOn = object.optInt("switch", 0) == 1;
            scheduleSettings.count = object.optInt("count");
            scheduleSettings.interval = object.optInt("interval");
            scheduleSettings.auto = object.optInt("auto") == 1;
            scheduleSettings.autoSpeed = object.optInt("auto_speed", 1) == 1;
            scheduleSettings.notificationResident = object.optInt("notification_resident", 1) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        settings = scheduleSettings;
    }

    public static int getInterval() {
        // 30 applies only before any successful load; after one, a missing interval reads as 0.
        return null == settings ? 30 : settings.interval;
    }

    public static boolean isSwitchOn() {
        return null != settings && settings.switchOn;
    }

    public static int getCount() {
        return null == settings ? 0 : settings.count;
    }

    public static boolean isAutoEnabled() {
        return null != settings && settings.auto;
    }

    public static boolean isAutoSpeedEnabled() {
        return null == settings ? true : settings.autoSpeed;
    }

    /**
     * Returns false before any load, yet true after loading JSON that omits notification_resident.
     */
    public static boolean isNotificationResident() {
        return null != settings && settings.notificationResident;
    }
}
