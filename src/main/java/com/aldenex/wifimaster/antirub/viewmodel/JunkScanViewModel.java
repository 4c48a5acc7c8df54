/*
 * Runs four junk scans in parallel on the AsyncTask pool, gathers the groups they return into one
 * list, and deletes the files of chosen items. rescan() clears the list and the running total,
 * then starts each scanner with a shared latch of four. A fifth pool task waits on that latch,
 * adds each group with a nonzero size, and posts the list to groups. While the scans run, each
 * found item is posted to cleanItem and its size is added to totalSize, whose formatted text goes
 * to sizeText. startScan() and scanResidueFiles() rerun one scanner and swap its group into the
 * existing list, and cleanItems() deletes files inside an Rx Observable.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.apkscan.ApkScanner;
import com.aldenex.wifimaster.apkscan.AppCacheScanner;
import com.aldenex.wifimaster.apkscan.JunkScanner;
import com.aldenex.wifimaster.apkscan.JunkScannerImpl;
import com.aldenex.wifimaster.apkscan.ResidueScanTask;
import com.aldenex.wifimaster.db.RubbishItemHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * Clean junk scan viewmodel
 */
public class JunkScanViewModel extends ViewModel{
    /**
     * Sum of the recorded sizes of files that existed and were deleted by the last cleanItems
     * call; it is reset to zero when that call starts.
     */
    public long cleanedBytes = 0;

    /**
     * Receives the combined list through postValue from a pool thread in rescan, and through
     * setValue in the cleanItems subscriber; the list posted is items itself.
     */
    public final MutableLiveData<List<ScanGroup>> groups = new MutableLiveData<>();
    public final MutableLiveData<String> sizeText = new MutableLiveData<>();
    /**
     * Posted once per item found during scans and once per item removed during cleaning;
     * LiveData.postValue keeps only the latest value until the main thread runs, so quick bursts
     * can collapse.
     */
    public final MutableLiveData<PackageJunk> cleanItem = new MutableLiveData<>();

    /**
     * Shared by all scans; rescan queues five tasks here, and the waiting one holds a pool thread
     * until the four scans count down.
     */
    private Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
    /**
     * rescan and cleanItems lock on this list while they change it.
     */
    private List<ScanGroup> items = new ArrayList<>();

    /**
     * Set only by cleanItems, and true from its start until its subscriber runs; a call made in
     * that window returns at once.
     */
    private volatile boolean scanning = false;
    /**
     * Written by addToTotal and recalcTotal; volatile so getTotalSize sees the latest value from
     * any thread.
     */
    private volatile long totalSize;

    /**
     * Each slot is filled by one scanner's onGroupFound before that scanner counts the latch down,
     * and rescan reads all four after the wait.
     */
    private ScanGroup residueGroup;
    private ScanGroup cacheGroup;
    private ScanGroup apkGroup;
    private ScanGroup bigFileGroup;

    /**
     * Must equal the number of scans rescan starts, because each counts the latch down once in
     * onGroupFound and the waiter blocks until all have.
     */
    private static final int THREAD_COUNT = 4;

