/*
 * Bridges CleanItemManager's size callbacks into an RxJava emitter and a ChatCleanerViewModel's
 * fields. onItem feeds each found item to the view model, and onTotal ends the stream with one
 * value. Nothing here resets cleanedSize, so a second scan through the same view model adds to the
 * earlier sum unless it is cleared elsewhere.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.Build;
import android.widget.Toast;

import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.chatclean.CleanItemManager;
import com.aldenex.wifimaster.chatclean.FileInfo;

import io.reactivex.ObservableEmitter;

import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

class ScanResultCallback implements CleanItemManager.SizeCallback {

    /**
     * Raw-typed emitter for the Observable that receives the total; it is held only so onTotal can
     * finish it.
     */
    final ObservableEmitter emitter;
    final ChatCleanerViewModel outer;

    ScanResultCallback(ChatCleanerViewModel outer, ObservableEmitter emitter) {
        this.outer = outer;
        this.emitter = emitter;
    }

    @Override
    public void onItem(FileInfo info) {
        // Adds each item's length to cleanedSize, so that field holds a running sum of lengths.
        outer.cleanedSize += info.getLength();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // postValue can be called from whatever thread the manager reports on. If several items
        // arrive before the main thread runs, observers see only the latest one.
        outer.lastItemLiveData.postValue(info);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.setTextSize(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
    }

    @Override
    public void onTotal(long total) {
        // Emits the total the manager reports, which is separate from the running cleanedSize sum
        // built in onItem.
        emitter.onNext(total);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        // Completes right after the single value. RxJava drops any later onNext on this emitter,
        // so a repeated onTotal reaches no subscriber.
        emitter.onComplete();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.setTextSize(32.0F);
            System.out.println("hahaha");
        }
    }
}
