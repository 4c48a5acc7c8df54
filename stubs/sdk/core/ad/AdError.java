// Stand-in for the in-house ad layer (sdk.*), which no registry serves: called members only.
package sdk.core.ad;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
