/*
 * Stand-in for AndroidX FragmentTransaction (served only as an AAR): the platform's transaction,
 * taking AndroidX fragments by their platform hosts. Transitions are not animated.
 */
package androidx.fragment.app;

/**
 * Passes each change on to the wrapped platform transaction, using each fragment's host. Both
 * setCustomAnimations forms ignore their arguments and return this, whereas AndroidX records the
 * animations for the transaction's operations.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        platform.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platform.add(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        platform.add(fragment.host, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        platform.replace(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        platform.show(fragment.host);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        platform.hide(fragment.host);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        platform.setReorderingAllowed(reorderingAllowed);
        return this;
    }

    public int commit() {
        return platform.commit();
    }

    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }

    public void commitNow() {
        platform.commitNow();
    }

    public void commitNowAllowingStateLoss() {
        platform.commitNowAllowingStateLoss();
    }
}
