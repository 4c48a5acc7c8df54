/*
 * Moves rubbish-cleaning records into TestDataBase in transformed form, and can read them back.
 * encryptRubbishRecords takes every row from AppRubbishDataBase. importBundledJson and
 * importResidueJson take records that Gson parses from the new1.json and new_residue.json assets.
 * Each of these three encrypts filePath with CryptoHelper, encodes appName, packageName and a
 * non-empty rootPath with EncodeUtils, and then does one batch insertAll. decryptRecords loads all
 * TestDataBase rows, applies CipherUtils.decrypt and EncodeUtils.decode to the same four fields in
 * memory only, and logs each row. importResidueJson closes TestDataBase after its insert and the
 * other methods do not, so among the inserting methods it is the one to call last.
 */
package com.aldenex.wifimaster.db.test;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.CipherUtils;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.EncodeUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.AppRubbishDataBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import app.sdk.core.report.ReportHelper;
import vendor.sdk.core.stats.StatsTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Holds no state of its own; every method is static and works through the TestDataBase and
 * AppRubbishDataBase singletons and the assets reached via BaseApplication.
 */
public class RubbishDataImporter {

    /**
     * Decodes each stored row for inspection. Rows are read from TestDataBase, transformed field
     * by field and passed to DebugLog.logAll, but no update or insert follows, so the table keeps
     * its encoded values.
     */
    public static void decryptRecords() {
        // If the table has no rows and the list is empty, the loop runs zero times and nothing is
        // logged.
        List<RubbishInfo> list = TestDataBase.getInstance().rubbishDao().getAll();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.refresh();
            System.out.println("hahaha");
            StatsTracker.track();
        }
        for (RubbishInfo info : list) {
            try {
                // the key is derived from the encoded package name
                String key = EncodeUtils.encode(BaseApplication.getInstance().getPackageName().getBytes());
                // If decryption throws GeneralSecurityException, control jumps to the catch before
                // any field of this row is assigned, so the row is logged with its stored,
                // still-encoded values.
                String ret = CipherUtils.decrypt(key
                        , info.filePath);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    StatsTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                }
                info.filePath = ret;
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                }

                // Follows the encoding paths in this class, which leave a null or empty rootPath
                // unencoded, so decoding is skipped for such values too. For example, rootPath ""
                // stays "", while a non-empty value is replaced by its decoded text.
                if (!TextUtils.isEmpty(info.rootPath)) {
                    String root = EncodeUtils.decode(info.rootPath);
                    info.rootPath = root;
                    if (Build.VERSION.SDK_INT < 21) {
                        StatsTracker.track();
                        AppUtils.refresh();
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                }

                String appName = EncodeUtils.decode(info.appName);
                info.appName = appName;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }

