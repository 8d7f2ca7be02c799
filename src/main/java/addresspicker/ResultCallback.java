/*
 * Reacts to stream results for three owners, chosen by kind. Kind 0 updates the address picker
 * view from the query text, and kind 1 hides the cancellation survey's loading state and dismisses
 * it. Any other kind shows an error toast in developer settings.
 */
package addresspicker;

import com.zalsalia.rider.views.fragments.DeveloperSettingsFragment;
import com.zalsalia.torrens.R;

import rx.functions.Action1;

import android.widget.Toast;

import app.survey.CancellationSurveyPresenter;

public final class ResultCallback implements Action1 {
    public final int kind;
    public final Object target;
    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void call(Object obj) {
        switch ((this.kind)) {
            case 0: {
                AddressPickerPresenter presenter = (AddressPickerPresenter) target;
                String query = (String) obj;
                // An empty query clears the search results; any non-empty query shows the empty
                // saved-locations state instead.
                if (query.length() == 0) {
                    presenter.view.clearSearchResults();
                } else {
                    presenter.view.showSavedLocationsEmpty();
                }
                return;
            }
            case 1: {
                CancellationSurveyPresenter presenter = (CancellationSurveyPresenter) target;
                presenter.view.hideLoading();
                ((androidx.fragment.app.DialogFragment) presenter.view).dismiss();
                return;
            }
            default: {
                DeveloperSettingsFragment fragment = (DeveloperSettingsFragment) target;
                Throwable error = (Throwable) obj;
                fragment.dialogController.showToast(fragment.getString(R.string.error), Toast.LENGTH_SHORT);
                return;
            }
        }
    }
}
