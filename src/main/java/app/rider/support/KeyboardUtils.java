/*
 * Shows or hides the soft keyboard for a view through the system InputMethodManager, throwing
 * IllegalStateException when that service is unavailable.
 */
package app.rider.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideKeyboard(Context context, View view) throws IllegalStateException {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager == null) {
            throw new IllegalStateException("Error! InputMethodManager NOT FOUND!");
        }

        // Hides by the view's window token, then clears focus so the view no longer holds input.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static void showKeyboard(Context context, View view) throws IllegalStateException {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager == null) {
            throw new IllegalStateException("Error! InputMethodManager NOT FOUND!");
        }

        // showSoftInput acts on the focused view, so focus is requested first when the view lacks
        // it.
        if (!view.hasFocus())
            view.requestFocus();

        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
