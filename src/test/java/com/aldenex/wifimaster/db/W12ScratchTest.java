package com.aldenex.wifimaster.db;

import android.os.Environment;
import com.aldenex.wifimaster.apkscan.*;
import com.aldenex.wifimaster.clean.rubbish.*;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class W12ScratchTest {
    @Test public void a() throws Exception { p(); }
    @Test public void b() throws Exception { p(); }
    private void p() throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "kugou/song.tmp");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[3000]); }
        try {
            System.out.println("RES " + RubbishItemHelper.getResidueExcluding(new ArrayList<>()).size());
            for (RubbishEntity e : RubbishItemHelper.getVideoItems()) System.out.println("V " + e.packageName + " " + e.filePath + " " + e.groupTag);
        } catch (Throwable t) { t.printStackTrace(System.out); }
        for (JunkScanner s : new JunkScanner[]{new ResidueScanTask(), new JunkScannerImpl(), new AppCacheScanner(), new ApkScanner(), new VideoCacheScanTask()}) {
            try {
                s.scan(new JunkScanner.ScanCallback() {
                    public void onItemFound(PackageJunk j) {}
                    public void onGroupFound(ScanGroup g) { System.out.println("G " + g.getName() + " " + g.getTotalSize()); }
                });
            } catch (Throwable t) { System.out.println("SCANNER " + s); t.printStackTrace(System.out); }
        }
    }
}
