package app.sdk.core.config;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;

/**
 * The speed test's download file URL: the system property "wifimaster.speedtest.url" when set (a
 * run or test points it at this machine), else "download_speed_test_url" of the app config. The
 * ping target: the system property "wifimaster.speedtest.ping", else the host of that URL property,
 * else the caller's fixed target. The ping program: the system property
 * "wifimaster.speedtest.ping.program" (e.g. the stand-in stubs/bin/ping), else the device's.
 */
public class SpeedTestConfig {

    public static final String PROPERTY_URL = "wifimaster.speedtest.url";
    public static final String PROPERTY_PING = "wifimaster.speedtest.ping";
    public static final String PROPERTY_PING_PROGRAM = "wifimaster.speedtest.ping.program";

    public static String getDownloadSpeedTestUrl() {
        String url = System.getProperty(PROPERTY_URL);
        if (!TextUtils.isEmpty(url)) return url;
        JsonElement value = AppConfigJson.get("download_speed_test_url");
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    public static String getPingHost(String fixedHost) {
        String host = System.getProperty(PROPERTY_PING);
        String url = System.getProperty(PROPERTY_URL);
        if (TextUtils.isEmpty(host) && !TextUtils.isEmpty(url)) host = Uri.parse(url).getHost();
        return TextUtils.isEmpty(host) ? fixedHost : host;
    }

    public static String getPingProgram(String deviceProgram) {
        String program = System.getProperty(PROPERTY_PING_PROGRAM);
        return TextUtils.isEmpty(program) ? deviceProgram : program;
    }
}
