/*
 * Lists the installed non-system packages with their computed sizes, keeps them in LiveData, and
 * reacts to package broadcasts by dropping removed packages from that list. loadApps builds and
 * sorts the list through an RxJava pipeline and posts it to appInfos. A receiver registered in the
 * constructor and unregistered in onCleared passes matching package broadcasts to removeApp, which
 * edits the same list and fires uninstalledEvent. clearSelectedCache and getSelectedSize walk the
 * current list and act only on entries whose directory flag is set. Every method that reads
 * appInfos.getValue() assumes loadApps has already delivered a list, because none of them checks
 * for null.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.lib.common.base.BaseApplication;
import com.lib.common.crypt.StringDecoder;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.PathEntry;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;

/**
 * Holds the app list for its observers and outlives configuration changes, so the receiver it
 * registers stays active until onCleared runs.
 */
public class AppScanViewModel extends AndroidViewModel {
    /**
     * Each entry's path field holds a package name, not a file path, because loadApps passes the
     * package name as the first PathEntry argument; removeApp matches on that field.
     */
    public final MutableLiveData<List<PathEntry>> appInfos = new MutableLiveData<>();
    /**
     * Posted with a null value, so observers must react to the change itself and not to what it
     * carries.
     */
    public final MutableLiveData uninstalledEvent = new MutableLiveData();
    /**
     * Also posted with null, once per clearSelectedCache call, after every flagged entry has been
     * handled.
     */
    public final MutableLiveData clearedEvent = new MutableLiveData();
    /**
     * Created together with the ViewModel so that the instance registered in the constructor is
     * the same one onCleared unregisters.
     */
    private PackageChangeReceiver packageReceiver = new PackageChangeReceiver();

    public AppScanViewModel(@NonNull Application application) {
        super(application);
        // Registering at construction means broadcasts can arrive before loadApps has posted any
        // list.
        registerReceiver(getApplication());
    }

