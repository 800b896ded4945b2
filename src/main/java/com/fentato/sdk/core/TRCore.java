/*
 * Holds one static, mutable flag, isLand, that any class can read or set; it starts false.
 */
package com.fentato.sdk.core;

public class TRCore {
    public static boolean isLand;
}
