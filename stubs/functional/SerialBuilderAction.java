/* Stand-in for Kotlin's one-argument function type under the name the code uses. */
package functional;

public interface SerialBuilderAction<A, B> {
    B invoke(A input);
}
