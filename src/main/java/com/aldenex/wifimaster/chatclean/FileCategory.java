/*
 * Pairs an integer kind with a label, both fixed at construction; kind is stored as given, even
 * when it matches none of the four KIND constants.
 */
package com.aldenex.wifimaster.chatclean;

public class FileCategory {
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    private int kind;
    private String label;

    public FileCategory(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }
}
