package app.binding;

import android.view.View;

/**
 * The view look-up (b) and type check (a) of the generated view bindings under short names.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        return ViewBindingUtils.castView(view, id, who, type);
    }

    public static View b(View source, int id, String who) {
        return ViewBindingUtils.findRequiredView(source, id, who);
    }
}
