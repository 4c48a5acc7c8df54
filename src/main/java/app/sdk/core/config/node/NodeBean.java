package app.sdk.core.config.node;

/** One promoted app (node) of the app config: what the popup shows and where the APK comes from. */
public class NodeBean {
    public int id;
    /** 101 once the app is installed. */
    public int state;
    public String title;
    public String subtitle;
    public String packageName;
    public String downloadUrl;
}
