package com.lib.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiListFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiMainFragment;
import com.aldenex.wifimaster.ve.fragment.wifi.WifiStatusFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * MainActivity through CommonBaseActivity and the Wi-Fi tab's fragments through BaseFragment (and
 * the location dialog through BaseDialogFragment): layouts set, views bound, hooks run.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    @Before
    @After
    public void resetFactory() throws Exception {
        // The view-model factory keeps a test's application for the next: drop it.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void activityAndFragmentsGetLayoutsBindingsAndHooks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // activity_main set from getLayoutId; initView made the wallpaper step onCreate starts, and
        // onGranted filled the bound view pager (and started the first start's auto speed-up, the
        // latest start).
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        // fragment_wifi_main inflated, its bound subtitle set by onViewCreated(View)'s observer, and
        // its <fragment> children created through the same base.
        Fragment wifiTab = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(wifiTab instanceof WifiMainFragment);
        assertEquals("免费WiFi随心连",
                ((TextView) wifiTab.getView().findViewById(R.id.tv_app_subtitle)).getText().toString());
        assertTrue(wifiTab.getChildFragmentManager().findFragmentById(R.id.fragment_wifi_status) instanceof WifiStatusFragment);
        WifiListFragment list = (WifiListFragment) wifiTab.getChildFragmentManager().findFragmentById(R.id.fragment_wifi_list);

        // onLazyLoad ran on the first resume: without location permission, the one-time dialog.
        AlertDialogFragment dialog = null;
        for (Fragment child : list.getChildFragmentManager().getFragments()) {
            if (child instanceof AlertDialogFragment) dialog = (AlertDialogFragment) child;
        }
        assertNotNull(dialog);
        assertEquals("提示", ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString());
    }
}
