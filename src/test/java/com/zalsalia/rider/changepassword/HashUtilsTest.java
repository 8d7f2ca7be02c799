/*
 * Pins HashUtils' results for a few inputs: floats, an empty list and a long folded into a base
 * and a multiplier, the fixed array newIntArray returns, and validateChoice letting 2 through but
 * rejecting 3.
 */
package com.zalsalia.rider.changepassword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.List;

public class HashUtilsTest {
    @Test
    public void valuesFoldIntoTheBaseAndOnlyTheTwoChoicesPass() {
        assertEquals(93, HashUtils.hashFloat(0.0f, 3, 31));
        // -0.0f and 0.0f compare equal with ==, yet they must hash differently, so the hash goes
        // by the float's bits.
        assertNotEquals(HashUtils.hashFloat(0.0f, 3, 31), HashUtils.hashFloat(-0.0f, 3, 31));
        assertEquals(124, HashUtils.hashList(List.of(), 3, 31));
        // With base 0 and multiplier 1 the result is 1 for 1L << 32, the value that folding the
        // long's high half onto its low half gives.
        assertEquals(1, HashUtils.hashLong(1L << 32, 0, 1));
        assertArrayEquals(new int[] {1, 2}, HashUtils.newIntArray());

        assertEquals(2, HashUtils.validateChoice(2));
        // 3 must fail with a NullPointerException; returning normally reaches fail(), and any
        // other exception also fails the test.
        try {
            HashUtils.validateChoice(3);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
