/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.velrora.hzar.cache;

public final class Helper {
}
