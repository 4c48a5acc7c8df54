/*
 * Shows the main screen's feature entries as a list, where each row gets an icon, a title and a
 * status line that depends on stored cleanable sizes. The fixed rows come from buildEntries when
 * the adapter is created. markCleaned writes a size into the "cleaner_cache" preferences under an
 * entry's key, updates that entry's flags and refreshes its row. On each bind, setDescription
 * reads the same key to pick the status text and colour.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lib.common.base.adapter.BaseListAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.SharedPrefs;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.data.TimedLabelRecord;

import java.util.ArrayList;

public class MainEntryAdapter extends BaseListAdapter<EntryConfig> {

    /**
     * Preference file shared by markCleaned, which writes to it, and setDescription, which reads
     * from it. Each entry's titleText is the key inside it.
     */
    private static final String PREF_FILE_CACHE = "cleaner_cache";
    /**
     * The KEY_ constants are stored in EntryConfig.titleText. They act as preference keys and as
     * row identifiers, not as display text. KEY_SPEEDUP is also compared against to give the
     * speedup row its own wording.
     */
    private static final String KEY_SPEEDUP = "key_main_entry_speedup";
    private static final String KEY_WE_CHAT = "key_main_entry_we_chat";
    private static final String KEY_QQ = "key_main_entry_qq";
    private static final String KEY_VIDEO = "key_main_entry_short_video";
    private static final String KEY_DEEP_CLEAN = "key_main_entry_deep_clean";
    private static final String KEY_COOLING = "key_main_entry_cooling";

    public MainEntryAdapter(Context context, int layoutResId) {
        super(context, layoutResId, buildEntries());
    }

    /**
     * The record's name must equal an entry's titleText for that row to change. The size is stored
     * even when no row matches.
     */
    public void markCleaned(TimedLabelRecord info) {
        String title = info.name;
        long size = info.size;
        boolean checkable = info.active;
        SharedPrefs.getInstance(PREF_FILE_CACHE)
                .putLong(title, size);

        // If no entry matches, i stays 0 and row 0 is the one refreshed. If several entries match,
        // only the last match's position is refreshed.
        int i=0;
        for (EntryConfig item : mData) {
            if (item.titleText.equals(title)) {
                i = mData.indexOf(item);
                item.hidden = true;
                // checkable is only ever set to true here and never cleared, so a later record
                // with active false leaves an earlier true value in place.
                if (checkable) {
                    item.checkable = true;
                }
            }
        }
        notifyItemChanged(i);
    }

    @Override
    public void convert(BaseViewHolder holder, EntryConfig item) {
        holder.setImageResource(R.id.iv_tab_icon, item.iconRes);
        // summaryRes fills the title view, while titleRes is used later as the default status
        // text.
        holder.setText(R.id.tv_tab_title, item.summaryRes);
        TextView description = (TextView) holder.getView(R.id.tv_tab_desc);
        setDescription(item, description);
    }

    private void setDescription(EntryConfig item, TextView description) {
        String descString = null;
        long cachedSize = 0;
        int color = R.color.main_entry_desc_grey;
        // Entries with no stored size read 0, so they fall through to the checkable and default
        // branches.
        cachedSize = SharedPrefs.getInstance(PREF_FILE_CACHE)
                .getLongOrDefault(item.titleText, 0);

        // A stored size takes priority over the checkable flag. For example, a stored 2048 shows
        // the can-clean text with the formatted size in the highlight colour, even on a row
        // already marked checkable.
        if (cachedSize > 0) {
            descString = mContext.getString(R.string.main_cleaner_can_clean, FileSizeFormatter.format(cachedSize));
            color = R.color.main_entry_desc_highlight;
        } else {
            // Checked rows keep the grey colour. The speedup row says it has been accelerated, and
            // every other row says it has been cleaned.
            if (item.checkable) {
                if (KEY_SPEEDUP.equals(item.titleText)) {
                    descString = mContext.getString(R.string.main_booster_has_acc);
                } else {
                    descString = mContext.getString(R.string.main_cleaner_has_cleaned);
                }
            } else {
                // The speedup row's default text is highlighted, and the other rows stay grey.
                descString = mContext.getString(item.titleRes);
                if (KEY_SPEEDUP.equals(item.titleText)) {
                    color = R.color.main_entry_desc_highlight;
                }
            }
        }
        description.setText(descString);
        description.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * List order here is the on-screen row order, and it is also the order in which markCleaned
     * scans for matches.
     */
    private static ArrayList<EntryConfig> buildEntries() {
        ArrayList<EntryConfig> entries = new ArrayList<EntryConfig>();

        // Speedup
        EntryConfig speedupConfig = new EntryConfig();
        speedupConfig.iconRes = R.drawable.ic_home_speedup;
        speedupConfig.summaryRes = R.string.main_booster_title;
        speedupConfig.titleRes = R.string.main_booster_desc;
        speedupConfig.titleText = KEY_SPEEDUP;

        // Wechat
        EntryConfig wechatConfig = new EntryConfig();
        wechatConfig.iconRes = R.drawable.ic_home_wechat;
        wechatConfig.summaryRes = R.string.main_wx_cleaner_title;
        wechatConfig.titleRes = R.string.main_wx_cleaner_desc;
        wechatConfig.titleText = KEY_WE_CHAT;

        // QQ
        EntryConfig qqConfig = new EntryConfig();
        qqConfig.iconRes = R.drawable.ic_home_qq;
        qqConfig.summaryRes = R.string.main_qq_cleaner_title;
        qqConfig.titleRes = R.string.main_qq_cleaner_desc;
        qqConfig.titleText = KEY_QQ;

        // Video
        EntryConfig videoConfig = new EntryConfig();
        videoConfig.iconRes = R.drawable.ic_home_video;
        videoConfig.summaryRes = R.string.main_video_cleaner_title;
        videoConfig.titleRes = R.string.main_video_cleaner_desc;
        videoConfig.titleText = KEY_VIDEO;

        // Deep clean
        EntryConfig deepCleanConfig = new EntryConfig();
        deepCleanConfig.iconRes = R.drawable.ic_home_deepclean;
        deepCleanConfig.summaryRes = R.string.deep_clean_title;
        deepCleanConfig.titleRes = R.string.main_deep_clean_desc;
        deepCleanConfig.titleText = KEY_DEEP_CLEAN;

        // Cooling
        EntryConfig coolingConfig = new EntryConfig();
        coolingConfig.iconRes = R.drawable.ic_home_cooldown;
        coolingConfig.summaryRes = R.string.main_cooling_title;
        coolingConfig.titleRes = R.string.main_cooling_desc;
        coolingConfig.titleText = KEY_COOLING;

        // QQ and deep clean entries are configured but not listed
        entries.add(speedupConfig);
        entries.add(wechatConfig);
        entries.add(videoConfig);
        entries.add(coolingConfig);
        return entries;
    }

}