    /**
     * Rescans the apk group and replaces it in the list
     */
    public void startScan() {
        // Runs ResidueScanTask alone, with no latch, and replaces its group in the current list.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                new ResidueScanTask().scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(PackageJunk item) {
                        // not used
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        group.setSelected(true);
                        apkGroup = group;

                        // The old group is matched by name suffix: an existing group named
                        // "Downloads APK" matches a new group named "APK".
                        int idx = -1;
                        for (int i = 0; i < items.size(); i++) {
                            ScanGroup existing = items.get(i);
                            if(existing.getName().endsWith(group.getName())) {
                                idx = i;
                                break;
                            }
                        }
                        // With no match, for example before any rescan or when the group was left
                        // out for having size zero, the new group is only kept in apkGroup and not
                        // added to the list.
                        if(idx >= 0) {
                            items.set(idx, group);
                        }
                        // Replaces the running total with the sum of the groups now in the list.
                        recalcTotal();
                    }
                });
            }
        });
    }

    /**
     * re-scan
     */
    public void rescan() {
        synchronized (items) {
            items.clear();
        }
        // Reset before the scans start, so their addToTotal calls count up from zero.
        totalSize = 0;

        final CountDownLatch latch = new CountDownLatch(THREAD_COUNT);

        scanCacheFiles(latch);
        scanLargeFiles(latch);
        scanSystemCaches(latch);
        scanApkFiles(latch);

        // The collecting task, queued last; it holds a pool thread while it waits.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // On interrupt the trace is printed and the task still goes on to build the
                    // list.
                    latch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                synchronized (items) {
                // Groups are added in the fixed order cache, big file, apk, residue, whatever
                // order the scans finished in; a group of zero bytes is left out.
                if (cacheGroup.getTotalSize() > 0)
                    items.add(cacheGroup);

                if (bigFileGroup.getTotalSize() > 0)
                    items.add(bigFileGroup);

                if(apkGroup.getTotalSize() > 0)
                    items.add(apkGroup);

                if(residueGroup.getTotalSize() > 0)
                    items.add(residueGroup);
                }

                groups.postValue(items); // inform
            }
        });
    }

    /**
     * Runs ApkScanner alone and swaps its result into the list by name suffix, as startScan does
     * with ResidueScanTask.
     */
    public void scanResidueFiles() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ApkScanner scanner = new ApkScanner();

                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(PackageJunk item) {
                        // not used
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        group.setSelected(true);
                        residueGroup = group;

                        int idx = -1;
                        for (int i = 0; i < items.size(); i++) {
                            ScanGroup existing = items.get(i);
                            if(existing.getName().endsWith(group.getName())) {
                                idx = i;
                                break;
                            }
                        }
                        if(idx >= 0) {
                            items.set(idx, group);
                        }
                        recalcTotal();
                    }
                });
            }
        });
    }

    /**
     * Scan cache files
     */
    private void scanCacheFiles(final CountDownLatch latch) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JunkScannerImpl scanner = new JunkScannerImpl();
                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(final PackageJunk item) {
                        // Posting and adding per item lets sizeText grow while the scan is still
                        // running.
                        cleanItem.postValue(item);
                        // update total
                        addToTotal(item.getTotalSize());
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        group.setSelected(true);
                        cacheGroup = group;

                        // Counting down after the field is set means the waiter, once await
                        // returns, sees cacheGroup assigned.
                        latch.countDown();
                    }
                });
            }
        });
    }

    private void scanApkFiles(final CountDownLatch latch) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The result of ResidueScanTask is kept as apkGroup.
                ResidueScanTask scanner = new ResidueScanTask();
                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(final PackageJunk item) {
                        cleanItem.postValue(item);
                        addToTotal(item.getTotalSize());
                    }
                    @Override
                    public void onGroupFound(ScanGroup group) {
                        group.setSelected(true);
                        apkGroup = group;

                        latch.countDown();
                    }
                });
            }
        });
    }

    private void scanSystemCaches(final CountDownLatch latch) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The result of ApkScanner is kept as residueGroup, and its files are also written
                // to RubbishItemHelper.
                ApkScanner scanner = new ApkScanner();
                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(final PackageJunk item) {
                        cleanItem.postValue(item);
                        // Items from this scan are marked checked as they are found, which lets
                        // cleanItems(false) remove them.
                        item.setChecked(true);
                        addToTotal(item.getTotalSize());
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        // replace the stored records with the ones just found
                        RubbishItemHelper.clearAll();
                        // The copy() result of each entity is inserted, not the entity held by the
                        // group.
                        List<RubbishEntity> list = new ArrayList<>();
                        for (RubbishEntity entity : group.collectFiles()) {
                            list.add(entity.copy());
                        }
                        RubbishItemHelper.insertAll(list);

                        group.setSelected(true);
                        residueGroup = group;

                        latch.countDown();
                    }
                });
            }
        });
    }

    private void scanLargeFiles(final CountDownLatch latch) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The result of AppCacheScanner is kept as bigFileGroup.
                AppCacheScanner scanner = new AppCacheScanner();
                scanner.scan(new JunkScanner.ScanCallback() {
                    @Override
                    public void onItemFound(final PackageJunk item) {
                        cleanItem.postValue(item);
                        addToTotal(item.getTotalSize());
                    }

                    @Override
                    public void onGroupFound(ScanGroup group) {
                        group.setSelected(true);
                        bigFileGroup = group;

                        latch.countDown();
                    }
                });
            }
        });
    }

    /**
     * Reads the volatile field without taking the lock.
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * The four scans report items from their own pool threads, so the add and the text posted
     * from it are kept together; otherwise an item can be lost from the total.
     */
    private synchronized void addToTotal(long size) {
        // cleanItems passes negative sizes: a total of 5000 with a 1200-byte item removed becomes
        // 3800.
        totalSize += size;
        postSizeText();
    }

    private void postSizeText() {
        sizeText.postValue(FileSizeFormatter.format(totalSize));
    }

    /**
     * Sets the total to the sum over listed groups, so groups of 300 and 700 give 1000, dropping
     * whatever the item callbacks had counted.
     */
    private void recalcTotal() {
        // size sum
        long sum = 0;
        for(ScanGroup group : items) {
            sum += group.getTotalSize();
        }
        totalSize = sum;
        postSizeText();
    }


    /**
     * Deletes the files of checked items (all items when forced), removes the items and counts
     * the cleaned bytes
     */
    public void cleanItems(final boolean force) {
        // Ignores a call while an earlier clean is still in flight.
        if(scanning) return;
        cleanedBytes = 0;

        scanning = true;
        Observable.create(new ObservableOnSubscribe<List<ScanGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScanGroup>> emitter) throws Exception {
                boolean hasApk = false;
                boolean hasResidue = false;

                synchronized (items) {
                for(ScanGroup group :items) {
                    Iterator<PackageJunk> it = group.getItems().iterator();
                    while(it.hasNext()) {
                        PackageJunk item = it.next();

                        // skip unchecked items unless forced
                        if(!item.isChecked() && !force) continue;

                        // update counter
                        for(RubbishEntity f:item.getItems()) {
                            // Only files still on disk count, using the size recorded in the
                            // entity: two files of 100 and 200 bytes where only the second exists
                            // add 200.
                            if(FileSizeFormatter.exists(f.filePath)) {
                                cleanedBytes += f.size;
                                FileSizeFormatter.deleteFile(f.filePath);

                                // The tag of a deleted file decides which events are posted after
                                // the loop.
                                if("TYPE_APK".equals(f.groupTag))
                                    hasApk = true;
                                else if("TYPE_RESIDUE".equals(f.groupTag))
                                    hasResidue = true;
                            }
                        }
                        // do remove
                        it.remove();
                        // update total
                        addToTotal(-item.getTotalSize());

                        // The item is removed from its group and posted even when none of its
                        // files existed.
                        cleanItem.postValue(item);
                    }
                }
                }

                // notify listeners of removed apk / residue files
                if(hasApk)
                    EventBusHelper.post(new EventMessage(256));

                // Each event is posted at most once per clean, however many files carried that
                // tag.
                if(hasResidue)
                    EventBusHelper.post(new EventMessage(257));

                // Emits the same list the loop just reduced.
                emitter.onNext(items);
                emitter.onComplete();
            }
        }
        )
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<List<ScanGroup>>() {
                    @Override
                    public void accept(List<ScanGroup> scanGroups) throws Exception {
                        groups.setValue(scanGroups);
                        // Cleared only after groups is updated, so a new clean can start only once
                        // the subscriber has run.
                        scanning = false;
                    }
                });
    }

    /**
     * Sums the total or the enabled size of all groups
     */
    public long sumSize(boolean total) {
        // With total true this sums getTotalSize, otherwise getEnabledSize: groups with totals 400
        // and 600 and enabled sizes 100 and 0 give 1000 or 100.
        long size = 0;
        for(ScanGroup group : items) {
            if(total) {
                size += group.getTotalSize();
                continue;
            }

            size += group.getEnabledSize();
        }
        return size;
    }
}
