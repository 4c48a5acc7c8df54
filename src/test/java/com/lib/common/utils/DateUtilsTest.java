/*
 * Checks duration formatting and resource loading: 65 000 ms is 1 min 5 s, giving "01:05"; 3665 s
 * is 1 h 1 min 5 s, giving "01:01:05"; and app_name resolves, which shows the app's resources load
 * under Robolectric.
 */
package com.lib.common.utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import com.aldenex.wifimaster.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void formatsDurationsAndLoadsAppResources() {
        assertEquals("01:05", DateUtils.formatMinutesSeconds(65_000));
        assertEquals("01:01:05", DateUtils.formatSecondsHms(3665));
        assertEquals("WiFi大师",
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
