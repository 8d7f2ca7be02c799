package app.utils;

import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/** When the saved places cannot be fetched, the ones kept from before stand in, or none. */
public class ClassUtils implements Func1<Throwable, List<SavedLocation>> {
    public final SavedLocationRepository repository;

    public ClassUtils(SavedLocationRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<SavedLocation> call(Throwable error) {
        List<SavedLocation> cached = repository.getCachedLocations();
        return cached == null ? Collections.emptyList() : cached;
    }
}
