package app.adconfig;

/**
 * One parsed copy of the app's remote guide config, read through ConfigAccessor.
 */
public class ConfigSnapshot {
    public boolean enabled;
    public int maxItems;
    public int retryCount;
    public SlotConfig slotA, slotB, slotC, slotD, slotE, slotF;
    public boolean slotGEnabled;
    public SlotConfig slotH, slotI, slotJ;
    public boolean slotK;
    public boolean slotL;
    public SlotConfig slotM, slotN, slotO, slotP;

    /**
     * Settings of one guide slot: on/off, the text pools, colours and whether it can be closed.
     */
    public static class SlotConfig {
        public boolean enabled;
        public String[] titleTexts;
        public String[] promptTexts;
        public String[] cleanTexts;
        public String[] deepCleanTexts;
        public int accentColor;
        public int accentColorFirstDay;
        public boolean dismissible;
    }
}
