/*
 * Finds video files in per-app video cache locations, shows them grouped by app, and deletes the
 * ones the user selected. loadJunkGroups runs VideoCacheScanTask inside an Observable. It maps
 * each app's cache paths through the recursive scanFile into a JunkGroup and publishes the list to
 * junkGroups, followed by an EventBus record carrying the total selected size. deleteSelected
 * works on that same published list, so it only does something after a load has produced groups;
 * with none loaded it reports 0. It removes selected files from disk and from the groups in place,
 * posts each removed file, and publishes the freed byte count and a second record.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.MediaTypes;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayUtils;
import com.aldenex.wifimaster.apkscan.JunkScanner;
import com.aldenex.wifimaster.apkscan.VideoCacheScanTask;
import com.aldenex.wifimaster.data.TimedLabelRecord;
import com.aldenex.wifimaster.clean.rubbish.JunkFile;
import com.aldenex.wifimaster.clean.rubbish.JunkGroup;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import helper.base.common.view.ViewHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State is exposed as LiveData fields that the UI observes; the methods push new values into them
 * and do not return results.
 */
public class ShortVideoJunkViewModel extends ViewModel {
    /**
     * deleteSelected edits the lists inside this value in place and never sets a new value, so
     * observers learn about removals through removedFile.
     */
    public final MutableLiveData<List<JunkGroup>> junkGroups;
    /**
     * Bytes freed by the most recent deleteSelected, counting only files whose deletion succeeded.
     */
    public final MutableLiveData<Long> freedSize;
    /**
     * Accumulator reset at the start of each deleteSelected run and written from inside the
     * Observable's subscribe.
     */
    public long totalSelectedSize;
    /**
     * Posted once for each file removed from a group; postValue can merge rapid posts, so an
     * observer may see only the last file of a burst.
     */
    public final MutableLiveData<JunkFile> removedFile;

