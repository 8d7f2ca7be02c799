/*
 * Stand-in for AndroidX Lifecycle's ViewModelStoreOwner (served only as an AAR): what keeps view
 * models.
 */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
