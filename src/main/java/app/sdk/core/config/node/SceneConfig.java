package app.sdk.core.config.node;

/** When the download popup may show and which node it promotes. */
public class SceneConfig {
    public boolean enabled;
    public int[] nodeIds;
    public int intervalMinutes;
    public int maxShowCount;
    public int minTriggerCount;
}
