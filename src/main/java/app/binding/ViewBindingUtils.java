/*
 * Forwards the generated view bindings' look-ups and casts to ButterKnife's Utils.
 * findRequiredView and requireView both call Utils.findRequiredView. castView, requireViewOfType
 * and requireTypedView all call Utils.castView. So either name gives the same behaviour.
 */
package app.binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view look-ups and type checks of the generated view bindings, under the app's names.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    /**
     * who is handed on unchanged to Utils, which uses it to describe the binding in its error.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View requireView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }

    public static <T> T requireViewOfType(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }

    public static <T> T requireTypedView(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
