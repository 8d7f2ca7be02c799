/*
 * Provides four stateless mappers as shared constants, selected by kind. They are an empty-string
 * test, a fallback that yields an empty map-address state, extraction of items from a place search
 * response, and a check that a saved location exists and has an address.
 */
package addresspicker;

import com.zalsalia.rider.models.HereMapsPlaces;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.HereMapClient;

import java.util.Collections;

import errors.FragmentStateException;

import rx.functions.Func1;

public final class ResultMappers implements Func1 {
    public static final ResultMappers IS_EMPTY = new ResultMappers(0);
    public static final ResultMappers FAILURE_RESULT = new ResultMappers(1);
    public static final ResultMappers TO_GEOCODE_RESULT = new ResultMappers(2);
    public static final ResultMappers REQUIRE_SAVED = new ResultMappers(3);
    public final int kind;

    public ResultMappers(int i) {
        this.kind = i;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind){
            case 0: {
                String text = (String) obj;
                return text.length() == 0;
            }
            case 1: return new AddressPickerPresenter.PickerState.MapAddress(Collections.emptyList());
            case 2: return HereMapClient.getItems((HereMapsPlaces) obj);
            default: {
                SavedLocation location = (SavedLocation) obj;
                // A null location, or one without an address, throws here, so the failure reaches
                // the stream as an error instead of as a value.
                if (location == null || location.isAddressEmpty()) {
                    throw new FragmentStateException("Save Location Failed");
                }
                return location;
            }
        }
    }
}
