/*
 * Stand-in for Play services' sign-in options (sign-in is not rebuilt): the default, which asks for
 * nothing.
 */
package signin;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
