/*
 * Pairs a label string with an integer order; both public fields can be reassigned freely.
 */
package com.aldenex.wifimaster.clean;

/**
 * 带序号的字符串
 */
public class LabeledValue {
    public int order;
    public String label;


    public LabeledValue(int order, String label) {
        this.order = order;
        this.label = label;
    }
}
