package app.ui.nav;

import androidx.fragment.app.FragmentManager;

public abstract class NavigableFragment extends BaseFragment {

    /**
     * Needs at least one back-stack entry; with a count of 0 the index passed is -1.
     */
    public void popToPreviousFragment() {
        final int backStackCount = getFragmentManager().K();
        final int id = getFragmentManager().J(backStackCount - 1).getId();
        getFragmentManager().Z(id, FragmentManager.POP_BACK_STACK_INCLUSIVE, false);
    }
}
