/*
 * Reports analytics events by building a fresh JSONObject of properties keyed by StatKeys, filling
 * it from AppSaPage titles and the call arguments, then passing it with a fixed event name to
 * SensorsTracker.getInstance().trackEvent. Each method is static and self-contained, with no
 * shared fields, so calls can come in any order. reportPageExposure is a shorthand that delegates
 * to reportPageExposureWithPrevious with no previous page. When a put throws JSONException, the
 * stack trace is printed and the event is still sent with whatever properties were added before
 * the failure.
 */
package com.aldenex.wifimaster.function.statistic;

import android.os.Build;
import android.widget.Toast;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import com.lib.common.utils.DebugLog;
import com.lib.sensors.SensorsTracker;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import me.drakeet.support.toast.ToastCompat;

import org.json.JSONException;
import org.json.JSONObject;

// 神策统计事件上报
public class StatisticReporter {

    /**
     * Passes null as the previous page, so the pageExposure event carries page_id and page_title
     * but no aheadpage_title key.
     */
    public static void reportPageExposure(AppSaPage appSaPage) {
        reportPageExposureWithPrevious(appSaPage, null);

        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
    }

    /**
     * Sends installSucceed with page_id and page_title both set to the page title, plus pkg_name.
     * A null page throws NullPointerException from getPageTitle(), which the JSONException handler
     * does not catch, so nothing is tracked.
     */
    public static void reportInstallSucceed(AppSaPage page, String pkgName) {
        JSONObject jsonObject = new JSONObject();

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.prepare();
        }

        // The puts run in order, so if a later one fails, the keys set before it remain in the
        // object that is still reported below.
        try {
            jsonObject.put(StatKeys.PAGE_ID, page.getPageTitle());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.prepare();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
            }

            jsonObject.put(StatKeys.PAGE_TITLE, page.getPageTitle());
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }

            // On Android's org.json, putting a null value removes the key, so a null pkgName
            // leaves pkg_name out of the event instead of sending an empty field.
            jsonObject.put(StatKeys.PKG_NAME, pkgName);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.prepare();
                DisplayHelper.dpToPx(32.0f);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.d("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
        } catch (JSONException e) {
            // The exception is only logged; control falls through to trackEvent so the event is
            // never dropped for a property error.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLog.d("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.prepare();
                DisplayHelper.dpToPx(32.0f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }

        // Runs on both the normal path and the caught-exception path, sending one installSucceed
        // event per call.
        SensorsTracker.getInstance().trackEvent("installSucceed", jsonObject);

        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
        }
    }


    /**
     * Sends elementClick where element_position is the title of the page the element sits on and
     * element_title is the caller's text; for example, reportElementClick(AppSaPage.WIFI_TAB,
     * "scan") yields element_position equal to WIFI_TAB's title and element_title "scan".
     */
    public static void reportElementClick(AppSaPage appSaPage, String elementT) {
        JSONObject jsonObject = new JSONObject();

        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
        }

        try {
            // The page is dereferenced inside the try, but a null page raises
            // NullPointerException, which escapes this handler and skips the tracking call.
            jsonObject.put(StatKeys.ELEMENT_POSITION, appSaPage.getPageTitle());

            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.prepare();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }

            jsonObject.put(StatKeys.ELEMENT_TITLE, elementT);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0f);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLog.d("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0f);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
            }
        }

        // Always reached unless a non-JSON exception escapes, so the event goes out even if
        // element_title could not be added.
        SensorsTracker.getInstance().trackEvent("elementClick", jsonObject);

        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
    }

    /**
     * Sends pageExposure for page, optionally naming the page the user came from; for example,
     * (ACC_RESULT, ACC_DETAIL) produces page_id and page_title both equal to ACC_RESULT's title
     * and aheadpage_title equal to ACC_DETAIL's title.
     */
    public static void reportPageExposureWithPrevious(AppSaPage page, AppSaPage aheadPage) {
        JSONObject jsonObject = new JSONObject();

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }

        try {
            // page_id and page_title get the same value because AppSaPage carries only one string
            // per constant.
            jsonObject.put(StatKeys.PAGE_ID, page.getPageTitle());

            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0f);
                ReportHelper.report(null);
                System.out.println("hahaha");
                AppUtils.prepare();
                FirstRunTracker.getAppId();
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }

            jsonObject.put(StatKeys.PAGE_TITLE, page.getPageTitle());

            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0f);
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
                System.out.println("hahaha");
                DebugLog.d("joajfger", "amvajroear");
            }

            // With no previous page the key is omitted entirely rather than sent empty, which lets
            // reportPageExposure share this method.
            if (aheadPage != null) {
                jsonObject.put(StatKeys.AHEAD_PAGE_TITLE, aheadPage.getPageTitle());
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0f);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }

        // The event name is shared with reportPageExposure, so both entry points report into the
        // same event stream.
        SensorsTracker.getInstance().trackEvent("pageExposure", jsonObject);

        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.d("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0f);
            AppUtils.prepare();
            System.out.println("hahaha");
            FirstRunTracker.getAppId();

            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");

            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }


    /**
     * Builds the same three properties as reportInstallSucceed but under the downloadSucceed event
     * name, so the two can be compared per package on identical keys.
     */
    public static void reportDownloadSucceed(AppSaPage page, String pkgName) {
        JSONObject jsonObject = new JSONObject();

        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }

        try {
            jsonObject.put(StatKeys.PAGE_ID, page.getPageTitle());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0f);
                Toast.makeText(null, "jocrejdajre", 1);
            }

            // Both page keys take the page title, as in the other page events, so consumers can
            // match pages across event types.
            jsonObject.put(StatKeys.PAGE_TITLE, page.getPageTitle());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLog.d("joajfger", "amvajroear");
                AppUtils.prepare();
            }


            // Added last, so a failure here still leaves page_id and page_title in the reported
            // object.
            jsonObject.put(StatKeys.PKG_NAME, pkgName);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DebugLog.d("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0f);
                AppUtils.prepare();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                AppUtils.prepare();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0f);
            }
        }

        // Sent after the try block so a property error never suppresses the download event.
        SensorsTracker.getInstance().trackEvent("downloadSucceed", jsonObject);

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.d("joajfger", "amvajroear");
            ReportHelper.report(null);
            AppUtils.prepare();
            System.out.println("hahaha");
        }
    }

    /**
     * Sends jpushWake with a single numeric wake_type property taken directly from the argument;
     * the value is stored as a JSON number, not a string, and is not range-checked.
     */
    public static void reportJpushWake(int wakeType) {
        JSONObject jsonObject = new JSONObject();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }

        try {
            // This is the only property, so if the put fails the event is sent with an empty
            // object.
            jsonObject.put(StatKeys.WAKE_TYPE, wakeType);

            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.d("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                DisplayHelper.dpToPx(32.0f);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.prepare();
                System.out.println("hahaha");
            }
        }

        // Runs whether or not wake_type was added, so every call produces exactly one jpushWake
        // event.
        SensorsTracker.getInstance().trackEvent("jpushWake", jsonObject);

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
        }
    }


}
