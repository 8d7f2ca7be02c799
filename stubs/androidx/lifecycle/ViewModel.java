/*
 * Stand-in for AndroidX Lifecycle's ViewModel (served only as an AAR): state kept for an owner
 * across its re-creation; cleared when the owner is finished for good.
 */
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
