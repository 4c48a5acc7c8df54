/*
 * Checks the speed-up flow. AccelerateDetailActivity lists the user apps, a tapped row drops out,
 * and the result fragment counts the apps still chosen. installApps is shared with
 * CoolingFlowTest, so both tests see the same four packages. The test builds the activity from the
 * intent its start helper fired and idles the main looper for the list. It clicks the first row
 * and the accelerate button, then advances five seconds of looper time before reading the result
 * in fl_result.
 */
package accelerate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.lib.common.utils.SharedPrefs;
import com.aldenex.wifimaster.ve.fragment.AccelerateScanResultFragment;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Phone speed-up: installed apps are listed, the user drops one, the result counts the rest. */
@RunWith(RobolectricTestRunner.class)
public class SpeedUpFlowTest {

    /** Installs three user apps and one system app in Robolectric's PackageManager. */
    public static void installApps() {
        // Four packages; the prefix check below marks the last one as a system app.
        for (String pkg : new String[]{"com.example.one", "com.example.two", "com.example.three", "com.android.sys"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Only the com.android prefix gets FLAG_SYSTEM, which gives three user apps and one
            // system app.
            info.applicationInfo.flags = pkg.startsWith("com.android") ? ApplicationInfo.FLAG_SYSTEM : 0;
            // Registers the package with the shadow PackageManager, so the app's package queries
            // return it.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Robolectric resets the package manager for each test, so the apps are installed again
        // every time.
        installApps();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Empties SharedPrefs' static instance map, so preferences cached by this test do not
        // reach the next one.
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @Test
    public void listsUserAppsAndCountsTheSelectedOnes() {
        Application app = RuntimeEnvironment.getApplication();
        AccelerateDetailActivity.start(app, 0);
        AccelerateDetailActivity activity = Robolectric.buildActivity(AccelerateDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals(AccelerateScanResultFragment.class, scan.getClass());
        // The title counts only the three user apps.
        assertEquals("发现 3 个应用正在占用内存", ((TextView) scan.getView().findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = scan.getView().findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // Toggles the first row. The result below reads 2, so the three rows start chosen and this
        // tap removes one.
        list.getChildAt(0).performClick();
        scan.getView().findViewById(R.id.btn_acc).performClick();
        // Advances the paused main looper five seconds, so the delayed steps before the result
        // screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals(CommonCleanResultFragment.class, result.getClass());
        // 3 listed minus 1 tapped leaves 2 in the result count.
        assertEquals("已加速 2 个应用", ((TextView) result.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
