/*
 * Maps file extensions and MIME strings to integer media type codes and answers category questions
 * (audio, video, image, playlist) from them. A static initializer fills two lookup tables through
 * register and then builds a comma-separated list of every known extension. getEntry is the single
 * path from a file name to an entry: it takes the text after the last dot, upper-cases it and
 * looks it up. The is*File methods and getMimeType go through getEntry, and the is*Type methods
 * classify a code by numeric range.
 */
package com.lib.common.utils;

import java.util.HashMap;
import java.util.Iterator;

public class MediaTypes
{
  /**
   * Keyed by upper-case extension with no dot, e.g. "JPEG"; each key holds one entry, so
   * registering an extension again replaces it.
   */
  private static HashMap<String, MediaTypes.MediaEntry> entriesByExtension = new HashMap();
  /**
   * Reverse lookup from MIME to type code; when two extensions share a MIME the later register
   * call wins, so "video/mp4" ends up as 22 (M4V), not 21.
   */
  private static HashMap<String, Integer> typeByMime = new HashMap();
  /**
   * Codes are grouped in blocks per category (1-7 audio, 11-13 MIDI, 21-25 video, 31-35 image,
   * 41-43 playlist), and the is*Type range checks depend on a new code landing inside the right
   * block.
   */
  public static final int AUDIO_MP3 = 1;
  private static final int AUDIO_MP3_ALT = 1;
  public static final int AUDIO_M4A = 2;
  public static final int AUDIO_WAV = 3;
  public static final int AUDIO_AMR = 4;
  public static final int AUDIO_AWB = 5;
  public static final int AUDIO_WMA = 6;
  public static final int AUDIO_OGG = 7;
  private static final int AUDIO_OGG_ALT = 7;
  public static final int MIDI_MID = 11;
  private static final int MIDI_MID_ALT = 11;
  public static final int MIDI_SMF = 12;
  public static final int MIDI_IMY = 13;
  private static final int MIDI_IMY_ALT = 13;
  public static final int VIDEO_MP4 = 21;
  private static final int VIDEO_MP4_ALT = 21;
  public static final int VIDEO_M4V = 22;
  public static final int VIDEO_3GP = 23;
  public static final int VIDEO_3G2 = 24;
  public static final int VIDEO_WMV = 25;
  private static final int VIDEO_WMV_ALT = 25;
  public static final int IMAGE_JPG = 31;
  private static final int IMAGE_JPG_ALT = 31;
  public static final int IMAGE_GIF = 32;
  public static final int IMAGE_PNG = 33;
  public static final int IMAGE_BMP = 34;
  public static final int IMAGE_WBMP = 35;
  private static final int IMAGE_WBMP_ALT = 35;
  public static final int PLAYLIST_M3U = 41;
  private static final int PLAYLIST_M3U_ALT = 41;
  public static final int PLAYLIST_PLS = 42;
  public static final int PLAYLIST_WPL = 43;
  private static final int PLAYLIST_WPL_ALT = 43;
  /**
   * Filled once by the static initializer; its order follows HashMap iteration, not registration
   * order.
   */
  public static String extensionList;
  public static final String UNKNOWN_MIME = "<unknown>";

