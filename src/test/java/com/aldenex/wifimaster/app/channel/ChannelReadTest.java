/*
 * Checks two channel readers. The local ChannelUtils returns the manifest value, expected to be
 * 360_official. com.lib.common.utils.ChannelUtils returns topone while the app's APK has no
 * written channel. Once the application's sourceDir points at a small zip whose archive comment is
 * yyb_2024, it returns that comment, which isYyb accepts and isGdt rejects.
 */
package com.aldenex.wifimaster.app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The two channel reads: the manifest's 360_channel (WiFiApp hands it to Umeng) and VasDolly's. */
@RunWith(RobolectricTestRunner.class)
public class ChannelReadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelIsTheManifests360Channel() {
        assertEquals("360_official", ChannelUtils.getChannel(app));
    }

    @Test
    public void vasDollyChannelIsTheApksWrittenChannelElseTopone() throws Exception {
        assertEquals("topone", com.lib.common.utils.ChannelUtils.getChannel());

        File apk = folder.newFile("base.apk");
        // ZipOutputStream writes the archive comment into the end record only when it closes, so
        // this block must end before the file is used as the APK.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.closeEntry();
            zip.setComment("yyb_2024");
        }
        // From here on the application reports the fake archive as its APK path.
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("yyb_2024", com.lib.common.utils.ChannelUtils.getChannel());
        assertTrue(com.lib.common.utils.ChannelUtils.isYyb());
        assertFalse(com.lib.common.utils.ChannelUtils.isGdt());
    }
}
