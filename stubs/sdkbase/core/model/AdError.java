// Stand-in for the in-house ad layer (sdkbase.*), which no registry serves: called members only.
package sdkbase.core.model;

import com.tasdk.api.TAAdError;

public class AdError {
    private final int type;
    private final String code;
    private final String message;

    public AdError(int type, String code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public AdError(TAAdError error) {
        this(3, error.getCode(), error.getMessage());
    }

    public int getType() { return type; }
    public String getCode() { return code; }
    public String getMessage() { return message; }
}
