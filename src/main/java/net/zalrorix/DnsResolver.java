/*
 * Implements OkHttp's Dns lookup, a CharSequence-to-String converter and an insertion-ordered set
 * factory. It also carries static arithmetic modulo 2^521 - 1 on 17-word little-endian arrays
 * whose top word holds 9 bits. multiply and square build a 33-word product Karatsuba-style from
 * two 256-bit halves, and reduce folds it back using 2^521 ≡ 1. add, reduce and reduceInPlace keep
 * the top word at most 0x1FF and turn the modulus pattern itself into zero.
 */
package net.zalrorix;

import android.support.v4.media.a_2;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

import app.util.KeyBuilder;

import conversion.Converter;

import params.ParamKind;

import kotlin.collections.ArraysKt;
import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import factory.SetFactory;

public class DnsResolver implements Dns, Converter, SetFactory {
    public static final ParamKind paramKind = new ParamKind(2);

    // 2^521 - 1 as 17 little-endian 32-bit words
    public static final int[] MODULUS = {
            -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1, 511
    };

    public static DnsResolver instance;

    /**
     * A sum of 2^521 or more, or exactly the modulus, is folded by adding 1 and masking the top
     * word to 9 bits. Example: (2^521 - 2) + 1 leaves c = 0x1FF with all low words ones, which
     * equals the modulus, so inc carries out and (0x1FF + 1) & 0x1FF gives zero.
     */
    public static void add(int[] x, int[] y, int[] z)
    {
        int c = Nat.add(16, x, y, z) + x[16] + y[16];
        z[16] = (c > 0x1FF || c == 0x1FF && Nat.eq(16, z, MODULUS)) ? c +
                Nat.inc(16, z) & 0x1FF : c;
    }

