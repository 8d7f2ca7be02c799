package androidx.fragment.app;

/** The journey stage factory the journey screen hands its presenter; it holds no state. */
public final class k0_2 {
}
