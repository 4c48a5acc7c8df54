/*
 * Tests FileSizeFormatter. Counts below 1024 print as whole bytes, and larger ones print with one
 * decimal in KB or MB (1536 is 1.5KB, 5·1024·1024 is 5.0MB). Directory sizes are summed
 * recursively: 100 + 250 + 0 gives 350. A missing path gives 0. Dot-prefixed files count as
 * ignored, and extensions come back lowercased with their dot. A directory tree can be deleted
 * whole, and a package's cache path sits under the storage root.
 */
package com.lib.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileSizeFormatterTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creates any parent directories first, so a name like "sub/b.tmp" lands in a nested folder.
     */
    private File write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void formatsByteCounts() {
        assertEquals("0B", FileSizeFormatter.format(0));
        assertEquals("512B", FileSizeFormatter.format(512));
        assertEquals("1.5KB", FileSizeFormatter.format(1536));
        assertEquals("5.0MB", FileSizeFormatter.format(5L * 1024 * 1024));
    }

    @Test
    public void sizesAndDeletesDirectoryTrees() throws IOException {
        File root = temp.newFolder("junk");
        write(root, "a.log", 100);
        write(root, "sub/b.tmp", 250);
        // Being empty, this file leaves the expected 350 the same whether the size walk counts it
        // or skips it.
        File hidden = write(root, ".nomedia", 0);

        assertEquals(350, FileSizeFormatter.getFileSize(root));
        assertEquals(100, FileSizeFormatter.getFileSize(new File(root, "a.log")));
        assertEquals(0, FileSizeFormatter.getFileSize(new File(root, "missing")));
        assertTrue(FileSizeFormatter.isIgnored(hidden));
        // The file does not need to exist: the extension comes from the name alone, and "b.TMP"
        // gives ".tmp".
        assertEquals(".tmp", FileSizeFormatter.getExtension(new File(root, "sub/b.TMP")));
        assertTrue(FileSizeFormatter.exists(root.getPath()));

        // The root still holds a subfolder and files, so success means the deletion went down the
        // whole tree.
        assertTrue(FileSizeFormatter.deleteFile(root.getPath()));
        assertFalse(root.exists());
        assertFalse(FileSizeFormatter.exists(root.getPath()));
    }

    @Test
    public void packagePathsLieUnderStorageRoot() {
        String root = FileSizeFormatter.getRootPath();
        // The expected path is root + "/Android/data/" + package + "/cache".
        assertEquals(root + "/Android/data/a.b/cache", FileSizeFormatter.getPackageCachePath("a.b"));
    }
}
