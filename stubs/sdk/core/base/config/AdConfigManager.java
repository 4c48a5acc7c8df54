// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.base.config;

/** Remote withdraw-dialog texts: none is fetched, so the dialogs keep their own texts. */
public class AdConfigManager {
    public static class Config {
        public String notEnoughText;
        public String gameTipsTitle;
        public String activeFullText;
        public String continueText;
        public String rewardTipsText;
    }

    public static Config getConfig() { return null; }
}
