/*
 * Pairs an integer code with a display label, both set once in the constructor and exposed only
 * through getters.
 */
package com.aldenex.wifimaster.chatclean;

public class CleanCategory {
    private int code;
    private String label;

    public CleanCategory(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
