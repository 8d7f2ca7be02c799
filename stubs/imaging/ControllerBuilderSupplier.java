/*
 * Stand-in for the image pipeline's view-controller supplier (Fresco; an AAR, not served as a jar):
 * it keeps the context the image views load with.
 */
package imaging;

import android.content.Context;

public class ControllerBuilderSupplier {
    public final Context context;

    public ControllerBuilderSupplier(Context context) {
        this.context = context;
    }
}
