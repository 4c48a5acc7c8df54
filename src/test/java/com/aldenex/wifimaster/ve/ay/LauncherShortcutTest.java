/*
 * Rebuilds each launcher shortcut intent from res/xml/shortcuts.xml and starts ShortCutActivity
 * with it. launch asserts that the activity finishes at once, and returns the class name of the
 * activity it started. WiFiApp.privacyAgreed decides whether the shortcut's own screen or
 * SplashActivity opens, so tests set the flag and tearDown clears it.
 */
package com.aldenex.wifimaster.ve.ay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.XmlResourceParser;

import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.WiFiApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutTest {

    /**
     * The android XML namespace, needed to read attributes such as android:action.
     */
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        WiFiApp.privacyAgreed = false;
    }

    /** The intents the launcher builds from res/xml/shortcuts.xml, in file order. */
    private List<Intent> shortcutIntents() throws Exception {
        List<Intent> intents = new ArrayList<>();
        XmlResourceParser parser = app.getResources().getXml(R.xml.shortcuts);
        // Every intent element starts a new Intent with its action and an explicit component.
        // Every extra element is added to the intent opened most recently.
        for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
            if (e != XmlPullParser.START_TAG) {
                continue;
            }
            if (parser.getName().equals("intent")) {
                intents.add(new Intent(parser.getAttributeValue(NS, "action")).setComponent(new ComponentName(
                        parser.getAttributeValue(NS, "targetPackage"), parser.getAttributeValue(NS, "targetClass"))));
            } else if (parser.getName().equals("extra")) {
                intents.get(intents.size() - 1).putExtra(parser.getAttributeValue(NS, "name"), parser.getAttributeValue(NS, "value"));
            }
        }
        return intents;
    }

    private String launch(Intent shortcut) {
        ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class, shortcut).setup().get();
        assertTrue(activity.isFinishing());
        // The class name of the first activity started since the last read.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachShortcutOpensItsScreen() throws Exception {
        WiFiApp.privacyAgreed = true;
        List<String> opened = new ArrayList<>();
        for (Intent shortcut : shortcutIntents()) {
            assertEquals(ShortCutActivity.class.getName(), shortcut.getComponent().getClassName());
            opened.add(launch(shortcut));
        }
        // One screen per shortcut, in the order the XML lists them.
        assertEquals(Arrays.asList("accelerate.WifiOptimizeActivity", "accelerate.CoolingScanActivity",
                "accelerate.AccelerateDetailActivity", WifiAntiRubNetActivity.class.getName()), opened);
    }

    @Test
    public void withoutAnEntryOpensNoScreen() {
        WiFiApp.privacyAgreed = true;
        // No extra naming a screen, so nothing is started.
        ShortCutActivity activity = Robolectric.buildActivity(ShortCutActivity.class,
                new Intent(app, ShortCutActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutPrivacyConsentOpensTheLauncherScreen() throws Exception {
        // privacyAgreed is left at false here, so even the first shortcut leads to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch(shortcutIntents().get(0)));
    }
}
