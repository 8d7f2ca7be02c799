/*
 * Base fragment whose popToPreviousFragment removes the newest back-stack entry by id,
 * inclusively; it requires a non-empty back stack.
 */
package app.ui.nav;

import androidx.fragment.app.FragmentManager;

public abstract class NavigableFragment extends BaseFragment {

    public void popToPreviousFragment() {
        final int backStackCount = getFragmentManager().getBackStackEntryCount();
        final int id = getFragmentManager().getBackStackEntryAt(backStackCount - 1).getId();
        getFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
