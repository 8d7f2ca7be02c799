/*
 * Wraps one untyped value and exposes many unrelated operations over it, each valid only for the
 * object type that the chosen constructor stored. Methods fall into groups that share that object:
 * config setters and getters with input checks, int-array helpers that treat -1 as unset, edge
 * tests against a polygon's envelope, connection callbacks that update a ClientState under its
 * lock, a 256-entry multiplication table that init must build before multiplyH reads it, a result
 * publisher, and logging helpers that prefix messages with a stored string. Only toString reads
 * kind; every other method relies on casting value.
 */
package app.passes;

import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.play.core.assetpacks.a2_2;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.android.play.core.assetpacks.l1_2;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import java.lang.reflect.Array;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import crashreport.CrashConfig;
import crashreport.CrashLogger;

import apiclient.ClientCallbacks;
import apiclient.ClientState;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import provider.ReflectiveSerializerMarker;

import org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier;
import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_256;
import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.concurrent.TaskRunner;
import remote.FetchedConfig;
import results.ResultHolder;
import results.ResultListener;
import results.ResultValue;
import settings.ConfigSection;
import tasks.ContinuationStep;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one value whose runtime type depends on kind: 2 a StringBuilder, 7 a String prefix, 10 an
 * int array, 11 an Envelope, 12 a connection pool, and otherwise a CrashConfig. Each method casts
 * value to the type it expects, so calling one on a different kind throws ClassCastException.
 */
public class TaggedValue implements ClientCallbacks, ReflectiveSerializerMarker, ContinuationStep, KGCMMultiplier {

    /**
     * Set by every constructor but consulted only by toString to pick a formatting branch.
     */
    public int kind;
    public Object value;

