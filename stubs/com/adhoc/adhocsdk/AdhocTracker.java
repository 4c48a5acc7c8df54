// Stand-in for the AppAdhoc A/B SDK, which no registry serves: called members only (analytics accept and drop events).
package com.adhoc.adhocsdk;

public class AdhocTracker {
    public static void track(String metricName, int value) {
    }
}
