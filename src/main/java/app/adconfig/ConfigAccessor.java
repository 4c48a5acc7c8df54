/*
 * Exposes read-only static getters over one shared ConfigSnapshot held in the protected static
 * field, which same-package code or subclasses assign. Every getter tolerates a null snapshot by
 * returning a fixed fallback, so callers can query before any snapshot exists.
 */
package app.adconfig;

/**
 * 配置信息访问类
 */
public class ConfigAccessor {
    /**
     * 应用配置信息
     */
    protected static ConfigSnapshot config = null;

    /**
     * While no snapshot is set, the fallbacks are: enabled true, maxItems 5, retryCount 0,
     * slotGEnabled and slotK true, slotL false, and null from every SlotConfig getter.
     */
    public static boolean isEnabled() {
        return null != config ? config.enabled : true;
    }

    public static int getMaxItems() {
        return null != config ? config.maxItems : 5;
    }

    /**
     * Returns null both when no snapshot exists and when the snapshot's slot is null, so callers
     * cannot tell the two cases apart and must null-check either way.
     */
    public static ConfigSnapshot.SlotConfig getSlotA() {
        return null != config ? config.slotA : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotB() {
        return null != config ? config.slotB : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotC() {
        return null != config ? config.slotC : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotD() {
        return null != config ? config.slotD : null;
    }

    public static int getRetryCount() {
        return null != config ? config.retryCount : 0;
    }

    public static ConfigSnapshot.SlotConfig getSlotE() {
        return null != config ? config.slotE : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotF() {
        return null != config ? config.slotF : null;
    }

    public static boolean isSlotGEnabled() {
        return null != config ? config.slotGEnabled : true;
    }

    public static ConfigSnapshot.SlotConfig getSlotH() {
        return null != config ? config.slotH : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotI() {
        return null != config ? config.slotI : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotJ() {
        return null != config ? config.slotJ : null;
    }

    public static boolean isSlotK() {
        return null != config ? config.slotK : true;
    }

    /**
     * Unlike isSlotK and isSlotGEnabled, this flag falls back to false.
     */
    public static boolean isSlotL() {
        return null != config ? config.slotL : false;
    }

    public static ConfigSnapshot.SlotConfig getSlotM() {
        return null != config ? config.slotM : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotN() {
        return null != config ? config.slotN : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotO() {
        return null != config ? config.slotO : null;
    }

    public static ConfigSnapshot.SlotConfig getSlotP() {
        return null != config ? config.slotP : null;
    }
}
