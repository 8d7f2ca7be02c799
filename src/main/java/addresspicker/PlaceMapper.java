/*
 * Turns a list of place search results into the address picker's map state. Items without a
 * position are dropped, each remaining item becomes an address with the category "Search", and the
 * list is wrapped in a MapAddress state. The mapper holds no state, so the single INSTANCE can be
 * shared. The static arithmetic and mode-name helpers at the end are not called by the mapping.
 */
package addresspicker;

import com.zalsalia.rider.addresspicker.AddressPickerItem;
import com.zalsalia.rider.models.HereMapsPlaceItem;
import com.google.android.gms.maps.model.LatLng;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;

import rx.functions.Func1;

public final class PlaceMapper implements Func1 {
  public static final PlaceMapper INSTANCE = new PlaceMapper();

  @Override
  public Object call(Object obj) {
    Iterable iterable = (List) obj;
    ArrayList list = new ArrayList<>();
    for (Object element : iterable) {
      if (((HereMapsPlaceItem) element).position != null) {
        list.add(element);
      }
    }
    int capacity = CollectionUtils.sizeOrDefault(list, 10);
    ArrayList<AddressPickerItem.Address> addresses = new ArrayList<>(capacity);
    for (HereMapsPlaceItem item : (ArrayList<HereMapsPlaceItem>) list) {
      String placeId = item.placeId;
      HereMapsPlaceItem.Address address = item.address;
      String label;
      if (address == null) {
        label = null;
      } else {
        label = address.label;
      }
      // A missing address or label becomes an empty string, so each address produced has a
      // non-null label.
      if (label == null) {
        label = "";
      }
      HereMapsPlaceItem.Position position = item.position;
      // position is non-null here because the first loop kept only items that have one.
      LatLng latLng = position.getLatLng();
      addresses.add(new AddressPickerItem.Address(placeId, label, "Search", latLng));
    }
    return new AddressPickerPresenter.PickerState.MapAddress(addresses);
  }

  public static double BiInt2double(double value, double factor, double offset, double divisor) {
    return (value * factor + offset) / divisor;
  }

  public static float BiInt2float(float value, float origin, float scale, float offset) {
    return (value - origin) * scale + offset;
  }

  public static int BiInt2int(long modulus, BigInteger value) {
    return value.mod(BigInteger.valueOf(modulus)).intValue();
  }

  public static float BiInt2single(float value, float origin, float divisor, float offset) {
    return (value - origin) / divisor + offset;
  }

  public static String getModeName(int mode) {
    // Codes 1 to 5 map to names; any other value returns the text "null", not a null reference.
    return mode == 1 ? "MERGE" : mode == 2 ? "ADD" : mode == 3 ? "SUBTRACT" : mode == 4 ? "INTERSECT" : mode == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
  }
}
