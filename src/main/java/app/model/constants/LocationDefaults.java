/*
 * Holds one shared, immutable, empty SavedLocation list for use as a default value.
 */
package app.model.constants;

import com.zalsalia.rider.models.SavedLocation;

import java.util.Collections;
import java.util.List;

public class LocationDefaults {

  public static final List<SavedLocation> EMPTY_LOCATIONS = Collections.<SavedLocation>emptyList();
}