    /**
     * Finds the entry whose path equals the package name, removes it from the live list in place,
     * then republishes the list and fires the uninstall event. The loop does not break, so when
     * duplicates exist the last match is the one removed. If nothing matches, no LiveData is
     * touched.
     */
    private void removeApp(final String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("");
            System.out.println("hahaha");
            AppUtils.refresh();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "", 1);
        }
        PathEntry item = null;
        // getValue returns null until a list has been posted, and iterating it then throws;
        // onReceive swallows that exception.
        for (PathEntry it : appInfos.getValue()) {
            if (it.path.equals(packageName)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    System.out.println("");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                item = it;
            }
        }
        if (item != null) {
            appInfos.getValue().remove(item);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ReportHelper.report(null);
                FirstRunTracker.track();
                AppUtils.refresh();
                DebugLog.log("joajfger", "");
                System.out.println("");
                ToastCompat.makeText(null, "", 1);
                DebugLogger.log("");
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            // Posts the same list instance again so observers are told the contents changed, since
            // the removal above only mutated the list.
            appInfos.postValue(appInfos.getValue());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                AppUtils.refresh();
                FirstRunTracker.track();
                System.out.println("");
                DebugLogger.log("");
                DebugLog.log("joajfger", "");
            }

            uninstalledEvent.postValue(null);// sends uninstall event
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ToastCompat.makeText(null, "", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("");
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    private class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is read once here and compared against the decoded action strings below.
            final String action = intent.getAction();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DebugLog.log("joajfger", "");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                AppUtils.refresh();
                System.out.println("");
                Toast.makeText(null, "jocrejdajre", 1);
            }

            // Ignore broadcasts that belong to an app update
            if (!intent.getAction().equals(StringDecoder.decode(""))) {
                // The extra defaults to false when absent, so only broadcasts that explicitly mark
                // a replacement are dropped, and only for actions other than the decoded one
                // checked above.
                final boolean onUpdate = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                if (onUpdate) {
                    return;
                }
            }

            if (action.equals(StringDecoder.decode(""))) {
                try {
                    // The data string carries a package URI. For example,
                    // "package:com.example.app" becomes "com.example.app", which is the form
                    // stored in each entry's path.
                    final String toRemove = intent.getDataString().replace("package:", "");

                    // Any exception, such as a null data string or a list that has not been
                    // loaded, ends in the empty catch, and the broadcast is ignored.
                    removeApp(toRemove);

                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Runs on the calling thread and calls FileOpener.cleanPackage for every entry whose directory
     * flag is set. The list itself is left unchanged. The cleared event is posted even when no
     * entry is flagged.
     */
    public void clearSelectedCache() {
        for (PathEntry it : appInfos.getValue()) {
            if (it.directory) {
                FileOpener.cleanPackage(getApplication(), it.path);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "", 1);
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "");
                }
            }
        }
        clearedEvent.postValue(null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Builds the package list inside the subscribe callback. SchedulerTransformer decides which
     * threads the work and the delivery run on. One list is emitted, followed by completion.
     */
    public void loadApps() {

        // Get all installed packages
        Observable.create(new ObservableOnSubscribe<Object>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                // The list of package names comes from the installed packages; each name is then
                // filtered and measured in the loop below.
                List<String> packages = FileOpener.getInstalledPackages(getApplication());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLogger.log("");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                }

                List<PathEntry> entries = new ArrayList<>();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    System.out.println("");
                    DebugLog.log("joajfger", "");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "", 1);
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    DebugLogger.log("");
                }
                for (String s :
                        packages) {
                    try {
                        // Uses flags 0, so only the basic ApplicationInfo is fetched, which is
                        // enough for the system-flag test.
                        ApplicationInfo applicationInfo = getApplication().getPackageManager().getApplicationInfo(s, 0);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            DebugLog.log("joajfger", "");
                            FirstRunTracker.track();
                            ReportHelper.report(null);
                        }
                        // Packages with FLAG_SYSTEM set are skipped, so the list holds only apps
                        // that are not marked as system apps.
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            continue;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A name that no longer resolves is only logged. Execution falls through,
                        // so that package is still measured and added.
                        e.printStackTrace();
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            DebugLog.log("joajfger", "");
                            AppUtils.refresh();
                            ToastCompat.makeText(null, "", 1);
                            System.out.println("hahaha");
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("");
                            FirstRunTracker.track();
                            System.out.println("");
                        }
                    }
                    // Leaves this application itself out of the list.
                    if (s.equals(BaseApplication.getInstance().getPackageName())) {
                        continue;
                    }
                    // Path for the package
                    String path = FileSizeFormatter.getPackagePath(s);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "", 1);
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        FirstRunTracker.track();
                        System.out.println("");
                    }
                    // Compute our delete size
                    long size = FileSizeFormatter.getFileSize(new File(path));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        DebugLog.log("joajfger", "");
                    }

                    // Entries are created with the directory flag false. Selection-based methods
                    // therefore count only entries whose flag is set to true after loading.
                    entries.add(new PathEntry(s, size, false));
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        System.out.println("");
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "", 1);
                        FirstRunTracker.track();
                        AppUtils.refresh();
                        DebugLogger.log("");
                        DebugLog.log("joajfger", "");
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                    }
                }
                // The order comes entirely from DescendingComparator, which is given this
                // ViewModel. The sort happens before emission, so observers never see an unsorted
                // list.
                Collections.sort(entries, new DescendingComparator(AppScanViewModel.this));
                // The whole list is emitted as a single item. Observers never receive partial
                // results.
                emitter.onNext(entries);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    System.out.println("");
                    ToastCompat.makeText(null, "", 1);
                    DebugLogger.log("");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "");
                }
                emitter.onComplete();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLogger.log("");
                    System.out.println("");
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "");
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "", 1);
                    AppUtils.refresh();
                }
            }
        }).compose(new SchedulerTransformer()).subscribe(new Consumer<List>() {
            @Override
            public void accept(List object) throws Exception {
                // postValue is used, so this is correct whatever thread the transformer delivers
                // on. It replaces any earlier list, along with any flags set on it.
                appInfos.postValue(object);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLogger.log("");
                    AppUtils.refresh();
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed, so a failed scan leaves appInfos holding its previous value,
            // or null if nothing was ever loaded.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    //Get Selected file size
    public long getSelectedSize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastCompat.makeText(null, "", 1);
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("");
            DebugLogger.log("");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "");
        }

        // Adds up the sizes of flagged entries only, as a long. For example, entries of 100
        // (flagged), 250 (unflagged) and 40 (flagged) give 140.
        long totalSize = 0;
        for (PathEntry entry : appInfos.getValue()) {
            if (entry.directory) {
                totalSize += entry.size;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ToastCompat.makeText(null, "", 1);
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    System.out.println("");
                }
            }
        }

        return totalSize;
    }


    /**
     * Builds one filter from three decoded actions and one decoded data scheme, then registers the
     * shared receiver on the application context. Registering there keeps the receiver independent
     * of any activity. The try block swallows registration failures, so the constructor never
     * throws from here.
     */
    public void registerReceiver(Context context) {
        IntentFilter appIntentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.refresh();
            ReportHelper.report(null);
            System.out.println("");
            ToastCompat.makeText(null, "", 1);
        }
        // Each action added widens the filter. onReceive tells them apart by comparing against the
        // decoded strings.
        appIntentFilter.addAction(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        appIntentFilter.addAction(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.refresh();
            DebugLogger.log("");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "", 1);
        }
        appIntentFilter.addAction(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // Once a data scheme is set, the filter matches only intents whose data URI uses that
        // scheme. Broadcasts without such data are never delivered.
        appIntentFilter.addDataScheme(StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
        }

        try {
            // Registers without a handler, so onReceive, and removeApp with it, run on the main
            // thread.
            context.getApplicationContext().registerReceiver(packageReceiver, appIntentFilter);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ToastCompat.makeText(null, "", 1);
                DebugLogger.log("");
                AppUtils.refresh();
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("");
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    @Override
    protected void onCleared() {
        // Calls the superclass first, then detaches the receiver so no broadcast reaches a
        // ViewModel that has been cleared.
        super.onCleared();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(null, "jocrejdajre", 1);
        }

        // Unregisters through getApplication(), pairing with the application-context registration
        // made in registerReceiver.
        getApplication().unregisterReceiver(packageReceiver);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            AppUtils.refresh();
            DebugLogger.log("");
            ToastCompat.makeText(null, "", 1);
            System.out.println("hahaha");
        }
    }
}
