/*
 * Turns junk-scanner callbacks into RxJava signals: each non-null group found is handed to the
 * emitter as one list value, and the emitter is completed straight after. Single-item callbacks
 * are ignored, so subscribers only ever see whole group lists.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.apkscan.JunkScanner;

import io.reactivex.ObservableEmitter;

import me.drakeet.support.toast.ToastCompat;

import app.sdk.core.report.ReportHelper;

import app.sdk.core.FirstRunTracker;

import java.util.List;

/**
 * Emits the items of a found group and then completes; single items are ignored.
 */
class ListObserver implements JunkScanner.ScanCallback {
    /**
     * Receives each group's item list as a single value, not one value per item, and is completed
     * by the same callback that emits.
     */
    final ObservableEmitter emitter;
    final FileScanViewModel owner;
    ListObserver(FileScanViewModel owner, ObservableEmitter emitter){
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void onItemFound(PackageJunk item) {

    }

    @Override
    public void onGroupFound(ScanGroup group) {
        // A null group skips both the emit and the completion, so the stream stays open until a
        // later non-null group arrives.
        if (group != null) {
            List<PackageJunk> list = group.getItems();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
            }
            // The list from getItems is passed on as one onNext value, whether it is empty or not.
            emitter.onNext(list);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                FirstRunTracker.track();
                ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
                AppUtils.checkState();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger","amvajroear");
                System.out.println("hahaha");
                ReportHelper.report(null);
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            }
            // Completion follows the first emitted group, so with an emitter from
            // Observable.create any later group's onNext is dropped once this has run.
            emitter.onComplete();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ReportHelper.report(null);
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                AppUtils.checkState();
                DebugLog.log("joajfger","amvajroear");
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
            }
        }
    }
}