                String packageName = EncodeUtils.decode(info.packageName);
                info.packageName = packageName;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    DisplayHelper.dpToPx(32.0F);
                    StatsTracker.track();
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    StatsTracker.track();
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
            // Runs for every row whether or not decryption succeeded, so the log shows either the
            // decoded values or the stored encoded ones.
            DebugLog.logAll("lml", info.appName, info.packageName, info.garbageType, info.filePath, info.rootPath);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
            }
        }
    }

    /**
     * Copies every AppRubbishDataBase row into TestDataBase in encrypted and encoded form. The
     * entities from queryAll are changed in place, but nothing is written back to
     * AppRubbishDataBase; only the converted RubbishInfo copies are inserted.
     */
    public static void encryptRubbishRecords() {
        // If queryAll returns an empty list, the loop is skipped and insertAll receives an empty
        // list.
        List<RubbishEntity> list = AppRubbishDataBase.getInstance().rubbishDao().queryAll();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
        }
        List<RubbishInfo> infos = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            StatsTracker.track();
            System.out.println("hahaha");
        }

        for (RubbishEntity entity : list) {
            String path = CryptoHelper.encrypt(entity.filePath);
            entity.filePath = path;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                StatsTracker.track();
                System.out.println("hahaha");
            }

            // getBytes uses the platform default charset, so the encoded text depends on it. A
            // null appName or packageName throws NullPointerException, which nothing here catches;
            // the method then stops before insertAll and no row is inserted.
            String appName = EncodeUtils.encode(entity.appName.getBytes());
            entity.appName = appName;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.refresh();
            }

            String packageName = EncodeUtils.encode(entity.packageName.getBytes());
            entity.packageName = packageName;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                StatsTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }

            // rootPath is optional: a null or empty value is kept as is, and decryptRecords
            // applies the same TextUtils.isEmpty check when reading back.
            if (!TextUtils.isEmpty(entity.rootPath)) {
                String root = EncodeUtils.encode(entity.rootPath.getBytes());
                entity.rootPath = root;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                }
            }
            // Conversion happens after all four fields are transformed, so the RubbishInfo carries
            // the encrypted and encoded values; the collected list is inserted in one batch only
            // after the loop.
            infos.add(entity.toRubbishInfo());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }

        // Unlike importResidueJson, this leaves TestDataBase open.
        TestDataBase.getInstance().rubbishDao().insertAll(infos);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Reads the bundled new1.json asset as RubbishEntity objects, converts and encodes each one,
     * inserts them all into TestDataBase.
     */
    public static void importBundledJson() {
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            StatsTracker.track();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Declared outside the try so the finally block can close the asset stream on every path;
        // if open fails it stays null and the close is skipped.
        InputStream is = null;
        try {
            is = BaseApplication.getInstance().getAssets().open("new1.json");
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                StatsTracker.track();
            }
            // No charset is passed, so the JSON is read with the platform default charset; closing
            // the underlying stream in finally releases the asset.
            InputStreamReader reader = new InputStreamReader(is);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Gson builds the whole list in one pass. A JSON syntax error surfaces as an unchecked
            // exception, and a document that parses to null makes the loop below throw
            // NullPointerException. The IOException handler catches neither, though finally still
            // closes the stream.
            List<RubbishEntity> list = new Gson().fromJson(reader, new TypeToken<List<RubbishEntity>>() {
            }.getType());
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                StatsTracker.track();
                System.out.println("kpopkcmlrj");
            }

            List<RubbishInfo> infos = new ArrayList<>();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
            }

            for (RubbishEntity entity : list) {
                RubbishInfo info = entity.toRubbishInfo();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Every record from this asset is tagged TYPE_VIDEO, replacing whatever type the
                // conversion produced.
                info.garbageType = "TYPE_VIDEO";
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    StatsTracker.track();
                }

                // Same order as encryptRubbishRecords: encrypt filePath, then encode appName,
                // packageName and a non-empty rootPath. For example, an entry with a null rootPath
                // keeps null, and one with a non-empty rootPath gets its encoded form.
                String path = CryptoHelper.encrypt(info.filePath);
                info.filePath = path;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                }

                String appName = EncodeUtils.encode(info.appName.getBytes());
                info.appName = appName;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }

                String packageName = EncodeUtils.encode(info.packageName.getBytes());
                info.packageName = packageName;
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                }

                if (!TextUtils.isEmpty(entity.rootPath)) {
                    String root = EncodeUtils.encode(info.rootPath.getBytes());
                    info.rootPath = root;
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        StatsTracker.track();
                    }
                }
                infos.add(info);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    StatsTracker.track();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                }
            }
            // All converted rows go in with one insertAll after the loop, so an exception on any
            // earlier record means nothing from this asset is inserted.
            TestDataBase.getInstance().rubbishDao().insertAll(infos);
            if (Build.VERSION.SDK_INT < 21) {
                StatsTracker.track();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
            }

            // TestDataBase stays open: importResidueJson inserts next through the same DAO, whose
            // cached insert statement a close would leave dead, and closes it.
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
        } finally {
            // The close is best-effort: a failure to close is ignored, so it cannot replace the
            // outcome of the import.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    // 残留
    public static void importResidueJson() {
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            StatsTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }

        InputStream is = null;
        try {
            is = BaseApplication.getInstance().getAssets().open("new_residue.json");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                StatsTracker.track();
                AppUtils.refresh();
            }
            InputStreamReader reader = new InputStreamReader(is);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                StatsTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Unlike new1.json, this asset is parsed straight into RubbishInfo, so no conversion
            // step is needed; the parsed objects themselves are transformed and inserted.
            List<RubbishInfo> list = new Gson().fromJson(reader, new TypeToken<List<RubbishInfo>>() {
            }.getType());
            if (Build.VERSION.SDK_INT < 21) {
                StatsTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
            }

            for (RubbishInfo residue : list) {
                // Every residue record gets TYPE_RESIDUE before transformation, overwriting any
                // type the JSON supplied.
                residue.garbageType = "TYPE_RESIDUE";
                if (Build.VERSION.SDK_INT < 21) {
                    StatsTracker.track();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    DisplayHelper.dpToPx(32.0F);
                }

                // filePath goes to CryptoHelper without a null check. A null appName or
                // packageName throws NullPointerException below, which skips both the insert and
                // the close.
                String path = CryptoHelper.encrypt(residue.filePath);
                residue.filePath = path;
                if (Build.VERSION.SDK_INT < 21) {
                    StatsTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                }

                String appName = EncodeUtils.encode(residue.appName.getBytes());
                residue.appName = appName;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    StatsTracker.track();
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                }

                String packageName = EncodeUtils.encode(residue.packageName.getBytes());
                residue.packageName = packageName;
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    StatsTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                }

                // For example, rootPath "" is inserted as "", so a later decryptRecords pass,
                // which makes the same check, leaves it untouched.
                if (!TextUtils.isEmpty(residue.rootPath)) {
                    String root = EncodeUtils.encode(residue.rootPath.getBytes());
                    residue.rootPath = root;
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        StatsTracker.track();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.refresh();
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }

            // The parsed list itself is inserted. Because the loop changed its elements in place,
            // the stored rows hold the tagged, encrypted and encoded values.
            TestDataBase.getInstance().rubbishDao().insertAll(list);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.refresh();
            }

            // Closes TestDataBase only after a successful insert; an exception anywhere above
            // skips both this close and the log line. This is the only method here that closes the
            // database, so calls that insert into it belong before this one.
            TestDataBase.getInstance().close();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                AppUtils.refresh();
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                StatsTracker.track();
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }

            // Reached only when parsing, insert and close have all completed without an exception.
            DebugLog.log("lml", "finish insert data");
            if (Build.VERSION.SDK_INT < 21) {
                StatsTracker.track();
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
            }
        } finally {
            // Same best-effort close as in importBundledJson; the asset stream is released whether
            // the import finished or threw.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }

    }
}
