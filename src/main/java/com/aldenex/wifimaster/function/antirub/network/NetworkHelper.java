package com.aldenex.wifimaster.function.antirub.network;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aldenex.wifimaster.antirub.discovery.DiscoveryTask;

import java.util.Objects;

/**
 * The current Wi-Fi network as the LAN scan sees it: this device's address and the prefix length.
 * Two helpers describing the same network are equal and hash alike, so the hash tells whether the
 * network has changed.
 */
public class NetworkHelper {

    public String ip = "0.0.0.0";
    public int cidr = 24;
    public String bssid;
    public DiscoveryTask scanTask;

    private final WifiManager wifiManager;

    public NetworkHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Re-reads address, prefix and access point from the Wi-Fi connection. */
    @SuppressWarnings("deprecation")
    public void refresh() {
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        ip = longToIp(info == null ? 0L : swap(info.getIpAddress()));
        bssid = info == null ? null : info.getBSSID();
        DhcpInfo dhcp = wifiManager == null ? null : wifiManager.getDhcpInfo();
        int prefix = dhcp == null ? 0 : Integer.bitCount(dhcp.netmask);
        cidr = prefix > 0 ? prefix : 24;
    }

    public void cancel() {
        if (scanTask != null) {
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    /** WifiManager gives addresses in network byte order read as a little-endian int. */
    private static long swap(int address) {
        return ((address & 0xffL) << 24) | ((address >> 8 & 0xffL) << 16) | ((address >> 16 & 0xffL) << 8) | (address >>> 24 & 0xffL);
    }

    public static long ipToLong(String ip) {
        String[] parts = ip == null ? new String[0] : ip.trim().split("\\.");
        if (parts.length != 4) return 0L;
        long value = 0L;
        try {
            for (String part : parts) {
                value = (value << 8) | (Integer.parseInt(part) & 0xff);
            }
        } catch (NumberFormatException e) {
            return 0L;
        }
        return value;
    }

    public static String longToIp(long ip) {
        return ((ip >> 24) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 8) & 0xff) + "." + (ip & 0xff);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkHelper)) return false;
        NetworkHelper other = (NetworkHelper) o;
        return cidr == other.cidr && Objects.equals(ip, other.ip) && Objects.equals(bssid, other.bssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ip, cidr, bssid);
    }
}
