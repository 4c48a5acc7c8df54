/*
 * Process-wide rate limiter: one shared instance keeps the time of the last call, and allow or
 * allowAfter say whether enough time has passed since then.
 */
package com.lib.common.utils;

public class ThrottleGate
{
  public static final long ONE_SECOND_MS = 1000;
  private static final long MIN_INTERVAL_MS = 500;
  private static ThrottleGate instance;
  private long lastTimeMillis;
  
  private ThrottleGate() {}
  
  public static synchronized ThrottleGate getInstance()
  {
    if (null == instance) {
      instance = new ThrottleGate();
    }
    return instance;
  }
  
  public boolean allow() {
    long currTime = System.currentTimeMillis();
    // Rejected calls also move the timestamp, so calls every 300 ms keep being refused after the
    // first; the first call passes because the timestamp starts at 0.
    if (currTime - lastTimeMillis >= MIN_INTERVAL_MS) {
      lastTimeMillis = currTime;
      return true;
    } else {
      lastTimeMillis = currTime;
      return false;
    }
  }
  
  public boolean allowAfter(long ms) {
    long currTime = System.currentTimeMillis();
    if (currTime - lastTimeMillis >= ms) {
      lastTimeMillis = currTime;
      return true;
    } else {
      lastTimeMillis = currTime;
      return false;
    }
  }
}
