package com.lib.common.events;

import static org.junit.Assert.assertEquals;

import com.aldenex.wifimaster.ve.fragment.main.MainCleanerFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainToolsFragment;
import com.aldenex.wifimaster.widget.WidgetManager;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each probe overrides the subscriber method the app declares, with the same parameter type, and
 * records the codes it receives; posts go through the same calls the app's posters use.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRoutingTest {

    private final List<Object> registered = new ArrayList<>();

    public static class ToolsProbe extends MainToolsFragment {
        final List<Integer> codes = new ArrayList<>();

        @Override
        @Subscribe
        public void onEvent(EventMessage result) {
            codes.add(result.getCode());
            super.onEvent(result);
        }
    }

    public static class CleanerProbe extends MainCleanerFragment {
        final List<Integer> codes = new ArrayList<>();

        @Override
        @Subscribe
        public void updateRubbish(EventMessage event) {
            codes.add(event.getCode());
        }
    }

    private <T> T register(T subscriber) {
        EventBusHelper.register(subscriber);
        registered.add(subscriber);
        return subscriber;
    }

    @After
    public void unregisterAll() {
        for (Object subscriber : registered) {
            EventBusHelper.unregister(subscriber);
        }
    }

    @Test
    public void widgetStateReachesToolsPage() {
        ToolsProbe tools = register(new ToolsProbe());
        WidgetManager.getInstance().onWidgetUpdated();
        // AppsDeleteActivity posts 262 this way after an uninstall.
        EventBusHelper.post(new EventMessage(262));
        assertEquals(Arrays.asList(260, 262), tools.codes);
    }

    @Test
    public void deepCleanResultsReachCleanerPage() {
        CleanerProbe cleaner = register(new CleanerProbe());
        // FileScanViewModel posts these after deleting and after reloading the APK list.
        EventBusHelper.post(new EventMessage(258));
        EventBusHelper.post(new EventMessage(259));
        assertEquals(Arrays.asList(258, 259), cleaner.codes);
    }
}