    /**
     * Returns -1 when every word is zero and 0 otherwise, without branching on the data. Folding d
     * to (d >>> 1) | (d & 1) keeps it non-negative and non-zero unless d was zero, so (d - 1) >>
     * 31 is -1 only for zero. For d = 0x80000000 the fold gives 0x40000000 and the result is 0.
     */
    public static int isZero(int[] x)
    {
        int d = 0;
        for (int i = 0; i < 17; ++i) {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    /**
     * Turns a 33-word value into a 17-word residue. Bits from 521 upward are shifted down by 9
     * into z and added to the low 521 bits, since 2^521 ≡ 1. The top word gets bits 512..520 of xx
     * plus xx[32] >>> 9 and the carry, then the same final fold as add.
     */
    public static void reduce(int[] xx, int[] z) {
        int xx32 = xx[32];
        int prev = xx32;
        for (int i = 16; --i >= 0;) {
            int next = xx[16 + i];
            z[i] = (prev << 23) | (next >>> 9);
            prev = next;
        }
        int c = Nat.addTo(16, xx, z) + ((prev << 23 >>> 23) + (xx32 >>> 9));
        z[16] = (c > 0x1FF || c == 0x1FF && Nat.eq
                (16, z, MODULUS)) ? Nat.inc(16, z) + c & 0x1FF
                : c;
    }


    /**
     * Folds the bits above 521 in zz[16] into the low words. Example: exactly 2^521 (zz[16] =
     * 0x200, rest zero) adds 1 to zz[0] and leaves zz[16] = 0, giving 1.
     */
    public static void reduceInPlace(int[] zz) {
        int xVal = zz[16];
        int c = Nat.addWordTo(16, xVal >>> 9, zz) + (xVal & 0x1FF);
        zz[16] = (c > 0x1FF || c == 0x1FF && Nat.eq
                (16, zz, MODULUS)) ? Nat.inc(16, zz) + c & 0x1FF
                : c;
    }


    /**
     * Squares a reduced x into a 33-word zz without reducing. The low half is squared by
     * Nat256.square and the high half by hand below. The middle term is rebuilt as a² + b² − (a −
     * b)², and the 9-bit top word is added last.
     */
    public static void square(int[] x, int[] zz) {
        Nat256.square(x, zz);

        long x8 = x[8] & 0xFFFFFFFFL;

        // squares of x[15]..x[9], stored shifted right by one bit
        int c = 0;
        int j = 16;
        for (int i = 7; i > 0; i--) {
            long xVal = x[i + 8] & 0xFFFFFFFFL;
            long p = xVal * xVal;
            zz[16 + --j] = (c << 31) | (int) (p >>> 33);
            zz[16 + --j] = (int) (p >>> 1);
            c = (int) p;
        }

        // Cross products of x[8..15] are summed column by column onto the halved squares. The
        // words from zz[17] up are then shifted left one bit, taking the previous word's top bit,
        // which restores the squares and counts every cross product twice.
        long p8_8 = x8 * x8;
        zz[16] = (int) p8_8;
        long x9 = x[9] & 0xFFFFFFFFL;
        long zz18 = zz[18] & 0xFFFFFFFFL;
        long p9_8 = x9 * x8 + (c << 31 & 0xFFFFFFFFL | p8_8 >>> 33);
        int w9 = (int) p9_8;
        zz[17] = (int) (p8_8 >>> 32) & 1 | w9 << 1;
        long x10 = x[10] & 0xFFFFFFFFL;
        long zz19 = zz[19] & 0xFFFFFFFFL;
        long zz20 = zz[20] & 0xFFFFFFFFL;
        long p10_8 = x10 * x8 + (zz18 + (p9_8 >>> 32));
        int w10 = (int) p10_8;
        zz[18] = w9 >>> 31 | w10 << 1;
        long p10_9 = a_2.b(x10, x9, p10_8 >>> 32, zz19);
        long c20 = zz20 + (p10_9 >>> 32);
        long x11 = x[11] & 0xFFFFFFFFL;
        long c21 = (zz[21] & 0xFFFFFFFFL) + (c20 >>> 32);
        int zz22 = zz[22];
        long p11_8 = x11 * x8 + (p10_9 & 0xFFFFFFFFL);
        int w11 = (int) p11_8;
        zz[19] = w10 >>> 31 | w11 << 1;
        long p11_9 = a_2.b(x11, x9, p11_8 >>> 32, c20 & 0xFFFFFFFFL);
        long p11_10 = a_2.b(x11, x10, p11_9 >>> 32, c21 & 0xFFFFFFFFL);
        long c22 = (zz22 & 0xFFFFFFFFL) + (c21 >>> 32) + (p11_10 >>> 32);
        long x12 = x[12] & 0xFFFFFFFFL;
        long c23 = (zz[23] & 0xFFFFFFFFL) + (c22 >>> 32);
        long s24 = (zz[24] & 0xFFFFFFFFL) + (c23 >>> 32);
        long p12_8 = x12 * x8 + (p11_9 & 0xFFFFFFFFL);
        int w12 = (int) p12_8;
        zz[20] = w11 >>> 31 | w12 << 1;
        long p12_9 = a_2.b(x12, x9, p12_8 >>> 32, p11_10 & 0xFFFFFFFFL);
        long p12_10 = a_2.b(x12, x10, p12_9 >>> 32, c22 & 0xFFFFFFFFL);
        long p12_11 = a_2.b(x12, x11, p12_10 >>> 32, c23 & 0xFFFFFFFFL);
        long c24 = s24 + (p12_11 >>> 32);
        long x13 = x[13] & 0xFFFFFFFFL;
        long c25 = (zz[25] & 0xFFFFFFFFL) + (c24 >>> 32);
        long s26 = (zz[26] & 0xFFFFFFFFL) + (c25 >>> 32);
        long p13_8 = x13 * x8 + (p12_9 & 0xFFFFFFFFL);
        int w13 = (int) p13_8;
        zz[21] = w12 >>> 31 | w13 << 1;
        long p13_9 = a_2.b(x13, x9, p13_8 >>> 32, p12_10 & 0xFFFFFFFFL);
        long p13_10 = a_2.b(x13, x10, p13_9 >>> 32, p12_11 & 0xFFFFFFFFL);
        long p13_11 = a_2.b(x13, x11, p13_10 >>> 32, c24 & 0xFFFFFFFFL);
        long p13_12 = a_2.b(x13, x12, p13_11 >>> 32, c25 & 0xFFFFFFFFL);
        long c26 = s26 + (p13_12 >>> 32);
        long x14 = x[14] & 0xFFFFFFFFL;
        long c27 = (zz[27] & 0xFFFFFFFFL) + (c26 >>> 32);
        long s28 = (zz[28] & 0xFFFFFFFFL) + (c27 >>> 32);
        long p14_8 = x14 * x8 + (p13_9 & 0xFFFFFFFFL);
        int w14 = (int) p14_8;
        zz[22] = w13 >>> 31 | w14 << 1;
        long p14_9 = a_2.b(x14, x9, p14_8 >>> 32, p13_10 & 0xFFFFFFFFL);
        long p14_10 = a_2.b(x14, x10, p14_9 >>> 32, p13_11 & 0xFFFFFFFFL);
        long p14_11 = a_2.b(x14, x11, p14_10 >>> 32, p13_12 & 0xFFFFFFFFL);
        long p14_12 = a_2.b(x14, x12, p14_11 >>> 32, c26 & 0xFFFFFFFFL);
        long p14_13 = a_2.b(x14, x13, p14_12 >>> 32, c27 & 0xFFFFFFFFL);
        long c28 = s28 + (p14_13 >>> 32);
        long x15 = x[15] & 0xFFFFFFFFL;
        long c29 = (zz[29] & 0xFFFFFFFFL) + (c28 >>> 32);
        int zz30 = zz[30];
        long p15_8 = x8 * x15 + (p14_9 & 0xFFFFFFFFL);
        int w15 = (int) p15_8;
        zz[23] = w14 >>> 31 | w15 << 1;
        long p15_9 = a_2.b(x15, x9, p15_8 >>> 32, p14_10 & 0xFFFFFFFFL);
        long p15_10 = a_2.b(x15, x10, p15_9 >>> 32, p14_11 & 0xFFFFFFFFL);
        long p15_11 = a_2.b(x15, x11, p15_10 >>> 32, p14_12 & 0xFFFFFFFFL);
        long p15_12 = a_2.b(x15, x12, p15_11 >>> 32, p14_13 & 0xFFFFFFFFL);
        long p15_13 = a_2.b(x15, x13, p15_12 >>> 32, c28 & 0xFFFFFFFFL);
        long p15_14 = a_2.b(x15, x14, p15_13 >>> 32, c29 & 0xFFFFFFFFL);
        long c30 = (zz30 & 0xFFFFFFFFL) + (c29 >>> 32) + (p15_14 >>> 32);
        int w16 = (int) p15_9;
        zz[24] = w15 >>> 31 | w16 << 1;
        int w17 = (int) p15_10;
        zz[25] = w16 >>> 31 | w17 << 1;
        int w18 = (int) p15_11;
        zz[26] = w17 >>> 31 | w18 << 1;
        int w19 = (int) p15_12;
        zz[27] = w18 >>> 31 | w19 << 1;
        int w20 = (int) p15_13;
        zz[28] = w19 >>> 31 | w20 << 1;
        int w21 = (int) p15_14;
        zz[29] = w20 >>> 31 | w21 << 1;
        int w22 = (int) c30;
        zz[30] = w21 >>> 31 | w22 << 1;
        zz[31] = w22 >>> 31 | zz[31] + (int) (c30 >>> 32) << 1;

        // combine the halves using the square of the difference of the low and high words
        int carry = Nat256.addToEachOther(zz, 8, zz, 16);
        int carryHigh = Nat256.addTo(zz, 24, zz, 16, Nat256.addTo(zz, 0, zz, 8, 0) + carry) + carry;
        int[] dx = new int[8];
        Nat256.diff(x, 8, x, 0, dx, 0);
        int[] dxSquared = new int[16];
        Nat256.square(dx, dxSquared);
        // With a² and b² added into the middle words, subtracting (a − b)² leaves 2ab there. The
        // net carry or borrow is pushed into the words from 24 upward.
        Nat.addWordAt(32, Nat.subFrom(16, dxSquared, 0, zz, 8) + carryHigh, zz, 24);
        int x16 = x[16];
        // The top word adds 2·x16·(low 512 bits) at word 16 and x16² at word 32.
        zz[32] = x16 * x16 + Nat.mulWordAddTo(16, x16 << 1, x, 0, zz, 16);
    }
    
    
    /**
     * Multiplies two reduced values into a reduced z. The low halves go through Nat256.mul, and
     * x[8..15]·y[8..15] is multiplied schoolbook into tt[16..31]. The middle term comes from the
     * product of the half differences, and the 9-bit top words are added before reduce.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = new int[33];
        Nat256.mul(x, y, tt);

        long y8 = y[8] & 0xFFFFFFFFL;
        long y9 = y[9] & 0xFFFFFFFFL;
        long y10 = y[10] & 0xFFFFFFFFL;
        long y11 = y[11] & 0xFFFFFFFFL;
        long y12 = y[12] & 0xFFFFFFFFL;
        long y13 = y[13] & 0xFFFFFFFFL;
        long y14 = y[14] & 0xFFFFFFFFL;
        long y15 = y[15] & 0xFFFFFFFFL;

        // product of the upper eight words of x and y into tt[16..31]
        long x8 = x[8] & 0xFFFFFFFFL;
        long cc = 0L;
        long p = x8 * y8;
        tt[16] = (int) p;
        p = x8 * y9 + (p >>> 32);
        tt[17] = (int) p;
        p = x8 * y10 + (p >>> 32);
        tt[18] = (int) p;
        p = x8 * y11 + (p >>> 32);
        tt[19] = (int) p;
        p = x8 * y12 + (p >>> 32);
        tt[20] = (int) p;
        p = x8 * y13 + (p >>> 32);
        tt[21] = (int) p;
        p = x8 * y14 + (p >>> 32);
        tt[22] = (int) p;
        p = x8 * y15 + (p >>> 32);
        tt[23] = (int) p;
        tt[24] = (int) (p >>> 32);
        int j = 16;
        // Row i adds x[8+i]·y[8..15] into tt from word 16 + i and writes its final carry one word
        // past the row.
        for (int i = 1; i < 8; i++) {
            j++;
            long xVal = x[i + 8] & 0xFFFFFFFFL;
            p = xVal * y8 + (tt[j] & 0xFFFFFFFFL);
            tt[j] = (int) p;
            p = xVal * y9 + (tt[j + 1] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 1] = (int) p;
            p = xVal * y10 + (tt[j + 2] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 2] = (int) p;
            p = xVal * y11 + (tt[j + 3] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 3] = (int) p;
            p = xVal * y12 + (tt[j + 4] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 4] = (int) p;
            p = xVal * y13 + (tt[j + 5] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 5] = (int) p;
            p = xVal * y14 + (tt[j + 6] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 6] = (int) p;
            p = xVal * y15 + (tt[j + 7] & 0xFFFFFFFFL) + (p >>> 32);
            tt[j + 7] = (int) p;
            tt[j + 8] = (int) (p >>> 32);
        }

        // combine the halves using the product of the differences of the low and high words
        int carry = Nat256.addToEachOther(tt, 8, tt, 16);
        int carryHigh = Nat256.addTo(tt, 24, tt, 16, Nat256.addTo(tt, 0, tt, 8, 0) + carry) + carry;
        int[] dx = new int[8];
        int[] dy = new int[8];
        // diff stores |high − low| and reports its sign. When the two signs differ, the true
        // difference product is negative, so it is added rather than subtracted.
        boolean negative = Nat256.diff(x, 8, x, 0, dx, 0) != Nat256.diff(y, 8, y, 0, dy, 0);
        int[] dxy = new int[16];
        Nat256.mul(dx, dy, dxy);
        Nat.addWordAt(32, carryHigh + (negative ? Nat.addTo(16, dxy, 0, tt, 8) : Nat.subFrom(16, dxy, 0, tt, 8)), tt, 24);

        // add the contributions of the top words x[16] and y[16]
        int x16 = x[16];
        int y16 = y[16];
        long x16Wide = x16 & 0xFFFFFFFFL;
        long y16Wide = y16 & 0xFFFFFFFFL;
        int i = 0;
        do {
            // With top words at most 0x1FF, each product is below 2^41, so the sum with a tt word
            // and the carry fits in a long.
            long yx = (y[i] & 0xFFFFFFFFL) * x16Wide;
            long cross = (x[i] & 0xFFFFFFFFL) * y16Wide + yx;
            int k = 16 + i;
            long sum = cross + (tt[k] & 0xFFFFFFFFL) + cc;
            tt[k] = (int) sum;
            cc = sum >>> 32;
        } while (++i < 16);
        tt[32] = x16 * y16 + (int) cc;
        reduce(tt, z);
    }

    /**
     * A negative result is brought back by adding 2^521 - 1, done as subtracting 1 from the low
     * words and masking the top to 9 bits. Example: 0 − 1 gives c = −1 with all low words −1. The
     * loop turns z[0] into 0xFFFFFFFE and stops, and c becomes 0x1FF, encoding 2^521 − 2.
     */
    public static void subtract(int[] x, int[] y, int[] z)
    {
        int c = Nat.sub(16, x, y, z) + x[16] - y[16];

        if (c < 0) {
            // propagate the borrow through the low words
            int borrow = -1;
            for (int i = 0; i < 16; ++i) {
                // Stops at the first word that does not wrap. If all 16 wrap, the borrow of −1
                // reaches the top word.
                if (--z[i] != -1) {
                    borrow = 0;
                    break;
                }
            }
            c = c + borrow & 0x1FF;
        }
        z[16] = c;
    }

    /**
     * Uses a fresh buffer on each call, so x and z may be the same array.
     */
    public static void squareAndReduce(int[] x, int[] z) {
        int[] tt = new int[33];
        square(x, tt);
        reduce(tt, z);
    }


    public DnsResolver() {}

    public DnsResolver(Object o) {}

    @Override
    public List<InetAddress> lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] inetAddressArr = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(inetAddressArr, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(inetAddressArr);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException(
                        KeyBuilder.concat("Broken system behaviour for dns lookup of ", hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object convert(Object o) {
        // Fails with ClassCastException for a non-CharSequence and with NullPointerException for
        // null.
        return ((CharSequence) (o)).toString();
    }

    @Override
    public Object newSet() {
        return new LinkedHashSet<>();
    }

    // rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown unchanged. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
