package com.aldenex.wifimaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** WiFiApp's CrashHandler writes an uncaught exception to the crash file, then hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashLogTest.PlatformApp.class)
public class CrashLogTest {
    static final Throwable[] handedOn = new Throwable[1];

    /** The process as Android starts it: the platform's own handler is installed before the app. */
    public static class PlatformApp extends WiFiApp {
        @Override
        public void onCreate() {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
            super.onCreate();
        }
    }

    @After
    public void clearHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        handedOn[0] = null;
    }

    @Test
    public void uncaughtExceptionIsWrittenWithItsCausesAndHandedOn() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("扫描失败", new IOException("磁盘已满"));
        });
        worker.start();
        worker.join();

        assertEquals("扫描失败", handedOn[0].getMessage());
        // The folder is resolved when the class loads (in a shared sandbox, an earlier test's storage).
        File[] logs = new File(ReflectionHelpers.<String>getStaticField(CrashHandler.class, "crashDir")).listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().matches("crash_\\d{4}-\\d\\d-\\d\\d \\d\\d-\\d\\d-\\d\\d_\\d+\\.txt"));
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log, log.startsWith("java.lang.IllegalStateException: 扫描失败"));
        assertTrue(log, log.contains("Caused by: java.io.IOException: 磁盘已满"));
        assertTrue(log, log.contains("\njava.io.IOException: 磁盘已满")); // the cause again on its own
    }
}
