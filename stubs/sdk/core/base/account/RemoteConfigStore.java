// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.base.account;

/** The withdraw account: no sign-in service, so the user is not logged in; the balance is kept in memory. */
public class RemoteConfigStore {
    public static class Config {
        private String token;

        public String getToken() { return token; }
    }

    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();
    private final Config config = new Config();
    private float balance;

    public static RemoteConfigStore getInstance() { return INSTANCE; }

    public Config getConfig() { return config; }

    public boolean isLoggedIn() { return config.getToken() != null; }

    public String getUserId() { return ""; }

    public synchronized float getBalance() { return balance; }

    public synchronized void setBalance(float balance) { this.balance = balance; }
}
