/*
 * Runs the screen that scans and cleans chat-app files. setCleanType must be called first: it
 * picks a WeChatCleaner or QqCleaner as the ChatCleanModel, and nearly every other method hands
 * work to that cleaner. loadInBackground registers a scan listener on an RxJava io thread. That
 * listener adds up found bytes into totalSizeLiveData and builds a sorted list of result rows in
 * resultItems. The scan callbacks and UI-side insertions share that list, so both go through lock.
 * startClean and cleanSelected run cleaner jobs through RxJava after resetting cleanedSize, and
 * startClean's success path pushes a fixed sequence of LiveData updates.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.rx.ResultTransformer;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.chatclean.ChatCleanModel;
import com.aldenex.wifimaster.chatclean.CleanItemManager;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.chatclean.KeyedValue;
import com.aldenex.wifimaster.chatclean.QqCleaner;
import com.aldenex.wifimaster.chatclean.WeChatCleaner;
import com.aldenex.wifimaster.filescan.ScanListener;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.constant.ChannelTypes;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds screen state as LiveData fields for observers. Values are written with postValue, which
 * works from any thread; this matters because scan callbacks and Rx subscribers write them off the
 * main thread.
 */
public class ChatCleanerViewModel extends AndroidViewModel {
    private static final String TAG = "ChatCleanerViewModel";

    /**
     * Gets the running byte total from onFound during a scan, then the cleaner's own getTotalSize
     * through postTotalSize after startClean succeeds.
     */
    public MutableLiveData<Long> totalSizeLiveData = new MutableLiveData<>();
    /**
     * Carries no payload: onProgress posts null after each re-sort, so observers should re-read
     * rows through getResultItems.
     */
    public MutableLiveData<Object> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> cleanedSizeLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> doneLiveData = new MutableLiveData<>();
    public MutableLiveData<FileInfo> itemLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Integer>> selectedIdsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> typeLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> refreshLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> completeLiveData = new MutableLiveData<>();
    /**
     * startClean posts null here first on success, before resultSizeLiveData, refreshLiveData and
     * the total size.
     */
    public MutableLiveData<Object> finishLiveData = new MutableLiveData<>();
    /**
     * Pairs the dirType passed to startClean with the size that the startClean stream delivers.
     */
    public MutableLiveData<KeyedValue<Long>> resultSizeLiveData = new MutableLiveData<>();
    public MutableLiveData<FileInfo> lastItemLiveData = new MutableLiveData<>();

    /**
     * Stays null until setCleanType picks an implementation; every delegating method below needs
     * it set.
     */
    private ChatCleanModel cleaner;
    /**
     * Holds the last value passed to setCleanType, even one that made it throw.
     */
    private int cleanType;

    /**
     * Guards resultItems between onProgress and insertResultItem. getResultItems returns a copy
     * taken under this lock.
     */
    private Object lock = new Object();
    /**
     * Sum of getLength() over every file reported to onFound; nothing in this class resets it. For
     * example, files of 1200 and 800 bytes post 1200 and then 2000.
     */
    private long totalBytes = 0;
    /**
     * Set to true when onProgress gets type 1 or type 2 inside ChannelTypes' low range. Once set,
     * they are never cleared here.
     */
    public boolean isInitialDone, isSecondStageDone;
    /**
     * Makes sure the type-2 row goes into resultItems only once, just before the first row for a
     * type outside the low range.
     */
    public boolean hasReportedError;
    /**
     * Changed inside this class only under lock; getResultItems gives callers a copy they can
     * iterate while the scan keeps sorting.
     */
    public List<BaseRecyclerAdapter.Item> resultItems = new ArrayList<>();


    /**
     * Reads cleanedSize, which startClean and cleanSelected set back to 0 before starting their
     * work.
     */
    public long getCleanedSize() {
        return cleanedSize;
    }

