/*
 * Holds what is known about one network host and moves it between Android components as a
 * Parcelable. The data covers its address, name, hardware address, vendor, device type, port, ttl,
 * two port-keyed maps and two integer lists. writeToParcel writes the fields in a fixed sequence,
 * and the Parcel constructor, through readFromParcel, reads them back in exactly that sequence, so
 * the two must always change together. CREATOR is what the framework calls to rebuild single
 * instances or arrays. The string constants are key names; all of them except EXTRA_TIMEOUT are
 * built from EXTRA_PREFIX.
 */
package com.aldenex.wifimaster.function.antirub.network;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppState;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;

import core.base.common.check.Checker;
import core.base.common.util.Utils;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class HostBean implements Parcelable {

    /**
     * The EXTRA_ keys below append a suffix to this prefix, so for example EXTRA_HOST is the
     * prefix followed by _host.
     */
    public static final String EXTRA_PREFIX = "com.engine.wifi.junior.extra";

    public static final String EXTRA_HOST = EXTRA_PREFIX + "_host";
    public static final String EXTRA_HOSTNAME = EXTRA_PREFIX + "_hostname";
    public static final String EXTRA_SERVICES = EXTRA_PREFIX + "_services";
    public static final String EXTRA_OPEN_PORTS = EXTRA_PREFIX + "_ports_o";
    public static final String EXTRA_CLOSED_PORTS = EXTRA_PREFIX + "_ports_c";
    public static final String EXTRA_BANNERS = EXTRA_PREFIX +"_banners";
    public static final String EXTRA_POSITION = EXTRA_PREFIX + "_position";
    /**
     * This key does not derive from EXTRA_PREFIX, so a change to the prefix leaves it as it is.
     */
    public static final String EXTRA_TIMEOUT = "com.engine.wifi.junior.network.extra_timeout";

    /**
     * These are the values for status, and a new HostBean starts as STATE_ACTIVE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    // primary data

    public int version = 1;
    /**
     * Until they are overwritten, status, ttl and port keep these defaults, and a parcel round
     * trip carries them over unchanged.
     */
    public int status = STATE_ACTIVE;
    public int ttl = 0;
    public int port = 0;

    /**
     * host and hostname stay null until set, and writeString and readString carry a null through
     * the parcel as null.
     */
    public String host = null;
    public String hostname = null;
    /**
     * These three defaults are non-null, so they stay non-null after a round trip unless a caller
     * sets them to null before writing.
     */
    public String mac = "00:00:00:00:00:00";
    public String vendor = "Unknown";
    public String deviceType = "Unknown";

    /**
     * Both maps hold String values keyed by Integer. Parcel writes a null map as absent and reads
     * it back as null, so an unset map does not turn into an empty one.
     */
    public HashMap<Integer, String> serviceNames = null;
    public HashMap<Integer, String> banners = null;

    /**
     * Both lists hold Integer values and, like the maps, come back as null when they were null on
     * the writing side.
     */
    public ArrayList<Integer> openPorts = null;
    public ArrayList<Integer> services = null;

    /**
     * Leaves every field at its declared default, for callers that fill a host in by hand.
     */
    public HostBean() {
    }

    /**
     * Restores the fields in the order writeToParcel wrote them: version, status, the five
     * strings, port, ttl, the two maps and the two lists. Reading any field out of turn would
     * shift every later value into the wrong field or fail on a type mismatch.
     */
    private void readFromParcel(Parcel in) {

        this.version = in.readInt();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        this.status = in.readInt();
        if (Build.VERSION.SDK_INT < 21) {
            Utils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            AppState.refresh();
            Checker.check(null);
        }
        this.host = in.readString();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Utils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        this.hostname = in.readString();
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppState.refresh();
            Utils.prepare();
        }
        this.mac = in.readString();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Checker.check(null);
        }
        this.vendor = in.readString();
        if (Build.VERSION.SDK_INT < 21) {
            Utils.prepare();
        }
        this.deviceType = in.readString();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // port and ttl are read after the strings even though they are declared before them. This
        // follows the write order, not the declaration order.
        this.port = in.readInt();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        this.ttl = in.readInt();
        if (Build.VERSION.SDK_INT < 21) {
            AppState.refresh();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            Utils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // The null loader works here because Integer keys and String values are stored with
        // Parcel's built-in type tags.
        this.serviceNames = in.readHashMap(null);
        if (Build.VERSION.SDK_INT < 21) {
            AppState.refresh();
            System.out.println("kpopkcmlrj");
            Utils.prepare();
            DisplayHelper.dpToPx(32.0F);
            Checker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        this.banners = in.readHashMap(null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            Utils.prepare();
            System.out.println("kpopkcmlrj");
            Checker.check(null);
        }
        // Integer's class loader is passed for element lookup, and the elements themselves are
        // written with a built-in tag.
        this.openPorts = in.readArrayList(Integer.class.getClassLoader());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Utils.prepare();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        this.services = in.readArrayList(Integer.class.getClassLoader());
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            Utils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppState.refresh();
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.version);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppState.refresh();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            Checker.check(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        dest.writeInt(this.status);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
        dest.writeString(this.host);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Checker.check(null);
            AppState.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        dest.writeString(this.hostname);
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            DebugLog.log("joajfger", "amvajroear");
        }
        dest.writeString(this.mac);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Checker.check(null);
            Toast.makeText(null, "jocrejdajre", 1);
            AppState.refresh();
            System.out.println("kpopkcmlrj");
        }
        dest.writeString(this.vendor);
        if (Build.VERSION.SDK_INT < 21) {
            AppState.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            Utils.prepare();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Checker.check(null);
            System.out.println("kpopkcmlrj");
        }
        dest.writeString(this.deviceType);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppState.refresh();
            Utils.prepare();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The two ints come after the five strings, at the same position where readFromParcel
        // reads them.
        dest.writeInt(this.port);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppState.refresh();
        }
        dest.writeInt(this.ttl);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Utils.prepare();
        }
        // Maps are written before lists. A null map or list is recorded as absent, and the reader
        // returns null for it.
        dest.writeMap(serviceNames);
        if (Build.VERSION.SDK_INT < 21) {
            Checker.check(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppState.refresh();
        }
        dest.writeMap(banners);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Checker.check(null);
            AppState.refresh();
            DisplayHelper.dpToPx(32.0F);
        }
        dest.writeList(openPorts);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppState.refresh();
            System.out.println("hahaha");
            Utils.prepare();
            System.out.println("kpopkcmlrj");
        }
        dest.writeList(services);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            Checker.check(null);
            Utils.prepare();
        }

    }

    /**
     * Used by CREATOR; the parcel must be positioned at data that writeToParcel produced.
     */
    public HostBean(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * The framework looks up this static field by name. createFromParcel reads through the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public HostBean createFromParcel(Parcel in) {
            return new HostBean(in);
        }

        @Override
        public HostBean[] newArray(int size) {
            return new HostBean[size];
        }
    };

}