    /**
     * Delegates to the pool constructor with the caller's size and keep-alive settings.
     */
    public TaggedValue(int count, long duration, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, count, duration, timeUnit));
        this.kind = 12;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }

    /**
     * Goes through getLogger, so value must be a CrashConfig even when only a warning is wanted.
     */
    public void logNullValue(String name) {
        getLogger().warn("Invalid null value supplied to config." + name + ", ignoring");
    }

    /**
     * Stores the result first so listeners reading the holder see it, notifies each registered
     * listener once, then clears the list and pending so the same listeners are not notified again
     * on a later publish.
     */
    public void publish(ResultValue result) {
        ResultHolder holder = (ResultHolder) this.value;
        holder.result = result;
        Iterator iterator = holder.listeners.iterator();
        while (iterator.hasNext()) {
            ((ResultListener) iterator.next()).onResult(((ResultHolder) this.value).result);
        }
        ((ResultHolder) this.value).listeners.clear();
        ((ResultHolder) this.value).pending = null;
    }

    public void fillAll(int fill) {
        for (int index = 0; index < ((int[]) this.value).length; index++) {
            ((int[]) this.value)[index] = fill;
        }
    }

    /**
     * Zero is accepted. A negative value such as -5 leaves the previous setting in place and only
     * logs a warning.
     */
    public void setLaunchDurationMillis(long millis) {
        if (millis >= 0L) {
            ((CrashConfig) this.value).launchDurationMillis = millis;
            return;
        }
        getLogger().warn("Invalid configuration value detected. Option launchDurationMillis should be a positive long value.Supplied value is " + millis);
    }

    /**
     * Has no bounds check of its own; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setAt(int index, int entry) {
        ((int[]) this.value)[index] = entry;
    }

    /**
     * A set holding any null is rejected as a whole and the old packages stay. Otherwise the given
     * set is stored by reference, so later changes to it show through.
     */
    public void setProjectPackages(Set packages) {
        if (Iterables.contains(packages, null)) {
            logNullValue("projectPackages");
        } else {
            CrashConfig config = (CrashConfig) this.value;
            Objects.requireNonNull(config);
            config.projectPackages = packages;
        }
    }

    public void setStringValue(String text) {
        ((CrashConfig) this.value).stringValue = text;
    }

    public void validateApiKey(String apiKey) {
        if (Strings.isNullOrEmpty(apiKey)) {
            throw new IllegalArgumentException("No Bugsnag API Key set");
        }
        // A valid key is exactly 32 lowercase hexadecimal characters.
        boolean invalid = true;
        // Characters are only examined when the length is exactly 32; any other length leaves
        // invalid true.
        if (apiKey.length() == 32) {
            invalid = false;
            for (int index = 0; index < 32; index++) {
                char ch = apiKey.charAt(index);
                // A letter outside a–f, such as uppercase 'A', fails both tests and marks the key
                // invalid.
                if (!Character.isDigit(ch) && (ch < 'a' || ch > 'f')) {
                    invalid = true;
                    break;
                }
            }
        }
        // A malformed key only produces a warning, so construction still goes ahead. Only a null
        // or empty key throws.
        if (invalid) {
            String message = "Invalid configuration. apiKey should be a 32-character hexademical string, got " + apiKey;
            Intrinsics.checkNotNullParameter(message, "msg");
            Log.w("Bugsnag", message);
        }
    }

    @Override
    public Task onSuccess(Object result) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.value;
        FetchedConfig fetched = (FetchedConfig) result;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        return Tasks.forResult(response);
    }

    // Table-driven multiplication by the key, reducing with x^10 + x^5 + x^2 + 1.
    @Override
    public void multiplyH(long[] x) {
        // Starts from the table entry for the most significant byte of x, then walks bytes 30 down
        // to 0. Each round shifts the 256-bit product left by one byte and adds the next byte's
        // entry. init must have filled value as a 256 by 4 table first.
        long[] product = new long[4];
        KGCMUtil_256.copy(((long[][]) this.value)[((int) (x[3] >>> 56)) & 255], product);
        for (int bytePos = 30; bytePos >= 0; bytePos--) {
            long word0 = product[0];
            long word1 = product[1];
            long word2 = product[2];
            long word3 = product[3];
            // The byte pushed out of the top word is folded back into the low word rather than
            // lost.
            long carry = word3 >>> 56;
            product[0] = (word0 << 8) ^ carry ^ (carry << 2) ^ (carry << 5) ^ (carry << 10);
            product[1] = (word0 >>> 56) ^ (word1 << 8);
            product[2] = (word1 >>> 56) ^ (word2 << 8);
            product[3] = (word3 << 8) ^ (word2 >>> 56);
            // bytePos >>> 3 picks the word and (bytePos & 7) << 3 the bit offset. For example,
            // bytePos 30 gives word 3 and shift 48, the second-highest byte of x[3].
            KGCMUtil_256.add(((long[][]) this.value)[((int) (x[bytePos >>> 3] >>> ((bytePos & 7) << 3))) & 255], product, product);
        }
        // The result overwrites x in place, so callers must not expect their input to survive.
        KGCMUtil_256.copy(product, x);
    }

    /**
     * The first bundle is stored as given. Later non-null bundles are merged into it with putAll.
     * A null bundle is ignored once one exists.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((ClientState) this.value).lock.lock();
        try {
            Bundle existing = ((ClientState) this.value).bundle;
            if (existing == null) {
                ((ClientState) this.value).bundle = bundle;
            } else if (bundle != null) {
                existing.putAll(bundle);
            }
            ((ClientState) this.value).result = new ConnectionResult(ConnectionResult.SUCCESS);
            ClientState.update((ClientState) this.value);
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    @Override
    public void onSuspended(int cause, boolean flag) {
        ((ClientState) this.value).lock.lock();
        try {
            ClientState state = (ClientState) this.value;
            // A suspend after a successful result is absorbed: the flag is set and only the
            // listener hears of it. A second suspend, or one with no earlier success, clears the
            // flag and is handed on to ClientState.suspend.
            if (state.suspended || state.lastResult == null || !state.lastResult.isSuccess()) {
                ClientState current = (ClientState) this.value;
                current.suspended = false;
                ClientState.suspend(current, cause, flag);
                return;
            }
            ClientState current = (ClientState) this.value;
            current.suspended = true;
            current.listener.notifySuspended(cause);
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    @Override
    public void init(long[] key) {
        // The table is created lazily on the first call. Entry 0 is never written, so it stays all
        // zeros.
        if (((long[][]) this.value) == null) {
            this.value = (long[][]) Array.newInstance(Long.TYPE, 256, 4);
        } else if (((key[0] ^ ((long[][]) this.value)[1][0]) | 0 | (key[1] ^ ((long[][]) this.value)[1][1]) | (key[2] ^ ((long[][]) this.value)[1][2]) | (key[3] ^ ((long[][]) this.value)[1][3])) == 0) {
            return;
        }
        KGCMUtil_256.copy(key, ((long[][]) this.value)[1]);
        // Each even entry is the entry at half its index shifted left by one bit, and the
        // following odd entry adds the key. For example, table[2] is key doubled, table[3] is
        // table[2] plus key, and table[4] is table[2] doubled.
        for (int index = 2; index < 256; index += 2) {
            long[][] table = (long[][]) this.value;
            long[] half = table[index >> 1];
            long[] entry = table[index];
            long word0 = half[0];
            long word1 = half[1];
            long word2 = half[2];
            long word3 = half[3];
            // The arithmetic shift spreads the outgoing top bit across all 64 bits, so the
            // constant is XORed in only when a bit leaves word 3.
            entry[0] = (word0 << 1) ^ ((word3 >> 63) & 1061);
            entry[1] = (word1 << 1) | (word0 >>> 63);
            entry[2] = (word2 << 1) | (word1 >>> 63);
            entry[3] = (word3 << 1) | (word2 >>> 63);
            KGCMUtil_256.add(table[index], table[1], table[index + 1]);
        }
    }

    /**
     * Stores the failure and lets ClientState react, both under the lock as in onConnected.
     */
    @Override
    public void onFailed(ConnectionResult connectionResult) {
        ((ClientState) this.value).lock.lock();
        try {
            ((ClientState) this.value).result = connectionResult;
            ClientState.update((ClientState) this.value);
        } finally {
            ((ClientState) this.value).lock.unlock();
        }
    }

    /**
     * Appends one "name=value" line. For example, ("a", 1) adds "a=1\n". A null entry is rejected
     * before anything is appended.
     */
    public void appendEntry(String name, Object entry) {
        Intrinsics.checkNotNullParameter(entry, "value");
        ((StringBuilder) this.value).append(name + "=" + entry);
        ((StringBuilder) this.value).append("\n");
    }

    /**
     * Exchanges positions 1 and 2, for example turning [7, 8, 9] into [7, 9, 8]. Single-entry
     * arrays are left alone.
     */
    public void swapSecondary() {
        int[] values = (int[]) this.value;
        if (values.length <= 1) {
            return;
        }
        int second = values[1];
        values[1] = values[2];
        values[2] = second;
    }

    public boolean getBooleanValue() {
        return ((CrashConfig) this.value).booleanValue;
    }

    public ConfigSection getSection() {
        return ((CrashConfig) this.value).section;
    }

    public long getLaunchDurationMillis() {
        return ((CrashConfig) this.value).launchDurationMillis;
    }

    public CrashLogger getLogger() {
        return ((CrashConfig) this.value).logger;
    }

    public String getStringValue() {
        return ((CrashConfig) this.value).stringValue;
    }

    public Integer getIntegerValue() {
        return ((CrashConfig) this.value).integerValue;
    }

    /**
     * Replaces any earlier value with a fresh array in which every slot is -1, the sentinel that
     * isUnset looks for.
     */
    public void allocate(int size) {
        this.value = new int[size];
        fillAll(-1);
    }

    public boolean hasMultiple() {
        return ((int[]) this.value).length > 1;
    }

    /**
     * Kind 2 returns the accumulated builder text; kind 10 renders the array; any other kind falls
     * back to Object's identity string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 2: {
                String text = ((StringBuilder) this.value).toString();
                Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
                return text;
            }
            case 10: {
                StringBuffer stringBuffer = new StringBuffer();
                int[] values = (int[]) this.value;
                // Multi-entry arrays are rendered in the order second, first, third. A one-entry
                // array renders only its first element.
                if (values.length > 1) {
                    stringBuffer.append(f0_2.R(values[1]));
                }
                stringBuffer.append(f0_2.R(((int[]) this.value)[0]));
                int[] current = (int[]) this.value;
                if (current.length > 1) {
                    stringBuffer.append(f0_2.R(current[2]));
                }
                return stringBuffer.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Polygons never count. A point counts if it lies on any side, and a line counts if every
     * segment does. Collections recurse and need every member to pass, so an empty collection
     * yields true.
     */
    public boolean isGeometryOnEdge(Geometry typeNode) {
        if (typeNode instanceof Polygon) {
            return false;
        }
        if (typeNode instanceof Point) {
            return isPointOnEdge((Point) typeNode);
        }
        if (typeNode instanceof LineString) {
            return isBoundaryRing((LineString) typeNode);
        }
        for (int index = 0; index < typeNode.getNumGeometries(); index++) {
            if (!isGeometryOnEdge(typeNode.getGeometryN(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal endpoints reduce to the point test. Otherwise only vertical or horizontal segments on
     * a matching side pass. With an envelope from 0 to 10, (0,2)-(0,8) passes but (0,0)-(10,10)
     * fails.
     */
    public boolean isSegmentOnEdge(Coordinate typeContext, Coordinate typeContext2) {
        if (typeContext.equals(typeContext2)) {
            return isCoordinateOnEdge(typeContext);
        }
        if (typeContext.x == typeContext2.x) {
            return typeContext.x == ((Envelope) this.value).getMinX() || typeContext.x == ((Envelope) this.value).getMaxX();
        }
        return typeContext.y == typeContext2.y && (typeContext.y == ((Envelope) this.value).getMinY() || typeContext.y == ((Envelope) this.value).getMaxY());
    }

    /**
     * Copies each consecutive pair into two reused coordinates and checks that segment. A sequence
     * with fewer than two points has no segments and passes.
     */
    public boolean isBoundaryRing(LineString curve) {
        CoordinateSequence sequence = curve.getCoordinateSequence();
        Coordinate tc = new Coordinate(0.0d, 0.0d);
        Coordinate typeContext = new Coordinate(0.0d, 0.0d);
        for (int index = 0; index < sequence.size() - 1; index++) {
            sequence.getCoordinate(index, tc);
            sequence.getCoordinate(index + 1, typeContext);
            if (!isSegmentOnEdge(tc, typeContext)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every slot still holds -1, and also for an empty array.
     */
    public boolean isUnset() {
        for (int index = 0; index < ((int[]) this.value).length; index++) {
            if (((int[]) this.value)[index] != -1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only compares against the four side lines, not the extent. With an envelope from 0 to 10,
     * (0, 50) still counts because its x equals minX.
     */
    public boolean isCoordinateOnEdge(Coordinate typeContext) {
        return typeContext.x == ((Envelope) this.value).getMinX() || typeContext.x == ((Envelope) this.value).getMaxX() || typeContext.y == ((Envelope) this.value).getMinY() || typeContext.y == ((Envelope) this.value).getMaxY();
    }

    public boolean isPointOnEdge(Point point) {
        if (isCoordinateOnEdge(point.getCoordinate())) {
            return true;
        }
        return false;
    }

    /**
     * Leaves value null, so any method that casts value fails until it is assigned.
     */
    public TaggedValue(int kind, android.support.v4.media.c_2 marker) {
        this.kind = kind;
    }

    public TaggedValue(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Kind 7 stores a process prefix, for example "UID: [10123]  PID: [4567] " followed by text,
     * or the prefix alone for empty text. Any other kind checks text as an API key and builds a
     * CrashConfig from it.
     */
    public TaggedValue(String text, int kind) {
        this.kind = kind;
        if (kind != 7) {
            validateApiKey(text);
            this.value = new CrashConfig(text);
            return;
        }
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        String prefix = new StringBuilder(39).append("UID: [").append(myUid).append("]  PID: [")
                .append(myPid).append("] ").toString();
        this.value = text.length() != 0 ? prefix.concat(text) : new String(prefix);
    }

    public TaggedValue(RealConnectionPool pool) {
        this.kind = 12;
        this.value = pool;
    }

    /**
     * Keeps only the polygon's envelope; the edge tests compare coordinates against its bounds.
     */
    public TaggedValue(Polygon parameterizedNode) {
        this.kind = 11;
        this.value = parameterizedNode.getEnvelopeInternal();
    }

    public TaggedValue(int first, int second, int third) {
        this.kind = 10;
        allocate(3);
        int[] values = (int[]) this.value;
        values[0] = first;
        values[1] = second;
        values[2] = third;
    }

    public TaggedValue(int first) {
        this.kind = 10;
        allocate(1);
        ((int[]) this.value)[0] = first;
    }

    /**
     * Kind 12 gets a pool sized 5 with a five-minute keep-alive. Every other kind gets an empty
     * builder for appendEntry.
     */
    public TaggedValue(int kind, android.support.v4.media.b_2 marker) {
        this.kind = kind;
        if (kind != 12) {
            this.value = new StringBuilder();
            return;
        }
        this.value = new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES);
    }

    /**
     * Copies element by element, so later changes to either array do not affect the other. The
     * result is always kind 10, whatever the source's kind.
     */
    public TaggedValue(TaggedValue taggedValue) {
        this.kind = 10;
        allocate(((int[]) taggedValue.value).length);
        for (int index = 0; index < ((int[]) this.value).length; index++) {
            ((int[]) this.value)[index] = ((int[]) taggedValue.value)[index];
        }
    }

    /**
     * Formats only when arguments are given. A bad pattern is logged and the raw message gets the
     * joined arguments appended. For example, "x=%d" with [3] becomes "x=3", but with ["a"] it
     * becomes "x=%d [a]".
     */
    public static String formatMessage(String prefix, String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                String valueOf = String.valueOf(message);
                Log.e("PlayCore", valueOf.length() != 0 ? "Unable to format ".concat(valueOf) : new String("Unable to format "), e);
                String join = TextUtils.join(", ", args);
                message = message + " [" + join + "]";
            }
        }
        // String.valueOf makes a null prefix or message count as "null", four characters, when
        // sizing the builder.
        int length = String.valueOf(prefix).length();
        int length1 = String.valueOf(message).length();
        return androidx.fragment.app.a_2.c(new StringBuilder(length + 3 + length1), prefix, " : ", message);
    }

    @Override
    public Object get() {
        Context context = ((a2_2) (ReflectiveSerializerMarker) this.value).a();
        return new l1_2(context);
    }

    /**
     * The priority only gates output. The message is always written at info level, and the result
     * is Log.i's return value or 0 when suppressed.
     */
    public int log(int priority, String message, Object[] args) {
        if (Log.isLoggable("PlayCore", priority)) {
            return Log.i("PlayCore", formatMessage((String) this.value, message, args));
        }
        return 0;
    }

    public void logError(Throwable e, String message, Object... args) {
        // 6 is the platform's error priority, matching the Log.e call below.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatMessage((String) this.value, message, args), e);
        }
    }
}
