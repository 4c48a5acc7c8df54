/*
 * Holds resource ids for an entry's icon, title and description; the shorter constructors chain to
 * the full one and fill each omitted id with -1.
 */
package com.aldenex.wifimaster.clean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class EntryResources {

    @DrawableRes
    public int iconRes;
    @StringRes
    public int titleRes;
    @StringRes
    public int descRes;

    public EntryResources(int titleRes) {
        this(-1, titleRes);
    }

    public EntryResources(int iconRes, int titleRes) {
        this(iconRes, titleRes, -1);
    }

    public EntryResources(int iconRes, int titleRes, int descRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
    }
}
