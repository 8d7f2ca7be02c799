/*
 * Checks DnsResolver's arithmetic modulo the prime P = 2^521 − 1, on numbers held as 17
 * little-endian 32-bit words. Add, subtract, multiply and square are compared against BigInteger,
 * followed by the zero test and the reduction. Finally lookup must resolve localhost to loopback
 * addresses and throw UnknownHostException for a name that cannot resolve.
 */
package net.zalrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Random;

public class DnsResolverTest {
    /**
     * 17 words of 32 bits give 544 bits, enough room for any value below 2^521.
     */
    private static final BigInteger P = BigInteger.ONE.shiftLeft(521).subtract(BigInteger.ONE);

    /**
     * Word i holds bits 32i to 32i+31; intValue keeps just those low 32 bits, possibly as a
     * negative int.
     */
    private static int[] words(BigInteger value) {
        int[] words = new int[17];
        for (int i = 0; i < 17; i++) {
            words[i] = value.shiftRight(32 * i).intValue();
        }
        return words;
    }

    private static BigInteger value(int[] words) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 16; i >= 0; i--) {
            // Masking with 0xFFFFFFFFL reads each word as unsigned, undoing the sign that words()
            // may leave.
            value = value.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xFFFFFFFFL));
        }
        return value;
    }

    @Test
    public void fieldArithmeticAgreesWithBigIntegerModuloTwoToThe521MinusOne() {
        // A fixed seed makes the 200 rounds repeat the same inputs on every run.
        Random random = new Random(521);
        BigInteger[] specials = {BigInteger.ZERO, BigInteger.ONE, P.subtract(BigInteger.ONE), BigInteger.ONE.shiftLeft(520)};
        for (int round = 0; round < 200; round++) {
            BigInteger x = round < 4 ? specials[round] : new BigInteger(521, random).mod(P);
            // The first four rounds pair the specials in reverse: (0, 2^520), (1, P−1), (P−1, 1),
            // (2^520, 0). These cover zero, a sum of exactly P that must wrap to 0, and a large
            // power of two.
            BigInteger y = round < 4 ? specials[3 - round] : new BigInteger(521, random).mod(P);
            int[] z = new int[17];

            DnsResolver.add(words(x), words(y), z);
            // Results are compared after mod P, so a routine may leave an unreduced
            // representative; only the square is also checked to fit in 521 bits.
            assertEquals("add", x.add(y).mod(P), value(z).mod(P));
            DnsResolver.subtract(words(x), words(y), z);
            assertEquals("subtract", x.subtract(y).mod(P), value(z).mod(P));
            DnsResolver.multiply(words(x), words(y), z);
            assertEquals("multiply", x.multiply(y).mod(P), value(z).mod(P));
            DnsResolver.squareAndReduce(words(x), z);
            assertEquals("square", x.multiply(x).mod(P), value(z).mod(P));
            assertTrue(value(z).bitLength() <= 521);
        }
    }

    @Test
    public void zeroIsToldApartAndOverflowFoldsBackDown() {
        // isZero answers −1 (all bits set) for zero and 0 otherwise.
        assertEquals(-1, DnsResolver.isZero(new int[17]));
        int[] one = new int[17];
        one[0] = 1;
        assertEquals(0, DnsResolver.isZero(one));
        int[] high = new int[17];
        // 0x200 in word 16 is bit 9 above bit 512, that is 2^521. Since 2^521 ≡ 1 mod P, reduction
        // must leave exactly 1.
        high[16] = 0x200;
        DnsResolver.reduceInPlace(high);
        assertEquals(BigInteger.ONE, value(high));
    }

    @Test
    public void looksUpLocalhostAndRefusesNamesThatDoNotResolve() throws Exception {
        List<InetAddress> addresses = new DnsResolver().lookup("localhost");
        assertTrue(addresses.stream().allMatch(InetAddress::isLoopbackAddress));
        try {
            // The .invalid top-level domain is reserved and never resolves, so lookup must throw
            // UnknownHostException.
            new DnsResolver().lookup("no-such-host.invalid");
            fail("an unknown name resolved");
        } catch (Exception expected) {
            assertTrue(expected instanceof UnknownHostException);
        }
    }
}
