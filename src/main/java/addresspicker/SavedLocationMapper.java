/*
 * Builds the saved-locations state for the address picker. Each saved location becomes an address
 * with a null place id, and the addresses are grouped by display category in the order each
 * category first appears. Each group is then keyed by a category header. As an Action1, the class
 * instead hides the keyboard and shows the error, treating its owner as a LocationPickerPresenter.
 */
package addresspicker;

import com.zalsalia.rider.addresspicker.AddressPickerItem;
import com.zalsalia.rider.models.SavedLocation;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import collections.CollectionUtils;

import rx.functions.Action1;
import com.google.common.base.Function;

import app.location.picker.LocationPickerPresenter;

import maputil.MapUtils;

public final class SavedLocationMapper implements Function, Action1 {
    public final Object owner;
    public SavedLocationMapper(AddressPickerPresenter addressPickerPresenter) {
        this.owner = addressPickerPresenter;
    }
    @Override
    public Object apply(Object obj) {
        Iterable iterable = (List) obj;
        int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (SavedLocation location : (Iterable<SavedLocation>) iterable) {
            String address = location.getAddress();
            String category = location.getCategory();
            LatLng latLng = location.getLatLng();
            list.add(new AddressPickerItem.Address(null, address, category, latLng));
        }
        // LinkedHashMap keeps first-seen order. For display categories A, B, A the result is A
        // with two addresses, then B with one.
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object element : list) {
            String key = ((AddressPickerItem.Address) element).getDisplayCategory();
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(element);
        }
        // Sized from the number of groups through capacityFor; the LinkedHashMap again keeps group
        // order.
        int headerCapacity = MapUtils.capacityFor(groups.size());
        Map byHeader = new LinkedHashMap<>(headerCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            byHeader.put(new AddressPickerItem.Category(key), entry.getValue());
        }
        return new AddressPickerPresenter.PickerState.SavedLocation(byHeader);
    }
    @Override
    public void call(Object obj) {
        // The constructor takes an AddressPickerPresenter, so this cast only succeeds when that
        // object is also a LocationPickerPresenter.
        LocationPickerPresenter presenter = (LocationPickerPresenter) this.owner;
        Throwable error = (Throwable) obj;
        presenter.view.hideKeyboard();
        AddressPickerView view = presenter.view;
        view.showError(error);
    }
}
