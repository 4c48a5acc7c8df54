/*
 * Gathers display settings for one entry: a title as resource id or text, icon, summary, tag and
 * flags. By default it is shown, clickable and not checkable.
 */
package com.aldenex.wifimaster.clean.entry;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class EntryConfig {

    @StringRes
    public int titleRes;
    public String titleText;
    @DrawableRes
    public int iconRes;
    public boolean hidden = false;
    public boolean visible = true;
    public boolean clickable = true;
    public boolean checkable = false;
    public CharSequence summary;
    @StringRes
    public int summaryRes;
    public String tag;
}
