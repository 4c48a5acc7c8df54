/*
 * Orders PathEntry values by size, largest first. compare returns 1 when o2 is larger, so 300
 * sorts before 120, and equal sizes return 0.
 */
package com.aldenex.wifimaster.antirub.viewmodel;

import com.aldenex.wifimaster.clean.PathEntry;

import java.util.Comparator;

class DescendingComparator implements Comparator<PathEntry> {
    final AppScanViewModel outer;

    DescendingComparator(AppScanViewModel outer) {
        this.outer = outer;
    }

    @Override
    public int compare(PathEntry o1, PathEntry o2) {
        return o2.size > o1.size ? 1 : (o2.size < o1.size ? -1 : 0);
    }
}
