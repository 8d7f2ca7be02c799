/*
 * Fragment base that watches the window's visible height to guess when the soft keyboard opens or
 * closes and calls the subclass's setNavVisibility to match. registerKeyboardListener adds a
 * layout listener to the activity's decor view, and onDetach removes it, so registration needs an
 * attached activity and should happen after attach. It also hides the keyboard on request and pops
 * the newest back-stack entry.
 */
package app.ui.nav;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentManager;

import app.rider.support.KeyboardUtils;

public abstract class KeyboardAwareFragment extends BaseFragment {
    /**
     * Kept so onDetach can remove the same listener instance; null while nothing is registered.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public abstract String getTitle();

    /** Hides the soft keyboard while the fragment still has its view. */
    public void hideKeyboard() {
        View view = getView();
        if (view != null && getContext() != null) {
            KeyboardUtils.hideKeyboard(getContext(), view);
        }
    }

    /** The tag the fragment is shown and kept on the back stack under. */
    public String getFragmentTag() {
        return getClass().getSimpleName();
    }

    public abstract void setNavVisibility(final int visibility);

    public void registerKeyboardListener() {
        final View decorView = getActivity().getWindow().getDecorView();
        // Pixel margin a height change must exceed, so small layout shifts do not toggle nav
        // visibility.
        final int leeway = 150;

        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int previousHeight;
            private final Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                final int height = visibleFrame.height();

                // The first layout only records a baseline height, because there is nothing yet to
                // compare against.
                if (previousHeight != 0) {
                    // Example: 1800 before and 1000 now gives 1800 > 1150, so nav is hidden; going
                    // back from 1000 to 1800 gives 1150 < 1800, so nav is shown again.
                    if (previousHeight > (height + leeway)) {
                        // Keyboard has opened, hide nav element
                        setNavVisibility(View.INVISIBLE);
                    }
                    else if ((previousHeight + leeway) < height) {
                        // Keyboard has closed, show nav element
                        setNavVisibility(View.VISIBLE);
                    }
                }

                previousHeight = height;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    public void popToPreviousFragment() {
        final int backStackCount = getFragmentManager().getBackStackEntryCount();
        // Requires at least one back-stack entry; the newest entry's id is popped inclusively,
        // removing just that entry.
        final int id = getFragmentManager().getBackStackEntryAt(backStackCount - 1).getId();
        getFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (keyboardListener != null) {
            // Unregisters from the decor view's observer so it stops calling into this fragment;
            // clearing the field makes a second detach skip this block.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
    }
}
