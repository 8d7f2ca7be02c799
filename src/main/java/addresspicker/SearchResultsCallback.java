/*
 * Serves two roles for the address picker presenter. As a Function it groups a list of saved
 * locations through the presenter into a SavedLocation state. As an Action1 it shows the loading
 * indicator, whatever value it receives.
 */
package addresspicker;

import com.zalsalia.rider.addresspicker.AddressPickerItem;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import com.google.common.base.Function;

public final class SearchResultsCallback implements Action1, Function {
    public final AddressPickerPresenter owner;
    public SearchResultsCallback(AddressPickerPresenter addressPickerPresenter) {
        this.owner = addressPickerPresenter;
    }
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Map<AddressPickerItem.Category, List<AddressPickerItem.Address>> map = owner.groupSavedLocations(list);
        return new AddressPickerPresenter.PickerState.SavedLocation(map);
    }
    @Override
    public void call(Object obj) {
        owner.view.showLoading();
    }
}
