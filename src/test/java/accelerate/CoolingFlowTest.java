/*
 * Drives the phone-cooling screen under Robolectric. The test starts CoolingScanActivity through
 * its start helper and builds the activity from the intent that helper fired. It checks that the
 * scan fragment lists the three user apps from SpeedUpFlowTest.installApps. It then taps the
 * cooling button and advances the main looper until the common result fragment takes fl_result
 * with the cooling title. Setup and teardown bracket every test, so the Rx hooks and cached
 * preferences do not carry over.
 */
package accelerate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.wifimaster.R;
import com.lib.common.utils.SharedPrefs;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.CoolingScanResultFragment;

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

/** Phone cooling: the installed user apps are listed, cooling runs and the cooling result shows. */
@RunWith(RobolectricTestRunner.class)
public class CoolingFlowTest {

    @Before
    public void setUp() {
        // Io-scheduled work runs inline on the calling thread, so the app list is loaded before
        // the looper idle returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SpeedUpFlowTest.installApps();
        // Sets the static enabled flag so the performClick calls below are accepted.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instances", new HashMap<>());
    }

    @Test
    public void listsAppsThenShowsCoolingResult() {
        Application app = RuntimeEnvironment.getApplication();
        // start only fires an intent; the shadow application records it, and buildActivity picks
        // it up.
        CoolingScanActivity.start(app, 0);
        CoolingScanActivity activity = Robolectric.buildActivity(CoolingScanActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals(CoolingScanResultFragment.class, scan.getClass());
        // Three rows: the package flagged FLAG_SYSTEM by installApps is not listed.
        assertEquals(3, ((RecyclerView) scan.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        scan.getView().findViewById(R.id.btn_cooling).performClick();
        // Five seconds of looper time lets the delayed posts before the result fragment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Fragment result = activity.getSupportFragmentManager().findFragmentById(R.id.fl_result);
        assertEquals(CommonCleanResultFragment.class, result.getClass());
        // The result fragment learns which feature it finished from the args_from_func argument;
        // -1 means the argument is absent.
        assertEquals(CommonCleanResultFragment.FROM_FUNC_COOLING, result.getArguments().getInt("args_from_func", -1));
        assertEquals("降温完成", ((TextView) result.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