  static
  {
    register("MP3", 1, "audio/mpeg");
    register("M4A", 2, "audio/mp4");
    register("WAV", 3, "audio/x-wav");
    register("AMR", 4, "audio/amr");
    register("AWB", 5, "audio/amr-wb");
    register("WMA", 6, "audio/x-ms-wma");
    register("OGG", 7, "application/ogg");
    register("MID", 11, "audio/midi");
    register("XMF", 11, "audio/midi");
    register("RTTTL", 11, "audio/midi");
    register("SMF", 12, "audio/sp-midi");
    register("IMY", 13, "audio/imelody");
    register("MP4", 21, "video/mp4");
    register("M4V", 22, "video/mp4");
    register("3GP", 23, "video/3gpp");
    register("3GPP", 23, "video/3gpp");
    register("3G2", 24, "video/3gpp2");
    register("3GPP2", 24, "video/3gpp2");
    register("WMV", 25, "video/x-ms-wmv");
    register("JPG", 31, "image/jpeg");
    register("JPEG", 31, "image/jpeg");
    register("GIF", 32, "image/gif");
    register("PNG", 33, "image/png");
    register("BMP", 34, "image/x-ms-bmp");
    register("WBMP", 35, "image/vnd.wap.wbmp");
    register("M3U", 41, "audio/x-mpegurl");
    register("PLS", 42, "audio/x-scpls");
    register("WPL", 43, "application/vnd.ms-wpl");
    // Runs after every register call so the list includes all extensions; the separator goes
    // before each item except the first, so there is no trailing comma.
    StringBuilder sb = new StringBuilder();
    Iterator<String> iterator = MediaTypes.entriesByExtension.keySet().iterator();
    while (iterator.hasNext()) {
      if (sb.length() > 0) {
        sb.append(',');
      }
      sb.append(iterator.next());
    }
    MediaTypes.extensionList = sb.toString();

  }
  
  public static boolean isImageFile(String fileName) {
    MediaTypes.MediaEntry mediaEntry = getEntry(fileName);
    if (mediaEntry != null) {
      return isImageType(mediaEntry.type);
    }
    return false;
  }
  
  /**
   * Writes both tables at once, keeping extension and MIME lookups in step for each call.
   */
  static void register(String extension, int type, String mimeType) {
    MediaTypes.entriesByExtension.put(extension, new MediaTypes.MediaEntry(type, mimeType));
    MediaTypes.typeByMime.put(mimeType, new Integer(type));
  }
  
  public static boolean isAudioFile(final String path) {
    final MediaTypes.MediaEntry mediaEntry = getEntry(path);
    if (mediaEntry != null) {
      return isAudioType(mediaEntry.type);
    }
    return false;
  }
  
  /**
   * Removes the first '?' and everything after it, e.g. "song.mp3?id=4" becomes "song.mp3";
   * getEntry does not do this itself, so "song.mp3?id=4" would otherwise look up "MP3?ID=4" and
   * find nothing.
   */
  public static String stripQueryString(final String url) {
    return url.replaceAll("\\?.*", "");
  }
  
  public static boolean isVideoFile(final String path) {
    final MediaTypes.MediaEntry mediaEntry = getEntry(path);
    if (mediaEntry != null) {
      return isVideoType(mediaEntry.type);
    }
    return false;
  }
  
  /**
   * Unknown or dotless paths give an empty string, not UNKNOWN_MIME.
   */
  public static String getMimeType(final String path) {
    final MediaEntry entry = getEntry(path);
    if (entry != null) {
      return entry.mimeType;
    }
    return "";
  }
  
  /**
   * Unknown MIME strings give 0, which falls in none of the is*Type ranges.
   */
  public static int getTypeForMime(final String mimeType) {
    final Integer typeObject = MediaTypes.typeByMime.get(mimeType);
    if (typeObject == null) {
      return 0;
    }
    return typeObject;
  }
  
  /**
   * Only the text after the last dot counts: "a.tar.gz" looks up "GZ", and "dir.v2/file" looks up
   * "V2/FILE" and misses; a null path throws from lastIndexOf.
   */
  public static MediaTypes.MediaEntry getEntry(final String path) {
    final int n = path.lastIndexOf(".");
    if (n < 0) {
      return null;
    }
    return MediaTypes.entriesByExtension.get(path.substring(n + 1).toUpperCase());
  }
  
  /**
   * MIDI codes 11-13 count as audio along with 1-7.
   */
  public static boolean isAudioType(final int n) {
    return (n >= 1 && n <= 7) || (n >= 11 && n <= 13);
  }
  
  public static boolean isVideoType(final int n) {
    return n >= 21 && n <= 25;
  }
  
  public static boolean isPlaylistType(final int n) {
    return n >= 41 && n <= 43;
  }
  
  public static boolean isImageType(final int n) {
    return n >= 31 && n <= 35;
  }

  static class MediaEntry {
    int type;
    String mimeType;
    
    MediaEntry(int type, String mimeType) {
      this.type = type;
      this.mimeType = mimeType;
    }
  }
}
