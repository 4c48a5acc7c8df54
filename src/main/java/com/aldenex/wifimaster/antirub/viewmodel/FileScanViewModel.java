/*
 * Collects storage-cleaning scan results and turns the user's check marks into file deletions.
 * Each load method wraps a scanner call in an RxJava Observable composed with
 * SchedulerTransformer. Its subscriber stores the result in a LiveData and registers a category in
 * the shared categories list, which addCategory keeps sorted. The set*Checked methods set check
 * flags, the compute*Selection methods tally them through a CountCallback, and onTypeSelected
 * routes to one of three delete methods. Those deletes shrink the stored lists in place, send each
 * removed path to currentPath, and publish freed bytes to totalSize before operationType. Every
 * subscription has an empty error consumer, so a failed scan or delete leaves the LiveData
 * untouched.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.DateUtils;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.apkscan.ApkScanner;
import com.aldenex.wifimaster.apkscan.ResidueScanTask;
import com.aldenex.wifimaster.filescan.StorageScanner;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.CleanItemManager;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import me.drakeet.support.toast.ToastCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds scan results per category as LiveData. Selection is carried on the items themselves:
 * FileInfo.isChecked for files and PackageJunk.isChecked for groups. The delete methods act on
 * those flags.
 */
public class FileScanViewModel extends AndroidViewModel {
    // LiveData for file list and selection state
    public final MutableLiveData<List<FileInfo>> fileList = new MutableLiveData<>();
    /**
     * Holds the groups ApkScanner produces through AppListLoader in loadFolderList. getFilesOfType
     * flattens them for TYPE_ARCHIVE, so each FileInfo here is the same object that archive
     * selection and counting see.
     */
    public final MutableLiveData<List<CleanGroup>> folderList = new MutableLiveData<>();
    /**
     * Filled by loadAppGroups from ResidueScanTask. Each PackageJunk carries its own check flag
     * and total size, and deleteSelectedGroups removes checked entries from this very list object.
     */
    public final MutableLiveData<List<PackageJunk>> groupList = new MutableLiveData<>();
    /**
     * Filled by loadFolderGroups from StorageScanner.findDuplicateFiles. deleteSelectedFiles
     * shrinks it in place and drops any group left with one item or none.
     */
    public final MutableLiveData<List<CleanGroup>> folderGroupList = new MutableLiveData<>();
    /**
     * scanMediaStore replaces the four media lists as a whole through postValue on each run, so
     * repeated scans do not pile up entries.
     */
    public final MutableLiveData<List<FileInfo>> imageList = new MutableLiveData<>();
    public final MutableLiveData<List<FileInfo>> videoList = new MutableLiveData<>();
    public final MutableLiveData<List<FileInfo>> audioList = new MutableLiveData<>();
    public final MutableLiveData<List<FileInfo>> docList = new MutableLiveData<>();
    /**
     * Index in categories of the category most recently added. Adding a category that already
     * exists leaves it unchanged.
     */
    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    /**
     * Bytes freed by the last delete run, set in the subscriber once the run emits. Files whose
     * delete failed add nothing.
     */
    public final MutableLiveData<Long> totalSize = new MutableLiveData<>();
    /**
     * The delete loops send each deleted path here through postValue. LiveData delivers only the
     * latest of several posts made before the main thread runs them, so observers may skip paths
     * during a fast run.
     */
    public final MutableLiveData<String> currentPath = new MutableLiveData<>();
    public final MutableLiveData<Object> extraData = new MutableLiveData<>();
    /**
     * The TYPE_ value of the delete that just finished. Every delete subscriber sets it right
     * after totalSize, so an observer of this field can already read the new total.
     */
    public final MutableLiveData<Integer> operationType = new MutableLiveData<>();
    /**
     * TYPE_ values tag categories and pick lists in the switch-based methods. TYPE_GROUP has no
     * case in any of them, so it reaches a default or leaves the result at its starting value.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_ARCHIVE = 3;
    public static final int TYPE_APK = 4;
    public static final int TYPE_FOLDER = 5;
    public static final int TYPE_AUDIO = 6;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_DOC = 8;
    public static final int TYPE_IMAGE = 9;

    /**
     * Shared list of tabs, each tagged with a TYPE_ value. addCategory is the only method here
     * that adds to it, and it re-sorts after each addition, so the order does not depend on which
     * scan finishes first.
     */
    public final List<BaseRecyclerAdapter.Category> categories = new ArrayList<>();
    /**
     * Running total for the current delete run. Each delete method resets it to 0 at the start of
     * its subscribe block and adds only the sizes of files whose delete returned true.
     */
    private long selectedBytes = 0L;
    /**
     * loadTopFiles passes this straight into findFilesLargerThan through loadFilesOfType.
     */
    private static final int MAX_RECENT_COUNT = 10;
    /**
     * Suffixes are lower case because scanMediaStore lower-cases each path before matching. No
     * suffix appears in two of the four arrays.
     */
    private static final String[] AUDIO_EXTENSIONS = new String[]{".wav", ".mp3", ".ape", ".aac", ".amr", ".pcm"};
    private static final String[] VIDEO_EXTENSIONS = new String[]{".rmvb", ".flv", ".mp4", ".mpg", ".wmv", ".mov"};
    private static final String[] DOC_EXTENSIONS = new String[]{".zip", ".txt", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".rar"};
    private static final String[] IMAGE_EXTENSIONS = new String[]{".jpeg", ".gif", ".png", ".bmp", ".webp", ".jpg"};

