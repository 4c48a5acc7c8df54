/*
 * Contract for a scan meant to run on a worker thread, which reports results per package and per
 * group through a callback.
 */
package com.aldenex.wifimaster.apkscan;

import androidx.annotation.WorkerThread;

import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;

public interface JunkScanner {
    @WorkerThread
    void scan(ScanCallback callback);

    interface ScanCallback {
        void onItemFound(PackageJunk packageJunk);

        void onGroupFound(ScanGroup group);
    }
}
