package app.ui.nav;

import androidx.fragment.app.Fragment;

import app.lifecycle.BackHandler;

public class BaseFragment extends Fragment implements BackHandler {

    /**
     * Pops the back stack while the fragment is added.
     *
     * @return always true.
     */
    @Override
    public boolean canHandleBack() {
        // Returns true even when the fragment is not added, so back always counts as handled.
        if (isAdded())
            getFragmentManager().popBackStack();
        return true;
    }
}
