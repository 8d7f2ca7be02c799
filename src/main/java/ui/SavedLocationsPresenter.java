/*
 * On start, reads home and work from the saved-location repository and writes two rows into the
 * account fragment's autocomplete adapter. When one of those rows is pressed, it opens the address
 * editor. It reaches the fragment by casting the view it was given. The repository is fetched
 * again through AppServiceLocator on each call, so a press sees the stored value at that moment
 * rather than what start showed.
 */
package ui;

import androidx.fragment.app.Fragment;

import com.zalsalia.rider.account.AccountSavedLocationsFragment;
import com.zalsalia.rider.autocomplete.AutocompleteAdapter;
import com.zalsalia.rider.autocomplete.AutocompleteListItem;
import com.zalsalia.rider.editaddress.EditAddressActivity;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;

import java.util.Arrays;

import app.main.AppServiceLocator;
import app.rider.support.ErrorLogger;

/**
 * The rider's home and work places on the account screen: a row for each that is saved (tap to
 * edit) or an "add" row for each that is not.
 */
public class SavedLocationsPresenter {
    public final SavedLocationsCallback view;
    public final SavedLocationsListener listener;
    public final ErrorLogger logger = ErrorLogger.INSTANCE;
    public final SavedLocationsInteractor interactor = new SavedLocationsInteractor();

    public SavedLocationsPresenter(SavedLocationsCallback view, SavedLocationsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void start() {
        logger.log("n", "start()");
        SavedLocationRepository repository = AppServiceLocator.instance.getSavedLocations().getRepository();
        SavedLocation home = repository.getHomeLocation();
        SavedLocation work = repository.getWorkLocation();
        // This cast ties the presenter to AccountSavedLocationsFragment. Any other
        // SavedLocationsCallback throws ClassCastException here.
        AutocompleteAdapter adapter = ((AccountSavedLocationsFragment) view).autocompleteAdapter;
        // There are always exactly two rows, home then work. Each is an address row (type 3 for
        // home, 4 for work) when isSaved holds, or a blank add row of type 5 or 6. For example, a
        // saved home and no work give types 3 and 6.
        adapter.items = Arrays.asList(
                isSaved(home) ? AutocompleteListItem.createWithType(home.getAddress(), 3, false)
                        : AutocompleteListItem.create("", "", "", 5, false),
                isSaved(work) ? AutocompleteListItem.createWithType(work.getAddress(), 4, false)
                        : AutocompleteListItem.create("", "", "", 6, false));
        // The adapter's list was swapped out wholesale, so it has no other way to learn that its
        // contents changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only logs; the rows start wrote stay in the adapter.
     */
    public void stop() {
        logger.log("n", "stop()");
    }

    public void homePressed() {
        edit(AppServiceLocator.instance.getSavedLocations().getRepository().getHomeLocation(), "home");
    }

    public void workPressed() {
        edit(AppServiceLocator.instance.getSavedLocations().getRepository().getWorkLocation(), "work");
    }

    /**
     * A place counts as saved only when it exists and its address is not empty. A stored place
     * with an empty address is shown as an add row.
     */
    private static boolean isSaved(SavedLocation location) {
        return location != null && !location.isAddressEmpty();
    }

    private void edit(SavedLocation location, String category) {
        Fragment screen = (AccountSavedLocationsFragment) view;
        // The intent carries the address, the category string and the coordinates. requireActivity
        // needs the fragment to be attached when a row is pressed.
        screen.startActivity(EditAddressActivity.Companion.createIntent(
                screen.requireActivity(), location.getAddress(), category, location.getLatLng()));
    }
}
