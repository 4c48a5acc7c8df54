/*
 * Groups scanned files into one CleanItemManager per integer bucket id and offers sizes,
 * selection, listing and cleaning over those buckets. A subclass connects the scanner through
 * bindListener, and addListener gives it a wrapper that stores each found file in its bucket
 * before passing the event on to the caller. Buckets are created only when their first file
 * arrives, so every query treats an unknown bucket as empty: zero size, empty type, a null list,
 * or a silently skipped action. When a scan starts, and after cleaning or removal, an event is
 * posted on the default EventBus with the mode's entry key and the current total size, but only
 * for modes 1 and 2.
 */
package com.aldenex.wifimaster.chatclean;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.data.TimedLabelRecord;
import com.aldenex.wifimaster.filescan.ScanListener;
import com.aldenex.wifimaster.filescan.SizeListener;
import me.drakeet.support.toast.ToastCompat;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ChatCleanModel {
    private static final String TAG = "ChatCleanModel";
    /**
     * Maps bucket id to its manager. Only addMessage adds entries and nothing here removes them,
     * so a bucket stays once it has been seen, including across later scans.
     */
    private Map<Integer, CleanItemManager> buckets = new HashMap<>();

    /**
     * Subclass hook. addListener passes in its wrapping listener, so a subclass must send scan
     * events to the argument it receives here or the buckets never fill.
     */
    public abstract void bindListener(ScanListener scanListener);

    public abstract String getEntryKey();

    /**
     * postEntryEvent maps 1 and 2 to entry keys; any other value means no event is posted.
     */
    public abstract int getMode();

    public abstract String getTitle(Context context);

    /**
     * Sums getBucketSize over every bucket, so buckets 1→300 and 2→200 give 500. With no buckets
     * the loop does not run and the result is 0. The result counts all buckets, whatever the
     * caller later selects.
     */
    public long getTotalSize() {
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        long total = 0;
        for (Integer bucket : this.buckets.keySet()) {
            total += getBucketSize(bucket.intValue());
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
        }
        return total;
    }

    /**
     * The caller's listener may be null; the wrapper still stores files and posts the start event,
     * so bucket data is kept even without an observer.
     */
    public void addListener(final ScanListener listener) {
        bindListener(new ScanListener() {
            @Override
            public void onFound(int bucket, FileInfo f) {
                // Storing comes before forwarding, so when the caller's onFound runs,
                // getBucketSize and getTotalSize already include this file.
                ChatCleanModel.this.addMessage(bucket, f);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.getTimeStamp();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                if (listener != null) {
                    listener.onFound(bucket, f);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        AppUtils.getTimeStamp();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                if (listener != null) {
                    listener.onProgress(progress);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                    }
                }
            }

            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
                // Runs whether or not a listener was given. The size it reports can be nonzero,
                // because buckets from an earlier scan are never cleared.
                ChatCleanModel.this.postEntryEvent(false);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.getTimeStamp();
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppUtils.getTimeStamp();
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Returns null for any id that no scan has reported yet; the int is boxed to look up the
     * Integer key.
     */
    public CleanItemManager getBucket(int type) {
        return this.buckets.get(type);
    }

    /**
     * Creates the bucket the first time a file arrives for it and then appends the file. A second
     * file for the same id reuses that manager.
     */
    private void addMessage(int bucket, FileInfo f) {
        CleanItemManager m = getBucket(bucket);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getTimeStamp();
        }
        if (m == null) {
            m = new CleanItemManager();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
            this.buckets.put(bucket, m);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.getTimeStamp();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
        m.add(f);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getTimeStamp();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Returns 0 when the bucket does not exist, so getTotalSize can sum over keys without null
     * checks.
     */
    public long getBucketSize(int type) {
        long size = 0;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
        }
        CleanItemManager m = getBucket(type);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.getTimeStamp();
            DisplayHelper.dpToPx(32.0F);
        }
        if (m != null) {
            size = m.getTotalSize();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                AppUtils.getTimeStamp();
                System.out.println("hahaha");
            }
        }
        return size;
    }

    /**
     * Only deselects the bucket's items through unselectAll. The bucket and its files stay in the
     * map, and no event is posted.
     */
    public void clearBucket(int bucket) {
        CleanItemManager m = getBucket(bucket);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.getTimeStamp();
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
        }
        if (m != null) {
            m.unselectAll();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
            }
        }
    }

    /**
     * A missing bucket counts as empty for every type, and the type is passed to the manager
     * unchanged.
     */
    public boolean isTypeEmpty(int bucket, int type) {
        CleanItemManager m = getBucket(bucket);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.getTimeStamp();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (m != null) {
            return m.isTypeEmpty(type);
        }
        return true;
    }

    /**
     * For each listed id that has a bucket, calls selectAll with a callback. The callback forwards
     * each item to the listener and adds each reported size to a running sum. Ids without a bucket
     * are skipped. After the loop, the listener gets the sum through onSize and a complete event
     * is posted. For example, bucket 1 reporting 120, bucket 3 missing and bucket 2 reporting 80
     * gives onSize(200).
     */
    public void cleanBuckets(List<Integer> bucketIds, final SizeListener listener) {
        // Accumulates the sizes reported by each bucket while cleaning.
        class SizeCollector {
            /**
             * The sum is kept in an object field because the anonymous callback below cannot
             * assign a captured local variable.
             */
            long total;

            public void add(long size) {
                this.total += size;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    ReportHelper.report(null);
                }
            }

            public long getTotal() {
                return this.total;
            }
        }
        SizeCollector collector = new SizeCollector();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            AppUtils.getTimeStamp();
        }
        for (Integer bucket : bucketIds) {
            CleanItemManager m = getBucket(bucket.intValue());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                AppUtils.getTimeStamp();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
            if (m != null) {
                // Only onTotal calls made before selectAll returns are counted, because onSize is
                // sent as soon as the loop ends.
                m.selectAll(new CleanItemManager.SizeCallback() {
                    @Override
                    public void onItem(FileInfo item) {
                        if (listener != null) {
                            // Items are forwarded one at a time and are not gathered into the sum;
                            // only onTotal adds to it.
                            listener.onItem(item);
                            if (Build.VERSION.SDK_INT < 21) {
                                ToastCompat.makeText(null, "i0kr98vare", 1);
                                System.out.println("kpopkcmlrj");
                                FirstRunTracker.getAppId();
                                System.out.println("hahaha");
                                AppUtils.getTimeStamp();
                                DebugLog.log("joajfger", "amvajroear");
                                DebugLogger.log("cjaormcoj,vjhogjari");
                                ReportHelper.report(null);
                            }
                        }
                    }

                    @Override
                    public void onTotal(long size) {
                        // A bucket that calls onTotal more than once adds each value, so the sizes
                        // add up and are not replaced.
                        collector.add(size);
                        if (Build.VERSION.SDK_INT < 21) {
                            ReportHelper.report(null);
                            DebugLog.log("joajfger", "amvajroear");
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                    }
                });
            }
        }
        // Sent exactly once per call, even when no id matched a bucket, in which case the total is
        // 0.
        if (listener != null) {
            listener.onSize(collector.getTotal());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
        // Posted even when the listener is null, and it reports getTotalSize at this point over
        // all buckets, not only the cleaned ones.
        postEntryEvent(true);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * The complete flag tells listeners whether the event follows a scan start (false) or a
     * cleaning or removal (true).
     */
    private void postEntryEvent(boolean complete) {
        String entry = null;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.getTimeStamp();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        // A mode other than 1 or 2 leaves entry null, so the post below is skipped.
        switch (getMode()) {
            case 1:
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.getTimeStamp();
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                }
                entry = "key_main_entry_we_chat";
                break;
            case 2:
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }
                entry = "key_main_entry_qq";
                break;
        }
        if (entry != null) {
            // The record carries the entry key, the total size across every bucket at this moment,
            // and the complete flag.
            EventBus.getDefault().post(new TimedLabelRecord(entry, getTotalSize(), complete));
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                AppUtils.getTimeStamp();
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }

    /**
     * Removes the selected items of the given type through the bucket's manager, which reports
     * back through the callback. The complete event is posted even when the bucket is missing, and
     * in that case the callback is never invoked.
     */
    public void requestItems(int bucket, int type, CleanItemManager.SizeCallback callback) {
        CleanItemManager m = getBucket(bucket);
        if (m != null) {
            m.removeSelected(type, callback);
        }
        postEntryEvent(true);
    }

    /**
     * Asks the bucket to count its selected items of a type. No event is posted here, and a
     * missing bucket means the callback is never called.
     */
    public void requestCount(int bucket, int type, CleanItemManager.CountCallback callback) {
        CleanItemManager m = getBucket(bucket);
        if (m != null) {
            m.countSelected(type, callback);
        }
    }

    /**
     * Sets selection for every item of one type in the bucket; a missing bucket is ignored without
     * notice.
     */
    public void setItemSelected(int bucket, int type, boolean v) {
        CleanItemManager m = getBucket(bucket);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        if (m != null) {
            m.setTypeSelected(type, v);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * Returns null rather than an empty list for an unknown bucket, so callers must check for null
     * before iterating.
     */
    public List<FileInfo> getItems(int bucket, int type) {
        CleanItemManager m = getBucket(bucket);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        if (m != null) {
            return m.getItems(type);
        }
        return null;
    }
}