    public FileScanViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keeps categories in ascending TYPE_ order of their values. The subtraction cannot overflow
     * because the types run from 1 to 9.
     */
    private void sortCategories() {
        Collections.sort(this.categories, new Comparator<BaseRecyclerAdapter.Category>() {
            @Override
            public int compare(BaseRecyclerAdapter.Category lhs, BaseRecyclerAdapter.Category rhs) {
                // The cast assumes every category's value is an Integer. A value of any other type
                // would throw ClassCastException from inside Collections.sort.
                int type1 = (Integer) lhs.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                int type2 = (Integer) rhs.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                }
                return type1 - type2;
            }
        });
    }

    @SuppressLint({"CheckResult"})
    public void loadFolderGroups() {
        // findDuplicateFiles runs inside subscribe, so it executes on whatever subscription
        // scheduler SchedulerTransformer applies. The block emits its one list and then completes.
        Observable.create(new ObservableOnSubscribe<List<CleanGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CleanGroup>> emitter) throws Exception {
                List<CleanGroup> groups = StorageScanner.findDuplicateFiles();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                }
                emitter.onNext(groups);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                emitter.onComplete();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<List<CleanGroup>>() {
            @Override
            public void accept(List<CleanGroup> mScanResultData) throws Exception {
                // setValue, unlike postValue, must run on the main thread, so this subscriber
                // relies on SchedulerTransformer delivering results there.
                folderGroupList.setValue(mScanResultData);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    AppUtils.refresh();
                }
                // The TYPE_FOLDER tab is registered only after the list is stored, so an observer
                // reacting to a new selectedPosition already finds folderGroupList filled.
                BaseRecyclerAdapter.Category category = new BaseRecyclerAdapter.Category(2, TYPE_FOLDER);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                }
                addCategory(category);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                sortCategories();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            ReportHelper.report(null);
        }
    }

    @SuppressLint({"CheckResult"})
    public void loadAppGroups() {
        // ResidueScanTask receives the emitter wrapped in ListObserver, so that observer decides
        // when onNext and onComplete fire. Nothing in this block emits on its own.
        Observable.create(new ObservableOnSubscribe<List<PackageJunk>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageJunk>> emitter) throws Exception {
                ResidueScanTask task = new ResidueScanTask();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                task.scan(new ListObserver(FileScanViewModel.this, emitter));
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<List<PackageJunk>>() {
            @Override
            public void accept(List<PackageJunk> mScanResultData) throws Exception {
                // Each emitted list replaces groupList's value. If ListObserver emits more than
                // once, addCategory still registers the TYPE_APK tab only the first time.
                groupList.setValue(mScanResultData);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                BaseRecyclerAdapter.Category category = new BaseRecyclerAdapter.Category(2, TYPE_APK);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                addCategory(category);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Starts five independent loads one after another and does not wait on any result. Whatever
     * order results land in, addCategory keeps categories sorted. Example: if TYPE_APK (4) lands
     * first, categories is [4] and selectedPosition 0. TYPE_ALL (1) then gives [1, 4] and 0, and
     * TYPE_FOLDER (5) gives [1, 4, 5] and 2. scanMediaStore adds no tab.
     */
    public void refreshAll() {
        loadTopFiles();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        loadFolderGroups();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        loadFolderList();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            System.out.println("hahaha");
        }
        loadAppGroups();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        scanMediaStore();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
    }

    public void loadTopFiles() {
        // The argument 10 lies outside the 1 to 9 TYPE_ range. loadFilesOfType does not treat it
        // as a type; it hands it to findFilesLargerThan unchanged.
        loadFilesOfType(MAX_RECENT_COUNT);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
    }

    /**
     * Returns the total of the latest delete run. It reads 0 once a run starts and rises as files
     * are deleted, until the next run resets it.
     */
    public long getSelectedBytes() {
        return this.selectedBytes;
    }

    @SuppressLint({"CheckResult"})
    public void loadFilesOfType(final int type) {
        Observable.create(new ObservableOnSubscribe<List<FileInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FileInfo>> emitter) throws Exception {
                // The int parameter goes to findFilesLargerThan as is and is never looked up as a
                // TYPE_ value. The resulting list replaces fileList, which TYPE_ALL selection,
                // counting and deletion all read.
                emitter.onNext(StorageScanner.findFilesLargerThan(type));
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<List<FileInfo>>() {
            @Override
            public void accept(List<FileInfo> mScanResultData) throws Exception {
                fileList.setValue(mScanResultData);
                // addCategory adds the TYPE_ALL entry only once.
                BaseRecyclerAdapter.Category category = new BaseRecyclerAdapter.Category(2, TYPE_ALL);
                addCategory(category);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
    }

    /**
     * Adds a category only if none with the same value exists. When it already exists, neither the
     * list nor selectedPosition changes.
     */
    private void addCategory(BaseRecyclerAdapter.Category category) {
        // Linear search comparing values with equals, so two distinct Category objects carrying
        // the same boxed type count as duplicates. This class only ever adds TYPE_ALL,
        // TYPE_ARCHIVE, TYPE_APK and TYPE_FOLDER, so the list stays at four entries or fewer.
        boolean contains = false;
        Iterator<BaseRecyclerAdapter.Category> it = categories.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getValue().equals(category.getValue())) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            this.categories.add(category);
            sortCategories();
            // Sorting first means indexOf reports the category's final position, not the last
            // index it was appended at. Example: adding TYPE_ALL to [4, 5] yields [1, 4, 5] and
            // selectedPosition 0, not 2.
            this.selectedPosition.setValue(this.categories.indexOf(category));
        }
    }

    public long getSelectedSizeOfType(int type) {
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        // Sums every item of the type regardless of its check flag, so this is the size on offer,
        // not the size checked; computeSelection gives the checked share. Example: audio files of
        // 100, 200 and 300 bytes give 600 even when none is checked.
        long total = 0;
        List<FileInfo> items;
        switch (type) {
            case TYPE_ALL:
            case TYPE_ARCHIVE:
                // For TYPE_ARCHIVE, getFilesOfType flattens folderList's groups into a new list
                // that is never null. For TYPE_ALL it returns fileList's value, which is null
                // until the first load delivers.
                items = getFilesOfType(type);
                if (items != null) {
                    for (FileInfo item : items) {
                        total += item.getLength();
                    }
                    break;
                }
                break;
            case TYPE_APK:
                // For TYPE_APK and TYPE_FOLDER the total is the sum of each group's getTotalSize,
                // not of individual file lengths.
                List<PackageJunk> groups = this.groupList.getValue();
                if (groups != null && !groups.isEmpty()) {
                    for (PackageJunk group : groups) {
                        total += group.getTotalSize();
                    }
                }
                break;
            case TYPE_FOLDER:
                List<CleanGroup> folderGroups = this.folderGroupList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                if (folderGroups != null && !folderGroups.isEmpty()) {
                    for (CleanGroup group : folderGroups) {
                        total += group.getTotalSize();
                    }
                }
                break;
            // The default label sits among the cases but only catches types with no case of their
            // own. TYPE_GROUP, for example, returns 0 without reading any list.
            default:
                return 0;
            case TYPE_AUDIO:
                items = this.audioList.getValue();
                if (items != null && !items.isEmpty()) {
                    for (FileInfo item : items) {
                        total += item.getLength();
                    }
                }
                break;
            case TYPE_VIDEO:
                List<FileInfo> videos = this.videoList.getValue();
                if (videos != null && !videos.isEmpty()) {
                    for (FileInfo item : videos) {
                        total += item.getLength();
                    }
                }
                break;
            case TYPE_IMAGE:
                List<FileInfo> images = this.imageList.getValue();
                if (images != null && !images.isEmpty()) {
                    for (FileInfo item : images) {
                        total += item.getLength();
                    }
                }
                break;
            case TYPE_DOC:
                List<FileInfo> docs = this.docList.getValue();
                if (docs != null && !docs.isEmpty()) {
                    for (FileInfo item : docs) {
                        total += item.getLength();
                    }
                }
                break;
        }
        return total;
    }

    public void onTypeSelected(int type) {
        switch (type) {
            case TYPE_ALL:
            case TYPE_ARCHIVE:
            case TYPE_AUDIO:
            case TYPE_VIDEO:
            case TYPE_DOC:
            case TYPE_IMAGE:
                // The six file-list types share deleteFiles, which receives the list object from
                // getFilesOfType. For TYPE_ALL and the four media types, deleted items vanish from
                // the very list the LiveData holds, without a new value being set. For
                // TYPE_ARCHIVE they leave only a fresh merged list, and folderList's groups keep
                // them.
                deleteFiles(type, getFilesOfType(type));
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                return;
            case TYPE_APK:
                // TYPE_APK deletes whole checked PackageJunk groups from groupList. TYPE_FOLDER
                // deletes individual checked files inside folderGroupList's groups.
                deleteSelectedGroups();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                }
                return;
            case TYPE_FOLDER:
                deleteSelectedFiles();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
                return;
            // TYPE_GROUP and unknown types delete nothing and change no LiveData.
            default:
                return;
        }
    }

    public List<FileInfo> sortBySizeDesc(List<FileInfo> mScanResultData) {
        // Sorts a copy, so the caller's list keeps its order. A null argument makes the ArrayList
        // constructor throw NullPointerException.
        List<FileInfo> clean = new ArrayList<>(mScanResultData);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
        Collections.sort(clean, new Comparator<FileInfo>() {
            @Override
            public int compare(FileInfo f1, FileInfo f2) {
                if (f1 != null && f2 != null) {
                    // Orders by getLastModified, newest first, comparing the sign of the long
                    // difference instead of casting it to int. Example: times 100, 300 and 200
                    // come out as 300, 200, 100. A null element compares equal to anything.
                    long diff = f1.getLastModified() - f2.getLastModified();
                    if (diff == 0) {
                        return 0;
                    }
                    return diff < 0 ? 1 : -1;
                }
                return 0;
            }
        });
        return clean;
    }

    public void computeGroupSelection(CleanItemManager.CountCallback callback) {
        List<PackageJunk> groups = this.groupList.getValue();
        // With a null or empty groupList the callback is not called at all. Example: three groups,
        // two of them checked with sizes 10 and 20, give onCount(2, 30, false). All three checked
        // gives true, and none checked gives false because zero never counts as all.
        if (groups != null && !groups.isEmpty()) {
            long selectedSize = 0;
            int selectedCount = 0;
            int totalCount = groups.size();
            for (PackageJunk group : groups) {
                if (group.isChecked()) {
                    selectedCount++;
                    selectedSize += group.getTotalSize();
                }
            }
            if (callback != null) {
                callback.onCount(selectedCount, selectedSize, selectedCount > 0 && selectedCount == totalCount);
            }
        }
    }

    public void setFolderChecked(boolean checked) {
        List<CleanGroup> groups = this.folderGroupList.getValue();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (groups != null && !groups.isEmpty()) {
            for (CleanGroup group : groups) {
                group.setSelected(checked);
                List<FileInfo> items = group.getItems();
                // Item 0 of every group is always left unchecked, whatever the argument, so
                // select-all marks only the later items. Example: a group of three with checked
                // true becomes [false, true, true], and with false all three become false. This is
                // the exact state computeFolderSelection reports as all selected.
                for (int i = 0; i < items.size(); i++) {
                    FileInfo info = items.get(i);
                    if (i == 0) {
                        info.setChecked(false);
                    } else {
                        info.setChecked(checked);
                    }
                }
            }
        }
    }

    public void scanMediaStore() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                }
                Cursor cursor = null;
                try {
                    ContentResolver cr = BaseApplication.getInstance().getContentResolver();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        FirstRunTracker.track();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.refresh();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }

                    // Queries the external Files collection with no selection, so every row is
                    // visited. Only the _data column is read from each row; the lengths used later
                    // come from FileInfo.getLength.
                    cursor = cr.query(MediaStore.Files.getContentUri("external"), new String[]{"_id", "_data", "_size"}, (String) null, (String[]) null, (String) null);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    // Without a cursor the scan ends here and nothing is emitted
                    if (cursor == null) {
                        return;
                    }
                    int index_data = cursor.getColumnIndex("_data");
                    cursor.getColumnIndex("_size");
                    // The four lists are local and posted only after the loop. Observers therefore
                    // never see a half-filled list, and each run replaces the previous results.
                    List<FileInfo> audioList = new ArrayList<>();
                    List<FileInfo> docList = new ArrayList<>();
                    List<FileInfo> imageList = new ArrayList<>();
                    List<FileInfo> videoList = new ArrayList<>();

                    while (cursor.moveToNext()) {
                        String path = cursor.getString(index_data);
                        // A row with a null _data is skipped.
                        File file = path == null ? null : new File(path);
                        // Rows whose file no longer exists on disk are skipped, so entries
                        // MediaStore still lists for removed files never reach the four lists.
                        if (file != null && file.exists()) {
                            FileInfo info = new FileInfo(file);
                            // Matching uses endsWith on the lower-cased path, so ".JPG" matches
                            // too.
                            String lowerPath = path.toLowerCase(Locale.ROOT);
                            // Each loop stops at its first match. Because no suffix appears in two
                            // arrays, a path lands in at most one list, and a path with none of
                            // the suffixes is dropped.
                            for (String ext : AUDIO_EXTENSIONS) {
                                if (lowerPath.endsWith(ext)) {
                                    audioList.add(info);
                                    break;
                                }
                            }
                            for (String ext : VIDEO_EXTENSIONS) {
                                if (lowerPath.endsWith(ext)) {
                                    videoList.add(info);
                                    break;
                                }
                            }
                            for (String ext : DOC_EXTENSIONS) {
                                if (lowerPath.endsWith(ext)) {
                                    docList.add(info);
                                    break;
                                }
                            }
                            for (String ext : IMAGE_EXTENSIONS) {
                                if (lowerPath.endsWith(ext)) {
                                    imageList.add(info);
                                    break;
                                }
                            }
                        }
                    }

                    // postValue is used because this block runs inside subscribe, which need not
                    // be the main thread. The four values reach observers as separate updates.
                    FileScanViewModel.this.audioList.postValue(audioList);
                    FileScanViewModel.this.videoList.postValue(videoList);
                    FileScanViewModel.this.imageList.postValue(imageList);
                    FileScanViewModel.this.docList.postValue(docList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // After onError, RxJava's create emitter ignores the onNext and onComplete
                    // that still follow the finally block, so the stream ends only once.
                    emitter.onError(ex);
                } finally {
                    // The cursor is closed on both the normal path and the exception path. A
                    // failure while closing is only printed and does not replace an earlier error.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // These only signal that the scan ended. The data itself went out through the four
                // postValue calls above.
                emitter.onNext(new Object());
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
    }

    @SuppressLint({"CheckResult"})
    private void deleteFiles(final int type, final List<FileInfo> items) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Starts the per-run total at 0. getSelectedBytes reads this same field while the
                // loop below raises it.
                selectedBytes = 0L;
                // A null or empty list still emits 0, so totalSize and operationType are updated
                // even when nothing was deleted.
                if (items != null && !items.isEmpty()) {
                    Iterator<FileInfo> itemsIt = items.iterator();
                    while (itemsIt.hasNext()) {
                        FileInfo item = itemsIt.next();
                        // isChecked() is the mark that picks a file for deletion; setTypeChecked
                        // and setFolderChecked set it. Each removed item is then flagged with
                        // setSelected(true).
                        if (item.isChecked()) {
                            String path = item.getPath();
                            // A failed delete leaves the item in the list and still checked.
                            // Example: A (checked, 100 bytes, deleted), B (unchecked) and C
                            // (checked, 50 bytes, delete fails) emit 100 and leave [B, C].
                            if (!FileSizeFormatter.deleteFile(path)) {
                                continue;
                            }
                            item.setSelected(true);
                            // Removal goes through the iterator, the only way to shrink the list
                            // inside this loop without a ConcurrentModificationException.
                            itemsIt.remove();
                            currentPath.postValue(path);
                            // Bytes are added only for files whose delete went through.
                            selectedBytes += item.getLength();
                        }
                    }
                    emitter.onNext(selectedBytes);
                } else {
                    emitter.onNext(0L);
                }
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long bytes) throws Exception {
                // totalSize is set before operationType, so an observer woken by the type change
                // already reads the new total. TYPE_ARCHIVE runs then also post EventMessage(258)
                // on EventBusHelper.
                totalSize.setValue(bytes);
                operationType.setValue(type);
                if (type == TYPE_ARCHIVE) {
                    EventBusHelper.post(new EventMessage(258));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
    }

    public List<CleanGroup> groupByFolder(List<FileInfo> allItems) {
        // Buckets items by the string DateUtils.formatDate makes from each item's last-modified
        // time. LinkedHashMap keeps keys in first-seen order, and items keep their input order
        // inside each bucket. Example: f1 and f3 with key K1 and f2 with key K2 give [K1: f1, f3]
        // then [K2: f2].
        Map<String, List<FileInfo>> map = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }
        for (FileInfo info : allItems) {
            String key = DateUtils.formatDate(info.getLastModified());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            List<FileInfo> group = map.get(key);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
            if (group == null) {
                group = new ArrayList<>();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                map.put(key, group);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
            group.add(info);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                FirstRunTracker.track();
                AppUtils.refresh();
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
            }
        }
        List<CleanGroup> result = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        for (Map.Entry<String, List<FileInfo>> entry : map.entrySet()) {
            // Each bucket becomes a CleanGroup titled by its key and marked expanded. An empty
            // input returns an empty list; a null input throws NullPointerException at the loop.
            CleanGroup group = new CleanGroup(entry.getKey(), entry.getValue());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            group.setExpanded(true);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
            }
            result.add(group);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
        }
        return result;
    }

    @SuppressLint({"CheckResult"})
    public void deleteSelectedGroups() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                selectedBytes = 0L;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // A null groupList value ends subscribe with no emission at all. Neither totalSize
                // nor operationType is updated, and no event is posted.
                List<PackageJunk> groups = groupList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                }
                if (groups != null) {
                    Iterator<PackageJunk> groupsIt = groups.iterator();
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        FirstRunTracker.track();
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.refresh();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0F);
                    }
                    while (groupsIt.hasNext()) {
                        PackageJunk group = groupsIt.next();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                        // isChecked() is the selection mark for these groups, set through
                        // setGroupChecked.
                        if (group.isChecked()) {
                            // Every item of a checked group is tried, and only successful deletes
                            // add bytes and post a path. Example: a checked group with items of 10
                            // and 20 bytes, where the second delete fails, adds 10.
                            for (RubbishEntity rubbish : group.getItems()) {
                                boolean success = FileSizeFormatter.deleteFile(rubbish.filePath);
                                if (Build.VERSION.SDK_INT < 21) {
                                    ReportHelper.report(null);
                                    AppUtils.refresh();
                                    FirstRunTracker.track();
                                }
                                if (success) {
                                    selectedBytes += rubbish.size;
                                    if (Build.VERSION.SDK_INT < 21) {
                                        DebugLog.log("joajfger", "amvajroear");
                                        ToastCompat.makeText(null, "i0kr98vare", 1);
                                        System.out.println("kpopkcmlrj");
                                        ReportHelper.report(null);
                                    }
                                    currentPath.postValue(rubbish.filePath);
                                    if (Build.VERSION.SDK_INT < 21) {
                                        DebugLog.log("joajfger", "amvajroear");
                                        DisplayHelper.dpToPx(32.0F);
                                        Toast.makeText(null, "jocrejdajre", 1);
                                        ReportHelper.report(null);
                                    }
                                }
                            }
                            // The group leaves groupList's list even when some of its files failed
                            // to delete, so those files are no longer listed.
                            groupsIt.remove();
                            if (Build.VERSION.SDK_INT < 21) {
                                DebugLog.log("joajfger", "amvajroear");
                                ReportHelper.report(null);
                                System.out.println("hahaha");
                                AppUtils.refresh();
                            }
                        }
                    }
                    emitter.onNext(selectedBytes);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.refresh();
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    emitter.onComplete();
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.refresh();
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                    }
                }
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long bytes) throws Exception {
                // Same order as in deleteFiles: totalSize first, then operationType TYPE_APK, then
                // EventMessage(259) on EventBusHelper.
                totalSize.setValue(bytes);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                operationType.setValue(TYPE_APK);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                }
                EventBusHelper.post(new EventMessage(259));
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
        }
    }

    @SuppressLint({"CheckResult"})
    public void loadFolderList() {
        Observable.create(new ObservableOnSubscribe<List<CleanGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CleanGroup>> emitter) throws Exception {
                ApkScanner scanner = new ApkScanner();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                // ApkScanner gets the emitter wrapped in AppListLoader, so that loader decides
                // when onNext and onComplete fire.
                scanner.scan(new AppListLoader(FileScanViewModel.this, emitter));
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<List<CleanGroup>>() {
            @Override
            public void accept(List<CleanGroup> mScanResultData) throws Exception {
                // The groups replace folderList's value and then register the TYPE_ARCHIVE tab.
                // getFilesOfType flattens these groups whenever archive items are needed.
                folderList.setValue(mScanResultData);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                }
                BaseRecyclerAdapter.Category category = new BaseRecyclerAdapter.Category(2, TYPE_ARCHIVE);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                }
                addCategory(category);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Returns the LiveData's own list for TYPE_ALL and the four media types; that list is null
     * until its load delivers. TYPE_ARCHIVE gets a new list that is never null. TYPE_APK,
     * TYPE_FOLDER, TYPE_GROUP and unknown types get null.
     */
    private List<FileInfo> getFilesOfType(int type) {
        List<FileInfo> items = null;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }
        switch (type) {
            case TYPE_ALL:
                items = this.fileList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                }
                break;
            case TYPE_ARCHIVE:
                // The merged list holds the same FileInfo objects as folderList's groups. Check
                // flags set through it show up in the groups, while removing from it leaves the
                // groups unchanged. Example: groups [a, b] and [c] give [a, b, c].
                items = new ArrayList<>();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                }
                List<CleanGroup> mGroups = this.folderList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                }
                if (mGroups != null) {
                    for (CleanGroup mGroup : mGroups) {
                        List<FileInfo> fileInfos = mGroup.getItems();
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            System.out.println("kpopkcmlrj");
                            System.out.println("hahaha");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DisplayHelper.dpToPx(32.0F);
                            DebugLog.log("joajfger", "amvajroear");
                            AppUtils.refresh();
                            FirstRunTracker.track();
                        }
                        // Groups with a null or empty item list add nothing to the merged list.
                        if (fileInfos != null && !fileInfos.isEmpty()) {
                            items.addAll(fileInfos);
                            if (Build.VERSION.SDK_INT < 21) {
                                FirstRunTracker.track();
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                AppUtils.refresh();
                            }
                        }
                    }
                }
                break;
            case TYPE_IMAGE:
                items = this.imageList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
                break;
            case TYPE_VIDEO:
                items = this.videoList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                }
                break;
            case TYPE_AUDIO:
                items = this.audioList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                }
                break;
            case TYPE_DOC:
                items = this.docList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                }
                break;
        }
        return items;
    }

    /**
     * TYPE_ALL and TYPE_ARCHIVE count files, TYPE_FOLDER counts files across all groups, and
     * TYPE_APK counts groups rather than files. Every other type, the four media types included,
     * returns 0. Example: folder groups of 3 and 2 files give 5.
     */
    public int getCountOfType(int type) {
        int count = 0;
        switch (type) {
            case TYPE_ALL:
            case TYPE_ARCHIVE:
                List<FileInfo> items = getFilesOfType(type);
                if (items != null) {
                    return items.size();
                }
                break;
            case TYPE_FOLDER:
                List<CleanGroup> groups = this.folderGroupList.getValue();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                if (groups != null && !groups.isEmpty()) {
                    for (CleanGroup group : groups) {
                        count += group.getItems().size();
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                        }
                    }
                    break;
                }
                break;
            case TYPE_APK:
                List<PackageJunk> apkGroups = this.groupList.getValue();
                if (apkGroups != null && !apkGroups.isEmpty()) {
                    return apkGroups.size();
                }
                break;
        }
        return count;
    }

    @SuppressLint({"CheckResult"})
    public void deleteSelectedFiles() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // Resets the shared running total like the other delete methods. Here checked
                // files are handled one by one inside each group of folderGroupList.
                FileScanViewModel.this.selectedBytes = 0L;
                List<CleanGroup> groups = FileScanViewModel.this.folderGroupList.getValue();
                // With no groups it still emits 0, so totalSize becomes 0 and operationType
                // becomes TYPE_FOLDER.
                if (groups == null || groups.isEmpty()) {
                    emitter.onNext(0L);
                    emitter.onComplete();
                    return;
                }
                Iterator<CleanGroup> groupsIt = groups.iterator();
                while (groupsIt.hasNext()) {
                    CleanGroup group = groupsIt.next();
                    List<FileInfo> items = group.getItems();
                    Iterator<FileInfo> itemsIt = items.iterator();
                    while (itemsIt.hasNext()) {
                        FileInfo item = itemsIt.next();
                        if (item.isChecked()) {
                            String path = item.getPath();
                            // Bytes are counted only when the delete went through.
                            if (!FileSizeFormatter.deleteFile(path)) {
                                continue;
                            }
                            item.setSelected(true);
                            itemsIt.remove();
                            currentPath.postValue(path);
                            selectedBytes += item.getLength();
                        }
                    }
                    // A group left with one item or none is removed from the list. Example: a
                    // group of three where two checked files are deleted keeps one item and is
                    // dropped; if one of those deletes fails, the group keeps two items and stays.
                    if (items.isEmpty() || items.size() == 1) {
                        groupsIt.remove();
                    }
                }
                emitter.onNext(selectedBytes);
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long bytes) throws Exception {
                // Unlike the other two delete methods, this one posts no EventBusHelper event.
                FileScanViewModel.this.totalSize.setValue(bytes);
                FileScanViewModel.this.operationType.setValue(TYPE_FOLDER);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
            }
        });
    }

    /**
     * The isChecked flag is the check state that computeGroupSelection and
     * deleteSelectedGroups read.
     */
    public void setGroupChecked(boolean checked) {
        List<PackageJunk> groups = this.groupList.getValue();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        if (groups != null && !groups.isEmpty()) {
            for (PackageJunk group : groups) {
                // Null entries are skipped, so they neither stop the loop nor receive a flag.
                if (group != null) {
                    group.setChecked(checked);
                }
            }
        }
    }

    public void computeSelection(int type, CleanItemManager.CountCallback callback) {
        // For TYPE_APK, TYPE_FOLDER or an unknown type, getFilesOfType gives null, so the callback
        // gets (0, 0, false). Unlike computeGroupSelection and computeFolderSelection, this method
        // calls the callback even for an empty or missing list.
        List<FileInfo> items = getFilesOfType(type);
        long selectedSize = 0;
        int selectedCount = 0;
        int totalCount = 0;
        if (items != null && !items.isEmpty()) {
            totalCount = items.size();
            for (FileInfo item : items) {
                // Null entries count toward the total but never as selected, so any null entry
                // makes all-selected false. Example: items of 40 and 60 bytes, both checked, give
                // onCount(2, 100, true).
                if (item != null && item.isChecked()) {
                    selectedCount++;
                    selectedSize += item.getLength();
                }
            }
        }
        if (callback != null) {
            callback.onCount(selectedCount, selectedSize, selectedCount > 0 && selectedCount == totalCount);
        }
    }

    public void setTypeChecked(int type, boolean checked) {
        // For TYPE_ARCHIVE the merged list shares its FileInfo objects with folderList, so the
        // flags land on the grouped items that a later deleteFiles reads through a fresh merged
        // list. Types with no list, such as TYPE_APK, change nothing.
        List<FileInfo> items = getFilesOfType(type);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        if (items != null && !items.isEmpty()) {
            for (FileInfo item : items) {
                if (item != null) {
                    item.setChecked(checked);
                }
            }
        }
    }

    public void computeFolderSelection(CleanItemManager.CountCallback callback) {
        List<CleanGroup> groups = this.folderGroupList.getValue();
        // A null or empty folderGroupList means the callback is not called.
        if (groups != null && !groups.isEmpty()) {
            int selectedCount = 0;
            long selectedSize = 0;
            boolean selectAll = true;
            boolean isAll = true;

            for (CleanGroup group : groups) {
                List<FileInfo> items = group.getItems();
                for (int j = 0; j < items.size(); j++) {
                    FileInfo item = items.get(j);
                    // A checked first item adds to the count and size but clears selectAll, and
                    // any unchecked later item clears isAll. All-selected therefore holds only
                    // when every later item is checked and no first item is. Example: [x, y, z]
                    // with y and z checked gives (2, size, true); checking x too gives (3, size,
                    // false).
                    if (j == 0) {
                        if (item.isChecked()) {
                            selectedCount++;
                            selectedSize += item.getLength();
                            selectAll = false;
                        }
                    } else if (item.isChecked()) {
                        selectedCount++;
                        selectedSize += item.getLength();
                    } else {
                        isAll = false;
                    }
                }
            }
            if (callback != null) {
                // If every group holds a single unchecked item, nothing is counted and the
                // callback still receives (0, 0, true).
                callback.onCount(selectedCount, selectedSize, selectAll && isAll);
            }
        }
    }
}
