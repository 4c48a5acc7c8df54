package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.Build;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.filescan.SizeListener;

import io.reactivex.ObservableEmitter;

import me.drakeet.support.toast.ToastCompat;

import app.sdk.core.report.ReportHelper;

import app.sdk.core.FirstRunTracker;

/**
 * Adds each scanned file to the view model and completes the emitter once the size scan ends.
 */
class TrafficObserver implements SizeListener {
    final ObservableEmitter emitter;
    final ChatCleanerViewModel model;
    TrafficObserver(ChatCleanerViewModel model, ObservableEmitter emitter){
        this.model = model;
        this.emitter = emitter;
    }

    @Override
    public void onItem(FileInfo info) {
        // Each file's length is added to cleanedSize, so the field is a running sum that grows
        // once per item and is never reset here.
        model.cleanedSize += info.getLength();

    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
        Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
        DebugLogger.log("cjaormcoj,vjhogjari");
        System.out.println("kpopkcmlrj");
        ReportHelper.report(null);
        DebugLog.log("joajfger","amvajroear");
        FirstRunTracker.track();
        System.out.println("hahaha");
        ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
    }
        // The item is posted after the sum is updated, so anyone reading cleanedSize on this
        // update already sees the item counted.
        model.itemLiveData.postValue(info);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            System.out.println("kpopkcmlrj");
            AppUtils.checkState();
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger","amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
    }

    @Override
    public void onSize(long size) {
        // Only a positive size publishes the cleaned size and the total; zero or a negative value
        // skips both posts.
        if (size > 0) {
            model.cleanedSizeLiveData.postValue(size);
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                System.out.println("hahaha");
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
                AppUtils.checkState();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLog.log("joajfger","amvajroear");
                DisplayHelper.dpToPx(32.0F);
            }
            // The total is posted after the cleaned size, and both come before the emitter
            // completes.
            model.postTotalSize();
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                DisplayHelper.dpToPx(32.0F);
                AppUtils.checkState();
            }
        }
        // Completion happens on every call, even when the size is not positive, so an empty scan
        // still ends the stream instead of leaving it open.
        emitter.onComplete();
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null,"i0kr98vare",Toast.LENGTH_LONG);
        }
    }
}
