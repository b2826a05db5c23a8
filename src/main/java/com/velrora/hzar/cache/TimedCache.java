/*
 * Maps Integer keys to CacheEntry, with a 15000 ms (15 s) timeout.
 */
package com.velrora.hzar.cache;

import java.util.HashMap;
import java.util.Map;

public class TimedCache {
  private Map<Integer, CacheEntry> entries = new HashMap<>();
  private long timeoutMillis = 15000;
}
