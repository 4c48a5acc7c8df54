/*
 * Holds the state behind a cleaner detail screen: four fixed sort groups, the selected group
 * index, a tab type, and two LiveData fields that screens can observe. Call setGroupAndType before
 * buildTabs, because tabType starts at 0 and otherwise falls into the single-tab default.
 * buildTabs turns the tab type into one or two CleanCategory tabs. groupByKey buckets FileInfo
 * items by formatted last-modified date into expanded CleanGroups, in first-seen order. Blocks
 * guarded by SDK_INT < 21 run only below API 21; above it, each method reduces to the steps
 * outside those blocks.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.utils.DateUtils;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.chatclean.CleanCategory;
import com.aldenex.wifimaster.chatclean.CleanGroup;
import com.aldenex.wifimaster.chatclean.FileCategory;
import com.aldenex.wifimaster.chatclean.FileInfo;
import com.aldenex.wifimaster.chatclean.KeyedValue;
import com.aldenex.wifimaster.constant.AdScene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class CleanerViewModel extends AndroidViewModel {

    /**
     * Exposed for observers of selection changes; no method in this class posts to it.
     */
    public MutableLiveData<Boolean> selectionChanged = new MutableLiveData<>();
    /**
     * Carries a keyed check state for observers; it too is only exposed here, not written.
     */
    public MutableLiveData<KeyedValue<Boolean>> checkState = new MutableLiveData<>();

    /**
     * Filled once in the constructor, in a fixed order: positions 0..3 hold kinds 1..4 with their
     * string-resource titles. The getters below index into it by position.
     */
    private List<FileCategory> groupItems = new ArrayList<>();
    /**
     * Only stored and returned by getGroupIndex; nothing in this class uses it to index
     * groupItems.
     */
    private int groupIndex;
    private int tabType;

    public CleanerViewModel(@NonNull Application application) {
        super(application);
        groupItems.add(new FileCategory(1, application.getString(R.string.cleaner_detail_group_newest)));
        groupItems.add(new FileCategory(2, application.getString(R.string.cleaner_detail_group_oldest)));
        groupItems.add(new FileCategory(3, application.getString(R.string.cleaner_detail_group_max)));
        groupItems.add(new FileCategory(4, application.getString(R.string.cleaner_detail_group_min)));
    }

    /**
     * Stores both values without a range check. A type other than 4 or 5 is accepted and later
     * yields the single-tab default.
     */
    public void setGroupAndType(int groupIndex, int type) {
        this.groupIndex = groupIndex;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
        tabType = type;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * 类型4为图片、类型5为视频，各分成聊天和保存两个分类；其他类型只有一个空标题的分类
     * @return
     */
    public List<CleanCategory> buildTabs() {
        List<CleanCategory> arr = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Tab ids are 0 and 1 in insertion order, so they line up with list positions. For
        // example, a tabType still at 0 because setGroupAndType was never called gives one tab
        // with id 0 and an empty title.
        switch ( tabType ) {
            case 4:
                arr.add(new CleanCategory(0, getApplication().getString(R.string.cleaner_image_chat)));
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.setTextSize(32.0F);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                arr.add(new CleanCategory(1, getApplication().getString(R.string.cleaner_image_save)));
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.track();
                    DisplayHelper.setTextSize(32.0F);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
                break;
            case 5:
                arr.add(new CleanCategory(0, getApplication().getString(R.string.cleaner_video_chat)));
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.setTextSize(32.0F);
                }
                arr.add(new CleanCategory(1, getApplication().getString(R.string.cleaner_video_save)));
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                break;
            default:
                arr.add(new CleanCategory(0, ""));
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                break;
        }
        return arr;
    }

    /**
     * Groups keep the order in which their date key is first met in items, not date order, so
     * callers wanting sorted sections must sort items first. Items with equal formatted dates
     * share a group and keep their input order. For example, A(day1), B(day2), C(day1) gives
     * [day1: A, C] and [day2: B]. An empty list gives an empty result, and a null list throws in
     * the for-each.
     */
    public List<CleanGroup> groupByKey(List<FileInfo> items) {
        Map<String, List<FileInfo>> map = new LinkedHashMap<>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
        }
        for (FileInfo fileInfo : items) {
            // Grouping depends entirely on the string formatDate returns, so its precision decides
            // whether two timestamps land in one group.
            String key = DateUtils.formatDate(fileInfo.getLastModified());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
            }
            List<FileInfo> infos = map.get(key);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // The first item for a key creates and registers its list; later items with the same
            // key append to that same list.
            if (infos == null) {
                infos = new ArrayList<>();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    DisplayHelper.setTextSize(32.0F);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                }
                map.put(key, infos);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.setTextSize(32.0F);
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                }
            }
            infos.add(fileInfo);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.setTextSize(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                ReportHelper.report(null);
            }
        }
        List<CleanGroup> groups = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            FirstRunTracker.track();
            DisplayHelper.setTextSize(32.0F);
            ReportHelper.report(null);
        }
        for (Map.Entry<String, List<FileInfo>> entry : map.entrySet()) {
            CleanGroup group = new CleanGroup(entry.getKey(), entry.getValue());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            // Every returned group starts expanded.
            group.setExpanded(true);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            groups.add(group);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        return groups;
    }

    /**
     * Fixed constant; the result does not depend on tab or group.
     */
    public AdScene getNativeAdScene() {
        return AdScene.NATIVE_INTERNAL;
    }

    /**
     * Also a fixed constant, independent of the screen's state.
     */
    public AdScene getInteractionAdScene() {
        return AdScene.INTERACTION_VIDEO_INTERNAL;
    }

    public int getTabType() {
        return tabType;
    }


    public int getGroupCount() {
        return groupItems.size();
    }

    /**
     * Maps a position to its kind. For example, position 2 returns 3. A position outside 0..3
     * throws IndexOutOfBoundsException from ArrayList.get.
     */
    public int getGroupIdAt(int groupIndex) {
        return groupItems.get(groupIndex).getKind();
    }

    /**
     * Same positions as getGroupIdAt, returning the resource title loaded in the constructor.
     */
    public String getGroupTitleAt(int groupIndex) {
        return groupItems.get(groupIndex).getLabel();
    }

}
