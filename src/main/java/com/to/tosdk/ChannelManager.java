/*
 * Keeps channel attribution values in static fields backed by the "sp_name_sdk" preferences and
 * notifies registered listeners when they change. loadFromPrefs restores the values at startup,
 * and saveChannelInfo records new ones until a matched result has been stored. getChannel resolves
 * the install channel through ChannelReader, with HumeSDK as a fallback.
 */
package com.to.tosdk;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.to.base.common.SpHelper;
import com.to.base.common.TextUtil;

import java.util.HashSet;
import java.util.Set;

public class ChannelManager {
    /**
     * Once true, saveChannelInfo ignores every later call; the flag is also restored by
     * loadFromPrefs.
     */
    private static boolean isMatched;

    private static String channel;
    private static String unionSite;
    private static String adChannel;
    private static String adMedia;
    private static boolean hasChannel;

    private static Set<ChannelListener> listeners = new HashSet<>();

    /**
     * Empty stored values are skipped by the setters, so loading does not erase values already
     * held in memory.
     */
    public static void loadFromPrefs(){
        isMatched = SpHelper.getPrefs("sp_name_sdk").getBoolean("sp_key_to_is_matched");
        String channel = SpHelper.getPrefs("sp_name_sdk").getString("sp_key_to_channel");
        String adChannel = SpHelper.getPrefs("sp_name_sdk").getString("sp_key_to_ad_channel");
        String adMedia = SpHelper.getPrefs("sp_name_sdk").getString("sp_key_to_ad_medial");
        String unionSite = SpHelper.getPrefs("sp_name_sdk").getString("sp_key_to_union_site");
        setChannel(channel);
        setAdChannel(adChannel);
        setAdMedia(adMedia);
        setUnionSite(unionSite);
    }

    private static void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel)) {
            // hasChannel only ever becomes true here; nothing in this class sets it back to false.
            hasChannel = true;
            ChannelManager.channel = channel;
        }
    }

    private static void setUnionSite(String unionSite) {
        if (!TextUtils.isEmpty(unionSite)) {
            ChannelManager.unionSite = unionSite;
        }
    }

    private static void setAdChannel(String adChannel) {
        if (!TextUtils.isEmpty(adChannel)) {
            ChannelManager.adChannel = adChannel;
        }
    }

    private static void setAdMedia(String adMedia) {
        if (!TextUtils.isEmpty(adMedia)) {
            ChannelManager.adMedia = adMedia;
        }
    }

    public static void requestChannel(Context context, ChannelCallback callback){
        if (callback != null) {
            callback.onChannel(getChannel(context));
        }
    }

    public static String getChannel(Context context){
        String channel = ChannelReader.readSavedChannel(context);
        String humeChannel = null;
        // HumeSDK is queried only when ChannelReader reports that the saved channel needs a
        // fallback; a non-empty result from it wins, and otherwise the saved channel, possibly
        // empty, is returned.
        if (ChannelReader.needsFallback(channel)) {
            humeChannel = HumeSDK.getChannel(context);
        }
        return !TextUtils.isEmpty(humeChannel) ? humeChannel : channel;
    }

    public static String getChannelPrefix(Context context) {
        String channel = getChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            String[] split = channel.split("_");
            // split drops trailing empty strings, so a channel of only underscores like "__"
            // yields an empty array and null here, while "abc_01" yields "abc".
            if (split.length >= 1) {
                return split[0];
            }
        }
        return null;
    }

    public static String getAdChannel(Context context) {
        return ChannelReader.readAdChannel(context);
    }

    public static void addListener(ChannelListener listener){
        // A HashSet ignores a listener that was already added; the new listener gets the current
        // values at once if any of the four is non-empty.
        listeners.add(listener);

        if (TextUtil.isNotEmpty(channel) || TextUtil.isNotEmpty(adMedia) || TextUtil.isNotEmpty(adChannel) || TextUtil.isNotEmpty(unionSite)) {
            listener.onGetAdChannelInfo(channel, adChannel, adMedia, unionSite);
        }
    }

    public static void saveChannelInfo(boolean isMatched, String channel, String adChannel, String adMedia, String unionSite) {
        if(ChannelManager.isMatched){
            return;
        }
        ChannelManager.isMatched = isMatched;
        setChannel(channel);
        setAdChannel(adChannel);
        setAdMedia(adMedia);
        setUnionSite(unionSite);

        // The raw arguments are persisted and sent to listeners, so an empty value overwrites the
        // stored one while the in-memory field keeps its previous value.
        SpHelper.getPrefs("sp_name_sdk").putBoolean("sp_key_to_is_matched", isMatched);
        SpHelper.getPrefs("sp_name_sdk").putString("sp_key_to_channel", channel);
        SpHelper.getPrefs("sp_name_sdk").putString("sp_key_to_ad_channel", adChannel);
        SpHelper.getPrefs("sp_name_sdk").putString("sp_key_to_ad_medial", adMedia);
        SpHelper.getPrefs("sp_name_sdk").putString("sp_key_to_union_site", unionSite);
        if(listeners.size() > 0){
            for (ChannelListener listener : listeners) {
                listener.onGetAdChannelInfo(channel, adChannel, adMedia, unionSite);
            }
        }
    }

    public interface ChannelCallback{
        void onChannel(String channel);
    }

    public interface ChannelListener{
        void onGetAdChannelInfo(String channel, String adChannel, String adMedia, String unionSite);
    }
}
