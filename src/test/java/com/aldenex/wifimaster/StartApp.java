/*
 * Drives the app's start in Robolectric the way a user would and prints each screen; its static
 * helpers are also used by the other start tests. start() calls them in a fixed order: launch the
 * launcher Activity, find and agree to the statement dialog, answer the permission request, follow
 * the splash to MainActivity, then report a Wi-Fi connection and scan and print again. Every step
 * advances the main looper through idle, so delayed posts such as the splash's wait actually run;
 * each step relies on the earlier ones having done so. screen, tabs, currentPage and texts turn
 * the view tree into text by walking the visible TextViews.
 */
package com.aldenex.wifimaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.to.base.common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start command (README, "Start"): {@code mvn -B -q test -Dtest=StartApp}. It runs the app in
 * Robolectric from the manifest's launcher Activity: the privacy statement (agree), the runtime
 * permissions (allow), the splash's no-ad wait, then the main screen; it gives Robolectric's Wi-Fi
 * a connection and scan results and prints what the screen shows. Its name keeps it out of the
 * plain {@code mvn test} run; StartFlowTest asserts the same start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StartApp {

    @Test
    public void start() {
        // launch has already idled the looper for 4 s, so a statement dialog, if the app shows
        // one, is attached by the time statement() looks it up.
        FragmentActivity splash = launch();
        System.out.println("== launcher: " + splash.getIntent().getComponent().flattenToShortString());
        // Null when consent was stored earlier, in which case the agree step is skipped and
        // "(none)" is printed.
        DialogFragment statement = statement(splash);
        System.out.println("== privacy statement: " + (statement == null ? "(none)" : texts(statement.requireView())));
        if (statement != null) {
            agree(statement);
            System.out.println("-> agree; WiFiApp.privacyAgreed=" + WiFiApp.privacyAgreed);
        }
        // Null when the splash asked for no permissions; allowPermissions then grants nothing.
        ShadowActivity.PermissionsRequest asked = allowPermissions(splash);
        System.out.println("-> permissions asked and allowed: "
                + (asked == null ? "[]" : Arrays.toString(asked.requestedPermissions)));
        // toMain casts the next explicitly started Activity to MainActivity, so this step fails
        // with ClassCastException if the splash goes somewhere else.
        MainActivity main = toMain(splash);
        System.out.println("== " + main.getClass().getSimpleName() + " (Robolectric's Wi-Fi: no connection, no scan yet)");
        System.out.println(screen(main));
        // The first print shows the state before any connection; connectAndScan sends the
        // broadcasts and idles, so the second print shows the app's reaction.
        connectAndScan(main);
        System.out.println("== after Robolectric's Wi-Fi reports connected to \"Home\" and a scan");
        System.out.println(screen(main));
    }

    /** Starts the Activity that the launcher starts for this package (MAIN/LAUNCHER). */
    public static FragmentActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's MAIN/LAUNCHER entry, so the test starts whatever
        // Activity the manifest names rather than a fixed class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the Activity through create, start and resume; the cast requires a
        // FragmentActivity because statement() needs its support fragment manager.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
                activityClass(intent), intent).setup().get();
        idle(Duration.ofSeconds(4)); // the statement waits up to 3 s for the app config
        return activity;
    }

    /**
     * Looks the dialog up by its fragment tag; returns null when no fragment with that tag is
     * attached, which StartFlowTest expects once consent is stored.
     */
    public static DialogFragment statement(FragmentActivity splash) {
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("StatementDialog");
    }

    /** Taps "agree" once the dialog's double-tap guard lets a tap through. */
    public static void agree(DialogFragment statement) {
        // Waits while isFastClick() reports true, one idle second per check and at most 300
        // checks, so the loop ends even if it never turns false.
        for (int i = 0; i < 300 && AppUtils.isFastClick(); i++) {
            idle(Duration.ofSeconds(1));
        }
        idle(Duration.ofSeconds(1));
        // The button id comes from the SDK's R class, not the app's own R.
        statement.requireView().findViewById(com.to.tosdk.R.id.btn_agree).performClick();
        // A zero duration advances no time but still runs the tasks already due, so the click's
        // immediate effects, such as WiFiApp.privacyAgreed, are in place on return.
        idle(Duration.ZERO);
    }

    /** Answers the splash's runtime permission request with "allow", as the user would. */
    public static ShadowActivity.PermissionsRequest allowPermissions(Activity splash) {
        // Only the most recent request is returned, so if the splash asked twice, only the last
        // request is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            // The grant is recorded in the shadow application first, so permission checks made
            // afterwards agree with the result delivered next.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros and PackageManager.PERMISSION_GRANTED is 0, so every
            // requested permission is reported as allowed.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        return request;
    }

    /** Waits out the splash's no-ad wait and starts the Activity it goes on to. */
    public static MainActivity toMain(Activity splash) {
        // Three seconds of looper time let the splash's delayed move to the next screen run.
        idle(Duration.ofSeconds(3));
        Intent next;
        // Started intents are popped in order; intents without a component are skipped and the
        // first explicit one is taken.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // Building from the splash's own intent gives MainActivity the extras the splash put on
        // it.
        MainActivity main = (MainActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        idle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * What the system reports to the app: Wi-Fi connected to "Home" (-60 dBm), then scan results
     * (Home, Cafe, Office).
     */
    public static void connectAndScan(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments in order: detailed state CONNECTED, type TYPE_WIFI, subtype 0, available true,
        // state CONNECTED.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both the per-type and the active network info are set, so the app sees Wi-Fi connected
        // whichever way it asks.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(cm).setActiveNetworkInfo(connected);
        // SSID and BSSID equal the first scan entry; after this StartFlowTest expects the list to
        // show only Cafe and Office, without Home.
        WifiInfo info = new WifiInfo.Builder().setSsid("Home".getBytes(StandardCharsets.UTF_8))
                .setBssid("02:00:00:00:00:01").setRssi(-60).build();
        shadowOf(wifiManager).setConnectionInfo(info);
        // Levels are -60, -50 and -75 dBm, so Cafe is the strongest signal and Office the weakest.
        shadowOf(wifiManager).setScanResults(Arrays.asList(scan("Home", "02:00:00:00:00:01", -60, "[WPA2-PSK-CCMP][ESS]"),
                scan("Cafe", "02:00:00:00:00:02", -50, "[ESS]"),
                scan("Office", "02:00:00:00:00:03", -75, "[WPA2-PSK-CCMP][ESS]")));
        // Saved here so the finally block restores the real stream even if a broadcast throws.
        PrintStream err = System.err;
        System.setErr(new PrintStream(new ByteArrayOutputStream())); // Robolectric logs each broadcast there
        try {
            // The connection is announced before the scan results, the order in which the app
            // receives them.
            context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
            context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
                    .putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        } finally {
            System.setErr(err);
        }
        // Idling runs the receivers and the UI updates they post before the caller reads the
        // screen.
        idle(Duration.ofSeconds(1));
    }

    /**
     * Fills the public fields directly; frequency 2437 MHz, channel 6 of the 2.4 GHz band, is the
     * same for every result.
     */
    static ScanResult scan(String ssid, String bssid, int level, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.level = level;
        result.capabilities = capabilities;
        result.frequency = 2437;
        return result;
    }

    /** The main screen as text: tabs, current page, the Wi-Fi tab's status card and network list. */
    public static String screen(MainActivity main) {
        StringBuilder out = new StringBuilder();
        out.append("tabs: ").append(String.join(" ", tabs(main)));
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Null when no pager page matches the scroll position, for example before layout.
        Fragment page = currentPage(main);
        out.append("\ncurrent tab: ").append(pager.getCurrentItem()).append(" (")
                .append(page == null ? "none" : page.getClass().getSimpleName()).append(")");
        if (page != null && page.getView() != null) {
            // The status card and network list are printed only when the page contains the Wi-Fi
            // status card; other pages get only their visible texts.
            View card = page.getView().findViewById(R.id.fragment_wifi_status);
            if (card != null) {
                out.append("\nstatus card: ").append(String.join(" | ", texts(card)));
                // texts(null) returns an empty list because collect ignores null, which prints
                // "(none)".
                List<String> rows = texts(page.getView().findViewById(R.id.fragment_wifi_list));
                out.append("\nnetwork list: ").append(rows.isEmpty() ? "(none)" : String.join(" | ", rows));
            }
            out.append("\nvisible texts: ").append(String.join(" | ", texts(page.getView())));
        }
        return out.toString();
    }

    /** The bottom tabs shown, the selected one in brackets. */
    public static List<String> tabs(MainActivity main) {
        List<String> out = new ArrayList<>();
        // The four bottom tabs in display order; hidden ones are left out, and a tab's texts are
        // joined without a separator, so the selected WiFi tab reads "[WiFi]".
        for (int id : new int[]{R.id.ll_wifi, R.id.ll_feeds, R.id.ll_video, R.id.ll_mine}) {
            View tab = main.findViewById(id);
            if (tab.getVisibility() == View.VISIBLE) {
                String text = String.join("", texts(tab));
                out.add(tab.isSelected() ? "[" + text + "]" : text);
            }
        }
        return out;
    }

    /** The page the pager shows. */
    public static Fragment currentPage(MainActivity main) {
        // ViewPager places page i at left = i × page width, and scrollX equals the shown page's
        // left, so with no page margin the direct child whose left equals scrollX is the visible
        // page; for item 1 on a 1080 px pager both are 1080.
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().getParent() == pager
                    && fragment.getView().getLeft() == pager.getScrollX()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is GONE or INVISIBLE hides its whole subtree; TextViews with empty text are
        // also skipped.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Parent before children, children in index order, gives the texts in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * idleFor advances the clock and runs tasks that come due; idle() then runs anything those
     * tasks posted for the current time.
     */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The checked ClassNotFoundException is rethrown unchecked so callers need not declare
            // it.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
