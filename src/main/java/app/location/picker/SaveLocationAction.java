package app.location.picker;

import com.google.android.gms.maps.model.LatLng;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.savedlocations.SaveLocationOperator;

import rx.functions.Func1;

/**
 * Saves the picked place, once its position is known, as the rider's location in the category;
 * the save is tracked as a success or a failure.
 */
public class SaveLocationAction implements Func1 {
    public final LocationPickerPresenter presenter;
    public final String address;
    public final String category;

    public SaveLocationAction(LocationPickerPresenter presenter, String address, String category) {
        this.presenter = presenter;
        this.address = address;
        this.category = category;
    }

    @Override
    public Object call(Object position) {
        SavedLocation location = SavedLocation.create(address, category, (LatLng) position);
        return RestClient.INSTANCE.createSavedLocation(location).lift(new SaveLocationOperator(location));
    }
}
