/* Stand-in for the hash helper the code names: a long's hash, as Java's own. */
package hashing;

public final class Hashes {
    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
