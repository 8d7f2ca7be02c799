/*
 * Small static helpers that fold a value into a running hash as (base + valueHash) * multiplier,
 * plus a few one-line builders and a check that accepts only 1 or 2.
 */
package com.zalsalia.rider.changepassword;

import util.ArrayUtils;

import hashing.Hashes;

import java.util.List;

public final class HashUtils {

    /**
     * Hashes the float's raw bit pattern. For example, hashFloat(0.0f, 17, 31) gives (17 + 0) * 31
     * = 527, but -0.0f has a different bit pattern and so gives a different result. Int overflow
     * wraps silently.
     */
    public static int hashFloat(float receiver, int base, int multiplier) {
        return (base + Float.floatToIntBits(receiver)) * multiplier;
    }

    /**
     * Delegates to the list's own hashCode, so equal lists give equal results. A null list throws.
     */
    public static int hashList(List receiver, int base, int multiplier) {
        return (base + receiver.hashCode()) * multiplier;
    }

    /**
     * Uses Hashes.hash for the long and then applies the same (base + hash) * multiplier fold.
     */
    public static int hashLong(long receiver, int base, int multiplier) {
        int bitsHash = Hashes.hash(receiver);
        return (base + bitsHash) * multiplier;
    }

    public static int[] newIntArray() {
        return ArrayUtils.range(2);
    }

    // Only 1 and 2 are accepted; anything else throws.
    public static int validateChoice(int value) {
        if (value == 1) return 1;
        // In Java, throw null raises a NullPointerException.
        if (value != 2) throw null;
        return 2;
    }

    public static combine.Combinable combineThree(combine.Combinable receiver, combine.Combinable other, combine.Combinable third) {
        return receiver.start().then(other).then(third);
    }

    /**
     * Returns a new builder that already holds the single given character, ready for further
     * appends.
     */
    public static StringBuilder appendChar(char theChar) {
        StringBuilder builder = new StringBuilder();
        return builder.append(theChar);
    }
}
