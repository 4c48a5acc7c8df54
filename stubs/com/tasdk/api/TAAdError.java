// Stand-in for the TA mediation ad SDK, which no registry serves: called members only.
package com.tasdk.api;

public class TAAdError {
    private final String code;
    private final String message;

    public TAAdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
