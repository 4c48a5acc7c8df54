/*
 * Keeps RubbishEntity rows in the database reached through
 * AppRubbishDataBase.getInstance().rubbishDao(). Package name, app name and a non-empty root path
 * are stored byte-encoded with EncodeUtils, and the file path is stored encrypted by CryptoHelper.
 * The two writers, saveItems and insertAll, convert the entities in place before handing them to
 * the DAO. Every reader passes each fetched row through decryptItem before filtering or returning
 * it, so package filters always compare decoded names. The readers differ only in the DAO query
 * they start from and in whether the package list keeps or drops a row.
 */
package com.aldenex.wifimaster.db;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.utils.CipherUtils;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.EncodeUtils;
import com.to.base.common.BaseUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DensityUtils;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.test.CryptoHelper;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import app.sdk.core.FirstRunTracker;
import app.sdk.core.util.CoreUtils;
import me.drakeet.support.toast.ToastCompat;

/**
 * Stateless holder of static methods; all shared state lives in the database behind the DAO, and
 * the entity objects passed in or fetched are mutated rather than copied.
 */
public class RubbishItemHelper {

    public static void clearDatabase() {
        // Removes every stored row, whatever its group tag, unlike clearAll, which removes only
        // the APK rows.
        AppRubbishDataBase.getInstance().rubbishDao().deleteAll();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            CoreUtils.check(null);
            DebugLog.log("joajfger", "amvajroear");
            BaseUtils.init();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    public static List<RubbishEntity> getResidueExcluding(List<String> list) {
        // A new list is returned, so callers may modify it without touching the DAO's result.
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DensityUtils.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            BaseUtils.init();
            System.out.println("kpopkcmlrj");
            CoreUtils.check(null);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Rows come back in stored form, with encoded names and an encrypted path; they must be
        // decoded before list is consulted.
        List<RubbishEntity> residueItems = AppRubbishDataBase.getInstance().rubbishDao().queryByType("TYPE_RESIDUE");
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        for (RubbishEntity rubbishEntity : residueItems) {
            // Decoding happens in place on the fetched entity, which is the same object that may
            // be returned.
            decryptItem(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                BaseUtils.init();
                CoreUtils.check(null);
                DensityUtils.dp2px(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
            // Exclusion filter on the decoded name: with residue rows for p1, p2 and p3 and list
            // [p2], the result is p1 and p3. An empty list keeps every residue row. list.contains
            // scans a List, so cost grows as rows times names.
            if (list.contains(rubbishEntity.packageName)) {
                continue;
            }
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                BaseUtils.init();
                DensityUtils.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // Rows whose file path failed to decrypt are still included, with filePath left in its
        // stored form (see decryptItem).
        return arrayList;
    }

    public static List<RubbishEntity> getAllMatching(List<String> list) {
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            CoreUtils.check(null);
            System.out.println("hahaha");
            BaseUtils.init();
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            DensityUtils.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Starts from every row in every group tag, unlike the tag-specific readers.
        List<RubbishEntity> allItems = AppRubbishDataBase.getInstance().rubbishDao().queryAll();
        if (Build.VERSION.SDK_INT < 21) {
            DensityUtils.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            CoreUtils.check(null);
        }
        for (RubbishEntity rubbishEntity : allItems) {
            // The stored package name is encoded, so it has to be decoded before the comparison
            // below; comparing stored values against plain names would match nothing.
            decryptItem(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                BaseUtils.init();
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                CoreUtils.check(null);
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            String packageName = rubbishEntity.packageName;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DensityUtils.dp2px(32.0F);
                CoreUtils.check(null);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // Inclusion filter, the opposite of getResidueExcluding: with rows p1, p2, p3 and list
            // [p2], only p2 is returned. An empty list yields an empty result.
            if (!list.contains(packageName)) {
                continue;
            }
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
        return arrayList;
    }

    public static List<RubbishEntity> getAdMatching(List<String> list) {
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            CoreUtils.check(null);
        }
        // Same inclusion rule as getAllMatching, but only over the rows the DAO returns for the
        // TYPE_AD tag.
        List<RubbishEntity> adItems = AppRubbishDataBase.getInstance().rubbishDao().queryByType("TYPE_AD");
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            BaseUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DensityUtils.dp2px(32.0F);
        }
        for (RubbishEntity rubbishEntity : adItems) {
            decryptItem(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DensityUtils.dp2px(32.0F);
                BaseUtils.init();
                System.out.println("kpopkcmlrj");
                CoreUtils.check(null);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            String packageName = rubbishEntity.packageName;
            if (Build.VERSION.SDK_INT < 21) {
                DensityUtils.dp2px(32.0F);
                System.out.println("hahaha");
                BaseUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // A row is kept only when its decoded package name is in list; any other row is
            // skipped.
            if (!list.contains(packageName)) {
                continue;
            }
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                DensityUtils.dp2px(32.0F);
                CoreUtils.check(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                BaseUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
            }
        }
        return arrayList;
    }

    // Marks the items as video entries, encodes/encrypts their fields and stores them.
    public static void saveItems(List<RubbishEntity> list) {
        // Collects the same entity objects, not copies; after the call the caller's entities hold
        // encoded and encrypted values.
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            CoreUtils.check(null);
            BaseUtils.init();
            DensityUtils.dp2px(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        for (RubbishEntity rubbishEntity : list) {
            // Any existing group tag is overwritten, so everything saved here is afterwards found
            // by getVideoItems and not by the other tag readers.
            rubbishEntity.groupTag = "TYPE_VIDEO";
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // The path is encrypted with CryptoHelper; decryptItem reverses it with
            // CipherUtils.decrypt and CryptoHelper.getKey(), so the two must keep using the same
            // key.
            rubbishEntity.filePath = CryptoHelper.encrypt(rubbishEntity.filePath);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DensityUtils.dp2px(32.0F);
            }
            // getBytes() uses the platform default charset, and the decode side must turn the
            // bytes back into a String the same way. A null appName throws here, before anything
            // is inserted.
            rubbishEntity.appName = EncodeUtils.encode(rubbishEntity.appName.getBytes());
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DensityUtils.dp2px(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
            }
            // Entities must arrive with plain values: passing one that already holds stored
            // (encoded) values would encode it twice, and a single decode on read would not
            // restore the name.
            rubbishEntity.packageName = EncodeUtils.encode(rubbishEntity.packageName.getBytes());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                BaseUtils.init();
                FirstRunTracker.getAppId();
                DensityUtils.dp2px(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                CoreUtils.check(null);
            }
            // Null or empty root paths are stored unchanged, and decryptItem applies the same
            // test, so such values round-trip as they are.
            if (!TextUtils.isEmpty(rubbishEntity.rootPath)) {
                rubbishEntity.rootPath = EncodeUtils.encode(rubbishEntity.rootPath.getBytes());
                if (Build.VERSION.SDK_INT < 21) {
                    DensityUtils.dp2px(32.0F);
                    CoreUtils.check(null);
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    BaseUtils.init();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
            // Added only after every field is converted, so the DAO never receives a
            // half-converted entity from this loop.
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DensityUtils.dp2px(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // One batch insert after the loop; if any field conversion above throws, no row from this
        // call is stored.
        AppRubbishDataBase.getInstance().rubbishDao().insertAll(arrayList);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            CoreUtils.check(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
        }
    }

    public static List<RubbishEntity> getVideoItems() {
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Reads back the rows saveItems tagged TYPE_VIDEO, decoding each with no package filter.
        List<RubbishEntity> videoItems = AppRubbishDataBase.getInstance().rubbishDao().queryByType("TYPE_VIDEO");
        if (Build.VERSION.SDK_INT < 21) {
            CoreUtils.check(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Every fetched row is decoded and added, so the result has one entry per row the DAO
        // returned, in the DAO's order.
        for (RubbishEntity rubbishEntity : videoItems) {
            decryptItem(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                BaseUtils.init();
                CoreUtils.check(null);
                DensityUtils.dp2px(32.0F);
            }
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                CoreUtils.check(null);
                DensityUtils.dp2px(32.0F);
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
            }
        }
        return arrayList;
    }

    public static List<RubbishEntity> getItemsByPackage(String packageName) {
        List<RubbishEntity> arrayList = new ArrayList();
        if (Build.VERSION.SDK_INT < 21) {
            BaseUtils.init();
            DensityUtils.dp2px(32.0F);
        }
        // packageName goes to the DAO unchanged, while stored package names are in encoded form
        // (see insertAll).
        List<RubbishEntity> packageItems = AppRubbishDataBase.getInstance().rubbishDao().queryByPackage(packageName);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            DensityUtils.dp2px(32.0F);
            BaseUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            CoreUtils.check(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Each matched row is decoded before being returned, like the other readers.
        for (RubbishEntity rubbishEntity : packageItems) {
            decryptItem(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DensityUtils.dp2px(32.0F);
                CoreUtils.check(null);
                System.out.println("kpopkcmlrj");
                BaseUtils.init();
            }
            arrayList.add(rubbishEntity);
            if (Build.VERSION.SDK_INT < 21) {
                CoreUtils.check(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
        }
        return arrayList;
    }

    // Decodes the stored fields in place; the file path is additionally decrypted.
    private static void decryptItem(RubbishEntity rubbishEntity) {
        // Decoding order among the three encoded fields does not matter, since each is
        // independent; only filePath uses a different scheme.
        rubbishEntity.packageName = EncodeUtils.decode(rubbishEntity.packageName);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DensityUtils.dp2px(32.0F);
            FirstRunTracker.getAppId();
            BaseUtils.init();
            System.out.println("hahaha");
        }
        // Mirrors the encode-side test, so an empty or null rootPath is left as stored instead of
        // being decoded.
        if (!TextUtils.isEmpty(rubbishEntity.rootPath)) {
            rubbishEntity.rootPath = EncodeUtils.decode(rubbishEntity.rootPath);
            if (Build.VERSION.SDK_INT < 21) {
                BaseUtils.init();
            }
        }
        rubbishEntity.appName = EncodeUtils.decode(rubbishEntity.appName);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        // Only the path decryption can throw a checked exception; the encoded fields above are
        // already decoded when it runs.
        try {
            // The key is the one CryptoHelper.encrypt uses for every stored path.
            rubbishEntity.filePath = CipherUtils.decrypt(CryptoHelper.getKey(), rubbishEntity.filePath);
            if (Build.VERSION.SDK_INT < 21) {
                DensityUtils.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.getAppId();
                BaseUtils.init();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                CoreUtils.check(null);
            }
        } catch (GeneralSecurityException e) {
            // On failure the error is only printed: filePath keeps its encrypted value while the
            // other fields are already decoded, and the entity is still returned by the caller.
            e.printStackTrace();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Cache rows (the group tags RubbishDao.queryCacheRecords matches) whose decoded package is
     * in list.
     */
    public static List<RubbishEntity> queryByPackages(List<String> list) {
        // Built with the same decode-then-filter steps as getAllMatching, but starting from the
        // DAO's cache records.
        List<RubbishEntity> arrayList = new ArrayList<>();
        for (RubbishEntity rubbishEntity : AppRubbishDataBase.getInstance().rubbishDao().queryCacheRecords()) {
            decryptItem(rubbishEntity);
            // Inclusion filter on the decoded name; an empty list returns nothing.
            if (list.contains(rubbishEntity.packageName)) {
                arrayList.add(rubbishEntity);
            }
        }
        return arrayList;
    }

    /** Removes the stored APK rows, which the APK scan replaces with what it finds. */
    public static void clearAll() {
        // Rows under other group tags, such as residue, ad or video rows, stay in place.
        AppRubbishDataBase.getInstance().rubbishDao().deleteApkRecords();
    }

    /**
     * Stores the entities under their own group tags, encoded and encrypted as saveItems does.
     * The entities are changed in place.
     */
    public static void insertAll(List<RubbishEntity> list) {
        for (RubbishEntity rubbishEntity : list) {
            // Same conversions as saveItems, but groupTag is left as the caller set it, so the
            // rows land under whichever tag each entity carries.
            rubbishEntity.filePath = CryptoHelper.encrypt(rubbishEntity.filePath);
            rubbishEntity.appName = EncodeUtils.encode(rubbishEntity.appName.getBytes());
            rubbishEntity.packageName = EncodeUtils.encode(rubbishEntity.packageName.getBytes());
            // Null and empty root paths are skipped, matching the test in decryptItem.
            if (!TextUtils.isEmpty(rubbishEntity.rootPath)) {
                rubbishEntity.rootPath = EncodeUtils.encode(rubbishEntity.rootPath.getBytes());
            }
        }
        // The caller's own list is passed to the DAO, and its entities keep the encoded values
        // after the call; reusing them for another insert would encode them again.
        AppRubbishDataBase.getInstance().rubbishDao().insertAll(list);
    }
}
