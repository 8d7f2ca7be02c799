/*
 * Stand-in for AndroidX Activity's ActivityResultLauncher (served only as an AAR): starts what a
 * registered contract describes.
 */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    /** The platform's activity options are not carried; the input is launched as by launch(I). */
    public void launch(I input, android.app.ActivityOptions options) {
        launch(input);
    }

    public abstract void unregister();
}
