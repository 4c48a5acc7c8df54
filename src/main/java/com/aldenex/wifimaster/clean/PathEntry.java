/*
 * Records a file or folder path, its size and whether it is a directory.
 */
package com.aldenex.wifimaster.clean;

public class PathEntry {
    // 文件或文件夹路径
    public String path;
    public long size;
    public boolean directory;

    public PathEntry(String path, long size, boolean directory) {
        this.path = path;
        this.size = size;
        this.directory = directory;
    }

    @Override
    public boolean equals(Object o) {
        // Compares paths only, so entries with the same path but different sizes count as equal;
        // this entry's path must be non-null.
        return (o instanceof PathEntry && ((PathEntry) o).path.equals(path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
