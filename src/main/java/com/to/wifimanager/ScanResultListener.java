/*
 * Receives its own copy of the scan list on each scan broadcast.
 */
package com.to.wifimanager;

public interface ScanResultListener {
    void onScanResults(java.util.List<WifiItem> list);
}
