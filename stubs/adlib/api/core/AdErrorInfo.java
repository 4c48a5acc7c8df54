// Stand-in for the in-house ad layer (adlib.*), which no registry serves: called members only.
package adlib.api.core;

import com.anythink.core.api.AdError;

public class AdErrorInfo {
    private final int type;
    private final String code;
    private final String message;

    public AdErrorInfo(int type, String code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public AdErrorInfo(AdError error) {
        this(2, error.getCode(), error.getDesc());
    }

    public int getType() { return type; }
    public String getCode() { return code; }
    public String getMessage() { return message; }
}