    /**
     * Holds the load subscriptions so that clearing the ViewModel stops pending scans from writing
     * into LiveData.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ShortVideoJunkViewModel() {
        junkGroups = new MutableLiveData<>();
        freedSize = new MutableLiveData<>();
        removedFile = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /**
     * Scans for video cache, builds one JunkGroup per package and publishes the list. Each call
     * starts a new subscription, disposed when the ViewModel is cleared.
     */
    public void loadJunkGroups() {
        // Each call adds another subscription, so two quick calls start two scans, and the later
        // result to arrive replaces the earlier one.
        disposables.add(Observable.create(new ObservableOnSubscribe<List<PackageJunk>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageJunk>> emitter) throws Exception {
                VideoCacheScanTask scanner = new VideoCacheScanTask();
                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(PackageJunk junk) {
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        // The whole package list is emitted once and the stream then completes, so
                        // only the first group reported by the scanner reaches the map step.
                        emitter.onNext(group.getItems());
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            DisplayUtils.dpToPx(32.0F);
                            System.out.println("hahaha");
                        }
                        emitter.onComplete();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                        }
                    }
                });
            }
        }).map(new Function<List<PackageJunk>, List<JunkGroup>>() {
            @Override
            public List<JunkGroup> apply(List<PackageJunk> packageJunks) throws Exception {
                List<JunkGroup> junkGroupsTemp = new ArrayList<>();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    DisplayUtils.dpToPx(32.0F);
                    ViewHelper.update();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
                // Each PackageJunk becomes one JunkGroup named by its package and app name, in the
                // scanner's order.
                for (PackageJunk packageJunk : packageJunks) {
                    JunkGroup group = new JunkGroup(packageJunk.getPackageName(), packageJunk.getAppName());
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                    }
                    for (RubbishEntity entity : packageJunk.getItems()) {
                        File file = new File(entity.filePath);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DisplayUtils.dpToPx(32.0F);
                            System.out.println("hahaha");
                            ReportHelper.report(null);
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("kpopkcmlrj");
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        // An entity path may be a directory or a single file; scanFile handles
                        // both and adds only video files to the group.
                        scanFile(file, group);
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ReportHelper.report(null);
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                    }
                    // Marked checked and added even when no video file was found, so empty groups
                    // reach the list.
                    group.setChecked(true);
                    if (Build.VERSION.SDK_INT < 21) {
                        ViewHelper.update();
                        DisplayUtils.dpToPx(32.0F);
                    }
                    junkGroupsTemp.add(group);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayUtils.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.refresh();
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
                return junkGroupsTemp;
            }
        }).compose(new SchedulerTransformer())
                .subscribe(new Consumer<List<JunkGroup>>() {
                    @Override
                    public void accept(List<JunkGroup> junkDirs) throws Exception {
                        // setValue only works on the main thread, so this depends on
                        // SchedulerTransformer delivering results there.
                        junkGroups.setValue(junkDirs);
                        // The record carries the total selected size of the groups just set, and
                        // false marks it as a scan result rather than a post-deletion update.
                        EventBus.getDefault()
                                .post(new TimedLabelRecord("key_main_entry_short_video", getSelectedSize(), false));
                    }
                }));
    }

    /**
     * Adds up each group's selected size from the current LiveData value and returns 0 when
     * nothing is loaded; for example, groups with 100 and 250 selected bytes give 350.
     */
    private long getSelectedSize() {
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
        }
        long result = 0;
        if (junkGroups.getValue() != null && junkGroups.getValue().size() > 0) {
            for (JunkGroup junkGroup : junkGroups.getValue()) {
                result += junkGroup.getSelectedSize();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayUtils.dpToPx(32.0F);
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ViewHelper.update();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                }
            }
        }
        return result;
    }

    public void deleteSelected() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Reset so that each run reports only the bytes it freed itself.
                totalSelectedSize = 0;
                if (junkGroups.getValue() != null && junkGroups.getValue().size() > 0) {
                    for (JunkGroup junkGroup : junkGroups.getValue()) {
                        Iterator<JunkFile> iterator = junkGroup.getItems().iterator();
                        while (iterator.hasNext()) {
                            JunkFile junkFile = iterator.next();
                            // A selected file is removed from its group even when deletion fails,
                            // but only successful deletions count: if a 10 MB and a 5 MB file are
                            // selected and the second fails, 10 MB is reported and both leave the
                            // list.
                            if (junkFile.selected) {
                                if (FileSizeFormatter.deleteFile(junkFile.name)) {
                                    totalSelectedSize += junkFile.size;
                                }
                                // Removing through the iterator lets the list shrink while it is
                                // walked; removing from the list directly inside this loop would
                                // throw ConcurrentModificationException.
                                iterator.remove();
                                // postValue rather than setValue, because this runs inside
                                // subscribe, which may not be on the main thread.
                                removedFile.postValue(junkFile);
                            }
                        }
                    }
                }
                emitter.onNext(totalSelectedSize);
                emitter.onComplete();
            }
        })
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long freedAmount) throws Exception {
                        // The selected size is recalculated after the removals, and true marks
                        // this record as the post-deletion update.
                        freedSize.setValue(freedAmount);
                        EventBus.getDefault()
                                .post(new TimedLabelRecord("key_main_entry_short_video", getSelectedSize(), true));
                    }
                });
    }

    /**
     * Walks the tree depth-first and adds every video file at any depth to the group, created with
     * the flag true.
     */
    private void scanFile(File dir, JunkGroup group) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DisplayUtils.dpToPx(32.0F);
                ViewHelper.update();
                ReportHelper.report(null);
            }
            // listFiles() returns null for unreadable directories
            if (files != null) {
                // Recursion follows each subdirectory, so a very deep tree means an equally deep
                // call stack.
                for (File subFile : files) {
                    scanFile(subFile, group);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                    }
                }
            }
        } else {
            // 在这里根据文件类型进行分类
            if (MediaTypes.isVideoFile(dir.getAbsolutePath())) {
                // File.length gives the size in bytes, or 0 if the file has vanished since it was
                // listed.
                group.addItem(new JunkFile(dir.getAbsolutePath(), dir.length(), true));
                if (Build.VERSION.SDK_INT < 21) {
                    ViewHelper.update();
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        }
    }
}
