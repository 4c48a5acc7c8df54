/*
 * Builds network items either from scan results or from the live connection, and derives what the
 * detail page shows from them. Scan-built items carry the capabilities string, which drives
 * isEncrypt, isWep, security and the key setup WifiController.connect picks. Connection-built
 * items carry link speed and IP and are marked connected. WifiController merges the two kinds by
 * copying fields across.
 */
package com.to.wifimanager;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A network from a scan result or from the current connection. */
public class Wifi implements WifiItem {

    private static final long serialVersionUID = 1L;

    String ssid;
    String bssid;
    /**
     * Never null, so the contains checks below need no null test; an empty string reads as an open
     * network.
     */
    String capabilities = "";
    int level;
    int frequency;
    boolean connected;
    int linkSpeed;
    int ipAddress;

    static Wifi of(ScanResult result) {
        Wifi wifi = new Wifi();
        wifi.ssid = result.SSID;
        wifi.bssid = result.BSSID;
        wifi.capabilities = result.capabilities == null ? "" : result.capabilities;
        wifi.level = result.level;
        wifi.frequency = result.frequency;
        return wifi;
    }

    static Wifi of(WifiInfo info) {
        Wifi wifi = new Wifi();
        // The connection SSID arrives wrapped in quotes, unlike scan results, so it is unquoted to
        // match them by plain equality.
        wifi.ssid = unquote(info.getSSID());
        wifi.bssid = info.getBSSID();
        wifi.level = info.getRssi();
        wifi.frequency = info.getFrequency();
        wifi.linkSpeed = info.getLinkSpeed();
        wifi.ipAddress = info.getIpAddress();
        wifi.connected = true;
        return wifi;
    }

    static String unquote(String ssid) {
        // Only a matching pair is stripped: a lone quote character, or a name quoted at one end
        // only, comes back unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @Override
    public String SSID() {
        return ssid;
    }

    @Override
    public String name() {
        // A network with an empty SSID is shown by its BSSID.
        return TextUtils.isEmpty(ssid) ? bssid : ssid;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isEncrypt() {
        return capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("EAP") || capabilities.contains("SAE");
    }

    boolean isWep() {
        return capabilities.contains("WEP");
    }

    String security() {
        // A capabilities string may list several schemes, so the strongest is tested first; e.g.
        // one holding both WPA2 and PSK reads as WPA2 PSK.
        if (capabilities.contains("SAE")) return "WPA3";
        if (capabilities.contains("EAP")) return "802.1x EAP";
        if (capabilities.contains("WPA2")) return "WPA2 PSK";
        if (capabilities.contains("PSK")) return "WPA PSK";
        if (capabilities.contains("WEP")) return "WEP";
        return "无";
    }

    @Override
    public List<Arg> createArgsList(Context context) {
        List<Arg> args = new ArrayList<>();
        args.add(new Arg("网络名称", name()));
        args.add(new Arg("信号强度", level + " dBm"));
        args.add(new Arg("加密方式", security()));
        if (frequency > 0) {
            // Above 4900 MHz counts as 5GHz, e.g. 5180 gives 5GHz and 2437 gives 2.4GHz; a
            // frequency of 0 adds no row.
            args.add(new Arg("频段", frequency > 4900 ? "5GHz" : "2.4GHz"));
        }
        if (!TextUtils.isEmpty(bssid)) {
            args.add(new Arg("MAC地址", bssid));
        }
        if (connected) {
            args.add(new Arg("连接速度", linkSpeed + " Mbps"));
            // The first octet sits in the lowest byte, e.g. 0x0101A8C0 prints 192.168.1.1.
            args.add(new Arg("IP地址", String.format(Locale.US, "%d.%d.%d.%d", ipAddress & 0xff,
                    (ipAddress >> 8) & 0xff, (ipAddress >> 16) & 0xff, (ipAddress >>> 24) & 0xff)));
        }
        return args;
    }

    @Override
    public String toString() {
        return "Wifi{" + ssid + ", " + level + "dBm" + (connected ? ", connected" : "") + "}";
    }
}