    /**
     * Each call adds one more ScanListener to whatever cleaner is current, so setCleanType must
     * come first. A cleaner swapped in later does not get this listener.
     */
    private void registerListener() {
        cleaner.addListener(new ScanListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFound(int type, FileInfo file) {
                // Adds up sizes across every call. postValue may merge values posted before the
                // main thread runs, so observers can skip intermediate totals and see only the
                // newest.
                totalBytes += file.getLength();
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.prepare();
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                totalSizeLiveData.postValue(totalBytes);
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
            }

            @Override
            public void onProgress(int type) {
                // The whole update and re-sort run under lock, so insertResultItem and
                // getResultItems never see the list half changed.
                synchronized (lock) {
                    // Low-range types only flip a stage flag and add no row; any other type adds a
                    // row keyed by that type.
                    if (ChannelTypes.isLowRangeType(type)) {
                        switch (type) {
                            case 1:
                                isInitialDone = true;
                                if (android.os.Build.VERSION.SDK_INT < 21) {
                                    FirstRunTracker.track();
                                }
                                break;
                            case 2:
                                isSecondStageDone = true;
                                if (android.os.Build.VERSION.SDK_INT < 21) {
                                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                                    DebugLogger.log("cjaormcoj,vjhogjari");
                                    DisplayHelper.dp2px(32.0F);
                                    DebugLog.log("joajfger", "amvajroear");
                                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                                    ReportHelper.report(null);
                                }
                                break;
                        }
                    } else {
                        // The first non-low-range type puts a type-2 row in before its own row.
                        // For example, types 5 and then 7 produce rows 2 and (3,5), and later
                        // (3,7) with no second type-2 row.
                        if (!hasReportedError) {
                            hasReportedError = true;
                            if (android.os.Build.VERSION.SDK_INT < 21) {
                                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                                System.out.println("hahaha");
                                System.out.println("kpopkcmlrj");
                                ReportHelper.report(null);
                                DebugLog.log("joajfger", "amvajroear");
                                DisplayHelper.dp2px(32.0F);
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                FirstRunTracker.track();
                            }
                            resultItems.add(BaseRecyclerAdapter.createItem(2));
                            if (android.os.Build.VERSION.SDK_INT < 21) {
                                DebugLog.log("joajfger", "amvajroear");
                                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                            }
                        }

                        // The channel type is stored as the row's value; the comparator below
                        // reads it back to order type-3 rows.
                        resultItems.add(BaseRecyclerAdapter.createItem(3, type));
                        if (android.os.Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    }

                    // Entries of type 3 are ordered by their category value, all others by their type
                    Collections.sort(resultItems, (o1, o2) -> {
                        // Worked example: rows (3,7), (2), (3,5) sort to (2), (3,5), (3,7).
                        // Collections.sort is stable, so rows with equal keys keep the order they
                        // were added in.
                        int type1, type2;
                        if (o1.getType() == 3 && o2.getType() == 3) {
                            type1 = (int) o1.getValue();
                            type2 = (int) o2.getValue();
                        } else {
                            type1 = o1.getType();
                            type2 = o2.getType();
                        }

                        // Subtraction works as a comparison here because the keys are small ints
                        // and cannot overflow.
                        return type1 - type2;
                    });
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    // Posted after the sort, so an observer that re-reads the list sees it already
                    // ordered.
                    resultLiveData.postValue(null);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                    }
                }
            }
        });
    }

    public ChatCleanerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The list is copied while lock is held, so later scan updates do not change what the caller
     * received.
     */
    public List<BaseRecyclerAdapter.Item> getResultItems() {
        synchronized (lock) {
            return new ArrayList<>(resultItems);
        }
    }

    /**
     * Package-private, with no synchronisation; startClean and cleanSelected reset it to 0.
     */
    long cleanedSize = 0;

    /**
     * Only registers the scan listener on an io thread and then completes. Nothing here starts a
     * scan or emits items, so the subscriber gets only completion.
     */
    public void loadInBackground() {
        // registerListener runs inside the Observable body, so cleaner is read on the io thread
        // and must already be set.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            registerListener();
            if (android.os.Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                System.out.println("kpopkcmlrj");
                AppUtils.prepare();
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
            }
            emitter.onComplete();
            if (android.os.Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        if (android.os.Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
    }

    public int getCleanType() {
        return cleanType;
    }


    /**
     * Returns the same ad scene whatever cleanType is.
     */
    public AdScene getNativeAdScene() {
        return AdScene.NATIVE_INTERNAL;
    }

    /**
     * Fixed like getNativeAdScene; it does not depend on the cleaner.
     */
    public AdScene getInteractionVideoAdScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    /**
     * Replaces the running total from onFound with the cleaner's own figure. It runs at the end of
     * startClean's success path.
     */
    public void postTotalSize() {
        long size = cleaner.getTotalSize();
        if (android.os.Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.prepare();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
        }
        totalSizeLiveData.postValue(size);
        if (android.os.Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Asks the cleaner whether this channel and directory pair holds nothing.
     */
    public boolean isTypeEmpty(int channelType, int dirType) {
        return cleaner.isTypeEmpty(channelType, dirType);
    }

    /**
     * Passes the Application context to the cleaner so it can build its title string.
     */
    public String getSummary() {
        return cleaner.getTitle(getApplication());
    }

    /**
     * position must be between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException. The next onProgress re-sorts the whole list, so the inserted row
     * may move to wherever its type or value sorts.
     */
    public void insertResultItem(int position, BaseRecyclerAdapter.Item item) {
        synchronized (lock) {
            resultItems.add(position, item);
        }
    }

    /**
     * Maps resultType 3 to 7 to a string resource formatted with the cleaner's entry key. Types 4
     * and 5 also depend on dirType, and any other resultType returns an empty string. Example:
     * resultType 5 with dirType 1 gives cleaner_tips_video_save.
     */
    public String getTipText(int resultType, int dirType) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Read once and used as the format argument for whichever tip string is chosen below.
        String name = cleaner.getEntryKey();
        if (android.os.Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
        }
        String tip = "";
        switch (resultType) {
            case 3:
                tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_file, name);
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }
                break;
            case 4:
                // Only dirType 1 picks the save variant; every other dirType falls to the chat
                // variant. Case 5 below follows the same rule.
                if (dirType == 1) {
                    tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_image_save, name);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DisplayHelper.dp2px(32.0F);
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        AppUtils.prepare();
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    }
                } else {
                    tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_image_chat, name);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        ReportHelper.report(null);
                        System.out.println("kpopkcmlrj");
                    }
                }
                break;
            case 5:
                if (dirType == 1) {
                    tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_video_save, name);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        AppUtils.prepare();
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        System.out.println("kpopkcmlrj");
                        DebugLog.log("joajfger", "amvajroear");
                    }
                } else {
                    tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_video_chat, name);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dp2px(32.0F);
                    }
                }
                break;
            case 6:
                tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_voice, name);
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                }
                break;

            case 7:
                tip = BaseApplication.getInstance().getString(R.string.cleaner_tips_emoji, name);
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.prepare();
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
        }
        return tip;
    }


    /**
     * 1 selects WeChatCleaner and 2 selects QqCleaner. The new cleaner replaces the old one, so
     * listeners and selections held by the previous cleaner stay with it.
     */
    public void setCleanType(int cleanType) {
        this.cleanType = cleanType;
        if (android.os.Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        switch (cleanType) {
            case 1:
                cleaner = new WeChatCleaner();
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                }
                break;
            case 2:
                cleaner = new QqCleaner();
                if (android.os.Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dp2px(32.0F);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                }
                break;
            default:
                // cleanType has already been stored by this point, while cleaner keeps its
                // previous value, so getCleanType reports the rejected number.
                throw new IllegalArgumentException("cleanType (" + cleanType + ") isn't defined");
        }
    }

    /**
     * Size of one directory bucket, as the current cleaner reports it.
     */
    public long getItemSize(int dirType) {
        return cleaner.getBucketSize(dirType);
    }

    /**
     * Clears cleanedSize before requesting items for one channel and directory pair.
     */
    public void startClean(int channelType, int dirType) {
        cleanedSize = 0;
        if (android.os.Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
        }
        // ScanResultCallback is handed both this ViewModel and the emitter. The stream goes
        // through ResultTransformer, and the success consumer treats each delivered value as a
        // Long size.
        Observable.create((ObservableOnSubscribe<Object>) emitter ->
                cleaner.requestItems(channelType, dirType, new
                        ScanResultCallback(this, emitter)))
                .compose(new ResultTransformer())
                .subscribe((io.reactivex.functions.Consumer<Long>) aLong -> {
                    // On success the order is: finish signal, then the keyed result size, then
                    // refresh, then a fresh total. Errors only go to the log under TAG, and no
                    // LiveData is posted for them.
                    finishLiveData.postValue(null);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                    }
                    // Example: dirType 1 and a delivered value of 5242880 post KeyedValue(1,
                    // 5242880).
                    resultSizeLiveData.postValue(new KeyedValue<>(dirType, aLong));
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        DisplayHelper.dp2px(32.0F);
                        System.out.println("hahaha");
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                        AppUtils.prepare();
                    }
                    refreshLiveData.postValue(null);
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.prepare();
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    postTotalSize();
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        AppUtils.prepare();
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    }
                }, throwable -> DebugLog.log(TAG, String.valueOf(throwable)));
        if (android.os.Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Runs cleanBuckets on an io thread with the chosen ids. Values emitted on the stream are
     * ignored, and only errors are logged; progress is handled through the TrafficObserver built
     * from this ViewModel.
     */
    public void cleanSelected(List<Integer> itemIds) {
        cleanedSize = 0;
        Observable.create((ObservableOnSubscribe<Object>)
                emitter -> cleaner.cleanBuckets(itemIds,
                        new TrafficObserver(this, emitter)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(o -> {
                }, throwable -> DebugLog.log(TAG, String.valueOf(throwable)));
        if (android.os.Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.prepare();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Returns whatever list the cleaner holds for this channel and directory pair.
     */
    public List<FileInfo> getItems(int channelType, int dirType) {
        return cleaner.getItems(channelType, dirType);
    }

    /**
     * The count comes back through the given callback straight from the cleaner, not through any
     * LiveData field.
     */
    public void queryItems(int channelType, int dirType, CleanItemManager.CountCallback callback) {
        cleaner.requestCount(channelType, dirType, callback);
    }

    /**
     * Selection state lives in the cleaner and is keyed by dirType and itemId; this ViewModel
     * keeps no copy of it.
     */
    public void selectItem(int dirType, int itemId, boolean checked) {
        cleaner.setItemSelected(dirType, itemId, checked);
        if (android.os.Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
    }
}
