// Stand-in for the in-house ad layer (adsdk.*), which no registry serves: called members only.
package adsdk.core.ad;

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
