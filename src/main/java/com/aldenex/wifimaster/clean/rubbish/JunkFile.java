/*
 * One junk file with a name, a size and a selected flag that JunkGroup.getSelectedSize reads when
 * summing sizes.
 */
package com.aldenex.wifimaster.clean.rubbish;

public class JunkFile {
    public long size;
    public boolean selected;
    public String name;

    public JunkFile(String name, long size, boolean selected) {
        this.name = name;
        this.size = size;
        this.selected = selected;
    }
}
