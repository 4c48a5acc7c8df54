/*
 * Robolectric tests that drive a subclassed splash activity through its first-run privacy dialogs.
 * Each test starts from cleared preferences and granted permissions, then alternates clicks with
 * main-looper idling so that posted work and delays run on the fake clock. Agreement is checked
 * through the stored preference and the subclass's flags; refusal is checked through the retain
 * dialog and the activity finishing. A second start inside the same test reuses the stored
 * preference.
 */
package com.to.withdraw.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.to.base.common.AppUtils;
import com.to.tosdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.sdk.core.AppConfigManager;
import app.sdk.impl.SdkCore;

/**
 * A fresh install shows the privacy statement: agree stores the consent and the splash goes on
 * after its no-ad wait; disagree shows the retain dialog, and closing that finishes the splash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToSplashAdActivityConsentTest {

    /**
     * Records the two callbacks the tests assert on. It returns 0 for every resource id, which is
     * the null resource id on Android, and sets a short no-ad wait.
     */
    public static class TestSplashActivity extends ToSplashAdActivity {
        /**
         * Set only after the parent's onRequestAdPermissionsDone returns, so a throw in the parent
         * leaves it false.
         */
        boolean permissionsDone;
        boolean wentNext;

        @Override
        public int getLogoResId() {
            return 0;
        }

        @Override
        public int getNoAdLayoutResId() {
            return 0;
        }

        @Override
        public int getProgressResId() {
            return 0;
        }

        @Override
        public int getBgImgResId() {
            return 0;
        }

        /**
         * Matches the 1000 ms that the agree test idles before it expects onGoNext.
         */
        @Override
        public int getNoAdTimeOutInterval() {
            return 1000;
        }

        @Override
        public void onRequestAdPermissionsDone() {
            super.onRequestAdPermissionsDone();
            permissionsDone = true;
        }

        /**
         * Does not call super, so the flag and finish() are all that happens here.
         */
        @Override
        public void onGoNext() {
            wentNext = true;
            finish();
        }
    }

    /**
     * The same file the activity writes consent to, read back to check what was stored.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SdkCore.init(app);
        prefs = app.getSharedPreferences("sp_name_tosdk", Context.MODE_PRIVATE);
        // commit() writes synchronously, so every test starts with no stored consent, as on a
        // fresh install.
        prefs.edit().clear().commit();
        // Resets shared static state before any activity starts, because another test may have
        // changed it.
        AppConfigManager.appConfig = null;
        AppConfigManager.configLoaded = true;
        // Marks these permissions as granted in Robolectric's shadow application, so permission
        // checks made by the activity report them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private TestSplashActivity start() {
        ActivityController<TestSplashActivity> controller = Robolectric.buildActivity(TestSplashActivity.class);
        // The theme must be set before setup(), because AppCompat activities throw when their
        // theme is not an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        // Runs the work that setup() posted, such as fragment transactions, so the dialogs can be
        // found afterwards.
        idle(Duration.ZERO);
        return controller.get();
    }

    private static void idle(Duration duration) {
        // Moves the fake clock forward and runs tasks that fall due. The idle() call after it runs
        // anything those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out AppUtils.isFastClick's guard so the next tap counts. */
    private static void clickable() {
        // At most 120 one-second steps while the guard still reports a fast click. The extra
        // second after the loop adds margin, so the fake clock moves forward by up to 121 s in
        // total.
        for (int i = 0; i < 120 && AppUtils.isFastClick(); i++) {
            idle(Duration.ofSeconds(1));
        }
        idle(Duration.ofSeconds(1));
    }

    private static DialogFragment dialog(TestSplashActivity activity, String tag) {
        // Gives null when no fragment has this tag. The cast fails if the tag belongs to something
        // that is not a DialogFragment.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void agreeStoresConsentAndSplashGoesOn() {
        TestSplashActivity activity = start();
        DialogFragment statement = dialog(activity, "StatementDialog");
        assertNotNull(statement);

        clickable();
        statement.requireView().findViewById(R.id.btn_agree).performClick();
        idle(Duration.ZERO);

        assertTrue(prefs.getBoolean("sp_key_is_app_statement_agreed", false));
        assertTrue(activity.permissionsDone);
        // After the 1000 ms no-ad timeout, the splash is expected to have called onGoNext.
        idle(Duration.ofMillis(1000));
        assertTrue(activity.wentNext);

        // The next start finds the consent and shows no dialog.
        TestSplashActivity second = start();
        assertNull(dialog(second, "StatementDialog"));
        assertTrue(second.permissionsDone);
    }

    @Test
    public void disagreeShowsRetainDialogAndCloseFinishes() {
        TestSplashActivity activity = start();
        DialogFragment statement = dialog(activity, "StatementDialog");
        assertNotNull(statement);

        clickable();
        statement.requireView().findViewById(R.id.btn_disagree).performClick();
        idle(Duration.ZERO);

        DialogFragment retain = dialog(activity, "RetainStatementDialog");
        assertNotNull(retain);
        // Refusing replaces the statement dialog rather than stacking the retain dialog on top of
        // it.
        assertNull(dialog(activity, "StatementDialog"));

        clickable();
        retain.requireView().findViewById(R.id.btn_close).performClick();
        idle(Duration.ZERO);

        assertTrue(activity.isFinishing());
        // Closing without agreeing stores no consent, and the permission step is never reached.
        assertFalse(prefs.getBoolean("sp_key_is_app_statement_agreed", false));
        assertFalse(activity.permissionsDone);
    }
}
