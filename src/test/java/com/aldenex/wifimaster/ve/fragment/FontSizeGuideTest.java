/*
 * Hosts FontSizeFragment in a bare activity and taps its font-size animation. The fragment first
 * starts the system settings font page for the manufacturer set in the test. Once 200 ms of
 * main-looper time has passed, it starts the font guide, whose first step text and close button
 * are then checked.
 */
package com.aldenex.wifimaster.ve.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.FontSetGuideActivity;
import com.lib.common.utils.ThrottleGate;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Font size: a tap opens the ROM's font screen, then the font guide over it. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeGuideTest {

    public static class Host extends AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            // AppCompatActivity refuses to build its decor without an AppCompat theme, so the
            // theme goes on before super.onCreate.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(b);
            FrameLayout f = new FrameLayout(this);
            f.setId(R.id.fl_result);
            setContentView(f);
            // commitNow attaches the fragment synchronously, so its views exist as soon as setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_result, new FontSizeFragment()).commitNow();
        }
    }

    @Before
    public void setUp() {
        // Both click gates are static and outlive a test. The throttle singleton is cleared, and
        // ButterKnife's debounce flag, which a click turns off until a posted reset runs, is
        // forced back on so this tap is not swallowed.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void tapOpensXiaomiFontScreenThenGuide() {
        ShadowBuild.setManufacturer("Xiaomi");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.findViewById(R.id.lottie_font_size).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals("com.android.settings.Settings$PageLayoutActivity", settings.getComponent().getClassName());

        // The settings start is recorded at once; the guide comes from a delayed post that this
        // idle runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(FontSetGuideActivity.class.getName(), guide.getComponent().getClassName());
        FontSetGuideActivity activity = Robolectric.buildActivity(FontSetGuideActivity.class, guide).setup().get();
        assertEquals("一、点击[滑动条]，选择合适的字体大小", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
