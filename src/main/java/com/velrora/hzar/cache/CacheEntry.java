/*
 * Empty type whose private constructor blocks instances outside itself.
 */
package com.velrora.hzar.cache;

class CacheEntry {
  private CacheEntry() {

  }
}
