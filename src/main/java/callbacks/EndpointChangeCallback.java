package callbacks;

import addresspicker.AddressPickerPresenter;
import com.zalsalia.rider.addresspicker.AddressPickerItem;

import java.util.List;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.savedlocations.RefreshCacheTransformer;
import com.zalsalia.rider.views.fragments.DeveloperSettingsFragment;

import app.ui.nav.TravelerHostSaver;
import rx.functions.Action1;

/**
 * caseId picks the action on target: 3 keeps the saved locations just fetched in the transformer's
 * cache; 5 stores the host confirmed on the developer screen and restarts the app with it.
 */
public final class EndpointChangeCallback implements Action1<Object> {
    public final Object target;
    public final int caseId;

    public EndpointChangeCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object value) {
        if (caseId == 0) {
            showResults((AddressPickerPresenter) target, value);
        } else if (caseId == 3) {
            ((RefreshCacheTransformer) target).cache.locations = (List<SavedLocation>) value;
        } else if (caseId == 5) {
            new TravelerHostSaver((DeveloperSettingsFragment) target, (String) value).call();
        }
    }

    /** The address picker's search result: saved places by category, or the places found. */
    private static void showResults(AddressPickerPresenter presenter, Object result) {
        if (result instanceof AddressPickerPresenter.PickerState.SavedLocation) {
            presenter.view.showCategories(((AddressPickerPresenter.PickerState.SavedLocation) result).getValue());
            return;
        }
        List<AddressPickerItem.Address> places = ((AddressPickerPresenter.PickerState.MapAddress) result).getValue();
        if (places.isEmpty()) {
            presenter.view.showSearchEmpty();
        } else {
            presenter.view.showSearchResults(places);
        }
    }
}
