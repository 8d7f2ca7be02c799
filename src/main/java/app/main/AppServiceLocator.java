/*
 * Android Application that publishes itself in a static field during onCreate and creates app-wide
 * components lazily, caching each in a public field on first request. Context-based components
 * wrap this application in a new AppContextHolder, while settings and error reporting are built
 * without one. onCreate builds and attaches the context component, and the journey component is
 * that same object viewed through a cast.
 */
package app.main;

import android.app.Application;

import reporting.ErrorReporter;
import reporting.ErrorReporterImpl;
import reporting.ServiceHandle;

import com.zalsalia.rider.autocomplete.history.HistoryComponent;
import com.zalsalia.rider.autocomplete.history.HistoryComponentImpl;
import com.zalsalia.rider.savedlocations.SavedLocationComponent;
import com.zalsalia.rider.savedlocations.SavedLocationRepositoryProvider;
import com.zalsalia.rider.servicearea.ServiceAreaProvider;
import com.zalsalia.rider.servicearea.ServiceAreaRegistryFactory;

import location.LocationDetails;
import location.LocationDetailsProvider;

import app.model.constants.SettingsComponent;
import app.model.constants.SettingsProvider;

import app.context.AppContextHolder;
import app.context.ContextProvider;
import app.context.ContextProviderImpl;

import store.JourneyComponent;

public class AppServiceLocator extends Application {
    /**
     * Null until onCreate runs, so callers reading it earlier get null.
     */
    public static AppServiceLocator instance;

    /**
     * Each cache field stays null until its getter first runs. Writing one directly replaces what
     * later getter calls return.
     */
    public ContextProvider contextComponent;
    public LocationDetails locationDetails;
    public HistoryComponent autocompleteHistoryComponent;
    public SavedLocationRepositoryProvider savedLocationsComponent;
    public SettingsComponent settings;
    public ErrorReporter errorReporter;
    public ServiceAreaProvider serviceAreaComponent;
    public ServiceHandle serviceHandle;
    public search.PendingSearchHolder pendingSearchHolder;

    /**
     * Synchronized, like most getters here, so concurrent first calls create only one instance.
     */
    public synchronized LocationDetails getLocationDetails() {
        if (locationDetails == null) {
            AppContextHolder holder = new AppContextHolder(this);
            locationDetails = new LocationDetailsProvider(holder, null);
        }
        return locationDetails;
    }

    /**
     * Not synchronized. onCreate calls it first, so later calls get the instance cached then.
     */
    public ContextProvider getComponent() {
        if (contextComponent == null) {

            AppContextHolder holder = new AppContextHolder(this);
            contextComponent = new ContextProviderImpl(holder, null);
        }
        return contextComponent;
    }

    /** The journey store comes with the context component. */
    public JourneyComponent getJourneyComponent() {
        // The cast throws ClassCastException unless ContextProviderImpl also implements
        // JourneyComponent.
        return (JourneyComponent) getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the context component is built, so code reached from attach can already
        // read instance.
        instance = this;
        getComponent().attach(this);
    }

    public synchronized HistoryComponent getAutocompleteHistory() {
        if (autocompleteHistoryComponent == null) {
            AppContextHolder holder = new AppContextHolder(this);
            autocompleteHistoryComponent = new HistoryComponentImpl(holder, null);
        }
        return autocompleteHistoryComponent;
    }

    public synchronized SettingsComponent getSettings() {
        if (settings == null) {
            // Unlike the context-based getters, no AppContextHolder is passed.
            settings = new SettingsProvider(null);
        }
        return settings;
    }

    public synchronized ErrorReporter getErrorReporter() {
        if (errorReporter == null) {
            errorReporter = new ErrorReporterImpl(null);
        }
        return errorReporter;
    }

    public synchronized SavedLocationRepositoryProvider getSavedLocations() {
        if (savedLocationsComponent == null) {
            AppContextHolder holder = new AppContextHolder(this);
            savedLocationsComponent = new SavedLocationComponent(holder, null);
        }
        return savedLocationsComponent;
    }

    public synchronized ServiceAreaProvider getServiceArea() {
        if (serviceAreaComponent == null) {
            AppContextHolder holder = new AppContextHolder(this);
            serviceAreaComponent = new ServiceAreaRegistryFactory(holder, null);
        }
        return serviceAreaComponent;
    }
}
