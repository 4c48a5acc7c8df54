/*
 * Plain mutable holder for a kind, a count, a label and flags, all set by the constructor.
 */
package com.aldenex.wifimaster.chatclean;

public class ChatRecord {
    public int count;
    public int flags;
    public int kind;
    public String label;

    public ChatRecord(int kind, int count, String label, int flags) {
        this.kind = kind;
        this.count = count;
        this.label = label;
        this.flags = flags;
    }
}
