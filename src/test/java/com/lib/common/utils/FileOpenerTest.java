/*
 * Tests FileOpener's helpers against the Robolectric application. The installed-package list
 * includes the app's own package and can be modified. The app name for an unknown package falls
 * back to the package name itself. Opening a file and removing a package both start activities,
 * which the tests read back from the shadow application as the next started intent.
 */
package com.lib.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsInstalledPackagesInAChangeableList() {
        List<String> packages = FileOpener.getInstalledPackages(app);
        assertTrue(packages.contains(app.getPackageName()));
        // remove would throw UnsupportedOperationException on an unmodifiable list, so this line
        // passing shows the returned list is changeable.
        packages.remove(app.getPackageName());
        assertEquals("no.such.app", FileOpener.getAppName(app, "no.such.app"));
    }

    @Test
    public void opensAFileThroughTheFileProvider() throws IOException {
        File file = new File(app.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The suffix is appended to the package name to form the provider authority, as the URI
        // check shows. The ".jpg" extension is what yields the image/jpeg type.
        FileOpener.openFile(app, file.getPath(), ".to.fileprovider");

        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("image/jpeg", intent.getType());
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".to.fileprovider", uri.getAuthority());
    }

    @Test
    public void asksToUninstallAPackage() {
        // The uninstall request is a DELETE intent whose data is a "package:" URI for the named
        // package.
        FileOpener.cleanPackage(app, "com.example.gone");
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.gone", intent.getData().toString());
    }
}
