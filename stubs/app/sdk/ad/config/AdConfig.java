// Stand-in for the in-house ad layer (app.*), which no registry serves: called members only.
package app.sdk.ad.config;

/** Native-ad render settings: visible says whether the dislike button shows. */
public class AdConfig {
    public boolean visible;
    public String installText;
    public String noText;
}
