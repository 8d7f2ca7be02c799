/*
 * Gathers unrelated static helpers in one companion object, with one instance method for each
 * implemented interface. The core is modular arithmetic on four-limb little-endian 32-bit
 * integers. Multiply and square write an 8-limb product into a temporary, reduceWide folds it to
 * four limbs, and addCarryAndReduce makes the final correction. Every arithmetic helper writes its
 * result into a caller-supplied array. The rest covers geometry for layout coordinates, serializer
 * lookup for generic types, a recursive match search over ih nodes, small float and byte
 * utilities, and three callbacks that build an executor or handle throwables.
 */
package app.math.fieldhelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.play.core.assetpacks.x1_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.sqrt
import kotlin.reflect.KClass
import kotlin.reflect.KType

class FieldMathHelpers() : lo.f_2, xc.c0_2, zh.b_2, lo.b_2 {

    constructor(value: Any?) : this()

    companion object {

        // Field prime and its double-width forms, as little-endian 32-bit limbs
        @JvmField val primeLimbs = intArrayOf(-1, -1, -1, -3)
        @JvmField val reductionLimbs = intArrayOf(1, 0, 0, 4, -2, -1, 3, -4)
        @JvmField val altReductionLimbs = intArrayOf(-1, -1, -1, -5, 1, 0, -4, 3)

        @JvmStatic
        inline fun xorBytes(a: ByteArray, b: ByteArray): ByteArray =
            ByteArray(a.size) { i -> (a[i].toInt() xor b[i].toInt()).toByte() }

        @JvmStatic
        fun isZeroMask(input: IntArray): Int {
            var b = 0
            for (i in 0 until 4) b = b or input[i]
            val r = b and 1 or (b ushr 1)
            return (r - 1) shr 31
        }

        @JvmStatic
        fun multiplyAndReduce(a: IntArray, b: IntArray, r: IntArray) { val t = IntArray(8); android.support.v4.media.e_2.G3(a, b, t); reduceWide(t, r) }

        @JvmStatic
        fun squareTimes(a: IntArray, n: Int, r: IntArray) { val t = IntArray(8); var remaining = n; android.support.v4.media.e_2.s4(a, t); while (true) { reduceWide(t, r); if (--remaining <= 0) break; android.support.v4.media.e_2.s4(r, t) } }

        @JvmStatic
        fun incrementLimbs(limbs: IntArray) { var c = (limbs[0].toLong() and 0xFFFFFFFFL) + 1L; limbs[0] = c.toInt(); c = c shr 32; if (c != 0L) { c += limbs[1].toLong() and 0xFFFFFFFFL; limbs[1] = c.toInt(); c = (c shr 32) + (limbs[2].toLong() and 0xFFFFFFFFL); limbs[2] = c.toInt(); c = c shr 32 }; c += limbs[3].toLong() and 0xFFFFFFFFL; limbs[3] = (c + 2L).toInt() }

        @JvmStatic
        fun constantTimeEquals(a: ByteArray, b: ByteArray): Boolean {
            // A length mismatch returns at once. Equal lengths are compared in full: differences
            // are ORed together with no early exit, so every byte is read.
            if (a.size != b.size) return false
            var d = 0
            for (i in a.indices) d = d or (a[i].toInt() xor b[i].toInt())
            return d == 0
        }

        @JvmStatic
        fun square(a: IntArray, r: IntArray) { val t = IntArray(8); android.support.v4.media.e_2.s4(a, t); reduceWide(t, r) }

        @JvmStatic
        fun localBounds(coords: m1.k_2): z0.d_2 { val nd = coords as o1.n_2; return nd.z()?.let { m1.k_2.a_2.a(it, coords, false, 2, null) } ?: z0.d_2(0f, 0f, e2.i_2.c(nd.q).toFloat(), e2.i_2.b(nd.q).toFloat()) }

        @JvmStatic
        fun toRect(offset: Long, size: Long): z0.d_2 { val l = z0.c_2.c(offset); val t = z0.c_2.d(offset); val r = l + z0.f_2.e(size); val b = t + z0.f_2.c(size); return z0.d_2(l, t, r, b) }

        @JvmStatic
        fun checkArgument(c: Boolean) { if (!c) throw IllegalArgumentException() }

        @JvmStatic
        fun reduceWide(t: IntArray, r: IntArray) {
            val t0 = t[0].toLong() and 0xFFFFFFFFL; val t1 = t[1].toLong() and 0xFFFFFFFFL; val t2 = t[2].toLong() and 0xFFFFFFFFL; val t3 = t[3].toLong() and 0xFFFFFFFFL
            val t4 = t[4]; val t5 = t[5]; val t6 = t[6]; val t7 = t[7].toLong() and 0xFFFFFFFFL
            val u6 = (t6.toLong() and 0xFFFFFFFFL) + (t7 shl 1); val u5 = (t5.toLong() and 0xFFFFFFFFL) + (u6 shl 1); val u4 = (t4.toLong() and 0xFFFFFFFFL) + (u5 shl 1)
            var x = t0 + u4; r[0] = x.toInt()
            x = t1 + u5 + (x ushr 32); r[1] = x.toInt()
            x = t2 + u6 + (x ushr 32); r[2] = x.toInt()
            x = t3 + t7 + (u4 shl 1) + (x ushr 32); r[3] = x.toInt()
            addCarryAndReduce((x ushr 32).toInt(), r)
        }

        @JvmStatic
        fun addCarryAndReduce(c: Int, r: IntArray) { var carry = c; while (carry != 0) { val cc = carry.toLong() and 0xFFFFFFFFL; var x = (r[0].toLong() and 0xFFFFFFFFL) + cc; r[0] = x.toInt(); x = x shr 32; if (x != 0L) { x += r[1].toLong() and 0xFFFFFFFFL; r[1] = x.toInt(); x = (x shr 32) + (r[2].toLong() and 0xFFFFFFFFL); r[2] = x.toInt(); x = x shr 32 }; x += (r[3].toLong() and 0xFFFFFFFFL) + (cc shl 1); r[3] = x.toInt(); carry = (x shr 32).toInt() }; if ((r[3] ushr 1) >= 0x7FFFFFFE && android.support.v4.media.e_2.p2(r, primeLimbs)) { incrementLimbs(r) } }

        @JvmStatic
        inline fun packFloats(hi: Float, lo: Float): Long { return (hi.toBits().toLong() shl 32) or (lo.toBits().toLong() and 0xFFFFFFFFL) }

        @JvmStatic
        fun boundsInRoot(coords: m1.k_2): z0.d_2 { val r = getRoot(coords); return m1.k_2.a_2.a(r, coords, false, 2, null) }

        @JvmStatic
        fun addMod(a: IntArray, b: IntArray, r: IntArray) { var c = (a[0].toLong() and 0xFFFFFFFFL) + (b[0].toLong() and 0xFFFFFFFFL); r[0] = c.toInt(); c = (c shr 32) + (a[1].toLong() and 0xFFFFFFFFL) + (b[1].toLong() and 0xFFFFFFFFL); r[1] = c.toInt(); c = (c shr 32) + (a[2].toLong() and 0xFFFFFFFFL) + (b[2].toLong() and 0xFFFFFFFFL); r[2] = c.toInt(); c = (c shr 32) + (a[3].toLong() and 0xFFFFFFFFL) + (b[3].toLong() and 0xFFFFFFFFL); r[3] = c.toInt(); if ((c shr 32) != 0L || ((r[3] ushr 1) >= 0x7FFFFFFE && android.support.v4.media.e_2.p2(r, primeLimbs))) incrementLimbs(r) }

        @JvmStatic
        fun conditionalSubtract(a: IntArray, b: IntArray, r: IntArray) { when (android.support.v4.media.e_2.B4(a, b, r)) { 0 -> {} else -> { var c = (r[0].toLong() and 0xFFFFFFFFL) - 1L; r[0] = c.toInt(); c = c shr 32; if (c != 0L) { c += r[1].toLong() and 0xFFFFFFFFL; r[1] = c.toInt(); c = c shr 32; c += r[2].toLong() and 0xFFFFFFFFL; r[2] = c.toInt(); c = c shr 32 }; r[3] = ((c + (r[3].toLong() and 0xFFFFFFFFL)) - 2L).toInt() } } }

        @JvmStatic
        fun getRoot(coords: m1.k_2): m1.k_2 {
            var root = coords
            var parent = root.z()
            while (parent != null) { root = parent; parent = root.z() }
            val wrapper = root as? o1.n_2 ?: return root
            // Climb to the outermost wrapper of the root
            var outermost: o1.n_2 = wrapper
            var next = outermost.E1
            while (next != null) { outermost = next; next = outermost.E1 }
            return outermost
        }

        @JvmStatic
        fun addListener(sub: zi.k_2, l: zi.q0_2) { sub.t(zi.r0_2(l)) }

        @JvmStatic
        fun serializerFor(module: android.support.v4.media.e_2, projection: KType, nullable: Boolean): ij.b_2<Any?>? { val kClass = a2.b_2.m(projection); val markedNullable = projection.isMarkedNullable; val args = projection.arguments; val listProjections = args.map { it.type ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $projection") }; val result = (if (listProjections.isEmpty()) { qc.e_2.P(kClass) ?: android.support.v4.media.e_2.g2(module, kClass, null, 2, null) } else { createSerializer(module, listProjections, kClass, nullable) }) as ij.b_2<Any?>?; return result?.let { if (markedNullable) bj.b_2.K(it) else it } }

        @JvmStatic
        fun complexSqrt(re: Double): v.p_2 { return if (re < 0.0) v.p_2(0.0, sqrt(abs(re))) else v.p_2(sqrt(re), 0.0) }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float { return hypot(x2 - x1, y2 - y1).toFloat() }

        @JvmStatic
        fun positionInRoot(coords: m1.k_2): Long { return coords.F(z0.c_2.c) }

        @JvmStatic
        fun <T> wrapResult(c: gi.d_2<T>): zi.l_2<T> { return if (c is ej.d_2<T>) { val r = c.g(); r?.takeIf { it.B() } ?: zi.l_2(c, 2) } else zi.l_2(c, 1) }

        @JvmStatic
        @Composable
        fun rememberHolder(): a0.p_2 { return remember { a0.p_2() } }

        @JvmStatic
        fun rethrowUnchecked(t: Throwable) { when (t) { is Error -> throw t; is RuntimeException -> throw t } }

        @JvmStatic
        fun nullSafeEquals(a: Any?, b: Any?): Boolean { when (a) { b -> return true; null -> return false }; return a == b }

        @JvmStatic
        fun checkNotNull(v: Any?, o: Class<*>) { if (v == null) throw IllegalStateException("${o.canonicalName} must be set") }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): Float { val d1 = distance(x1, y1, x2, y2); val d2 = distance(x1, y1, x3, y2); val d3 = distance(x1, y1, x3, y3); val d4 = distance(x1, y1, x2, y3); return if (d1 > d2 && d1 > d3 && d1 > d4) d1 else if (d2 > d3 && d2 > d4) d2 else if (d3 > d4) d3 else d4 }

        @JvmStatic
        fun localeOf(c: a2.c_2): Locale = (c.a as a2.a_2).a

        @JvmStatic
        fun lastBytes(input: ByteArray, length: Int): ByteArray {
            val r = ByteArray(length)
            val o = input.size - length
            System.arraycopy(input, o, r, 0, length)
            return r
        }

        @JvmStatic
        fun lerp(f1: Float, f2: Float, f3: Float): Float { return f1 * (1 - f3) + f2 * f3 }

        @JvmStatic
        fun interpolateFloat(a: Float, b: Float, c: Float): Float { return a * (1f - c) + b * c }

        @JvmStatic
        fun containsMatching(context: ih.a_2, node: ih.h_2): Boolean {
            if (node is ih.u_2) {
                if (!node.S() && isMatching(context, node.y)) {
                    for (param in node.E1) {
                        if (isMatching(context, param)) return false
                    }
                    return true
                }
                return false
            }
            if (node is ih.i_2) {
                // Walks the composite itself, then its members, descending into nested composites
                val size = node.N()
                var nested: ih.j_2? = null
                var atStart = true
                var index = 0
                while (true) {
                    val current: Any?
                    if (atStart) {
                        current = node
                        atStart = false
                    } else {
                        // A spent nested iterator is dropped so that the next top-level member is
                        // taken.
                        if (nested != null && !nested.hasNext()) nested = null
                        if (nested != null) {
                            current = nested.next()
                        } else {
                            if (index >= size) return false
                            var item: Any? = node.K(index)
                            index++
                            if (item is ih.i_2) {
                                val iterator = ih.j_2(item)
                                nested = iterator
                                item = iterator.next()
                            }
                            current = item
                        }
                    }
                    val child = current as ih.h_2
                    // The identity check skips the composite yielded first, which would otherwise
                    // recurse on itself without end.
                    if (child !== node && containsMatching(context, child)) return true
                }
            }
            return false
        }

        @JvmStatic
        fun isMatching(context: ih.a_2, param: ih.p_2): Boolean {
            // The J() check runs first. eb.f_2.d is consulted only when it passes, and any code
            // but 2 counts as a match.
            if (!param.J().o(context)) return false
            return eb.f_2.d(context, param.H()) != 2
        }

        @JvmStatic
        fun createSerializer(module: android.support.v4.media.e_2, projections: List<KType>, rootClass: KClass<*>, nullable: Boolean): ij.b_2<*>? { val args: List<ij.b_2<Any?>> = if (nullable) projections.map { qc.e_2.N(module, it) } else projections.map { serializerFor(module, it, false) ?: return null }; return when (rootClass) { Collection::class, List::class, MutableList::class, ArrayList::class -> mj.e_2(args[0]); HashSet::class -> mj.b0_2(args[0]); Set::class, MutableSet::class, LinkedHashSet::class -> mj.j0_2(args[0]); HashMap::class -> mj.z_2(args[0], args[1]); Map::class, MutableMap::class, LinkedHashMap::class -> mj.h0_2(args[0], args[1]); Map.Entry::class -> mj.p0_2(args[0], args[1]); Pair::class -> mj.v0_2(args[0], args[1]); Triple::class -> mj.l1_2(args[0], args[1], args[2]); else -> { if (rootClass.java.isArray) { val el = projections[0].classifier as KClass<Any>; return mj.d1_2(el, args[0]) }; qc.e_2.g(rootClass, *args.toTypedArray()) ?: qc.e_2.P(rootClass) ?: module.f2(rootClass, args) } } }
    }

    override fun a(): Any {
        // The thread factory is x1_2.c; requireNonNull throws with the given message only if the
        // executor is null.
        val service = Executors.newSingleThreadExecutor(x1_2.c)
        return Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
    }

    override fun call(value: Any?) {
        val error = value as Throwable
        // Any value that is not a Throwable fails the cast. Only i6.a_2 is rethrown; every other
        // throwable is swallowed.
        if (error is i6.a_2) throw error
    }

    override fun handleError(value: Any?): Any? {
        val e = value as Throwable
        // The error is logged with its message and stack, and null is returned so that the caller
        // continues without a value.
        g7.f_2.i("h", "Backup service area could not be loaded. ${e.message}", e)
        return null
    }
}
