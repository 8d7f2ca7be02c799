/*
 * Stand-in for ButterKnife's runtime Unbinder (ButterKnife's runtime is served only as an AAR):
 * what a binding returns, to let go of the views it bound.
 */
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = () -> { };
}
