/*
 * Lists installed packages that lack FLAG_SYSTEM and are not this app, wraps each in a
 * PackageState, and publishes the list to installedApps. loadInstalledApps chains three stages: a
 * create step that queries PackageManager once and emits the whole list, a map step that filters
 * it, and SchedulerTransformer before subscribing. Each stage logs its elapsed milliseconds
 * through DebugLog. The subscriber uses setValue, which LiveData allows only on the main thread,
 * so the scheduler SchedulerTransformer applies must deliver there. An error only prints a stack
 * trace and leaves installedApps unchanged.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.common.base.BaseApplication;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.PackageState;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * 扫描已安装的非系统app
 */
public class InstalledAppsViewModel extends AndroidViewModel {

    /**
     * Null until the first load finishes; each later load replaces the whole list.
     */
    public final MutableLiveData<List<PackageState>> installedApps = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public InstalledAppsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 通过PackageManager 获取所有已安装的App，过滤掉系统App和本App
     */
    @SuppressLint("CheckResult")
    public void loadInstalledApps() {
        Observable.create(new ObservableOnSubscribe<List<PackageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PackageInfo>> emitter) {
                // The PackageManager comes from BaseApplication's instance rather than
                // getApplication(); both refer to the process's application context.
                PackageManager pm = BaseApplication.getInstance().getPackageManager();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.setTextSize(32.0F);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                long t0 = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // Flags 0 asks for no optional PackageInfo fields such as permissions or
                // activities, keeping the query lighter. On newer Android versions, package
                // visibility rules can also limit which packages appear.
                List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.setTextSize(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                // Elapsed time covers only the getInstalledPackages call, measured from t0.
                DebugLog.log(InstalledAppsViewModel.class.getSimpleName(), "getInstalledPackages took time = "+(System.currentTimeMillis()-t0));
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.setTextSize(32.0F);
                    FirstRunTracker.track();
                }
                // The whole list goes out as a single emission, followed by completion, so map
                // runs exactly once per load.
                emitter.onNext(installedPackages);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    FirstRunTracker.track();
                    DisplayHelper.setTextSize(32.0F);
                    ReportHelper.report(null);
                }
                emitter.onComplete();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                }
            }
        }).map(new Function<List<PackageInfo>, List<PackageState>>() {
            @Override
            public List<PackageState> apply(List<PackageInfo> packageList) {
                List<PackageState> apps = new ArrayList<>();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                }
                // Separate timer for the filtering pass, reported in the log after the loop.
                long t0 = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DisplayHelper.setTextSize(32.0F);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                for (PackageInfo pInfo : packageList) {
                    String pkg = pInfo.packageName;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.setTextSize(32.0F);
                        System.out.println("hahaha");
                    }
                    // A zero result of the bitwise AND means FLAG_SYSTEM is absent. Preinstalled
                    // apps that received updates still carry FLAG_SYSTEM, so they are dropped too.
                    // Comparing against getApplication().getPackageName() removes this app itself.
                    if ( ((pInfo.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)==0) && !pkg.equals(getApplication().getPackageName())) {
                        PackageState appPkg = new PackageState(pInfo, true);
                        apps.add(appPkg);
                        if (Build.VERSION.SDK_INT < 21) {
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            AppUtils.refresh();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            FirstRunTracker.track();
                        }
                    }
                }
                DebugLog.log(InstalledAppsViewModel.class.getSimpleName(), "filterNotSystemApps took time = "+(System.currentTimeMillis()-t0));
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                }
                return apps;
            }
        }).compose(new SchedulerTransformer()).subscribe((Consumer<List>) apps -> installedApps.setValue(apps), (Consumer<Throwable>) Throwable::printStackTrace);
    }
}
