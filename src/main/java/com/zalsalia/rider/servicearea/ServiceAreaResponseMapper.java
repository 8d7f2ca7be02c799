/*
 * Rx function that maps a DynamicServiceAreaResponse to a ServiceAreaLoadResult holding its
 * boundaries. It leaves breadcrumbs and builds an analytics event. It marks the registry as loaded
 * whatever the outcome. A null response logs an error and yields a result built from an empty
 * response's boundaries. Null boundaries are replaced by an empty list, so the result never
 * carries a null list.
 */
package com.zalsalia.rider.servicearea;

import com.zalsalia.rider.models.DynamicServiceAreaBoundary;
import com.zalsalia.rider.models.DynamicServiceAreaResponse;

import app.rider.support.Analytics;
import app.rider.support.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ServiceAreaResponseMapper implements Func1 {

    public final ServiceAreaRegistry registry;

    public ServiceAreaResponseMapper(ServiceAreaRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Object call(Object o) {
        DynamicServiceAreaResponse response = (DynamicServiceAreaResponse) o;

        if (response == null) {
            Analytics.logEvent("service_area_failed_to_load");
        } else {
            List<DynamicServiceAreaBoundary> boundaries = response.boundaries;
            // Null and empty boundary lists both count as invalid; for example, an empty list
            // gives "is-valid" = "false".
            boolean isValid = boundaries != null && !boundaries.isEmpty();
            // This flag is set by BundledServiceAreaLoader, and it chooses between the backup and
            // normal event names.
            boolean isBackup = registry.backup.get();
            ErrorLogger.INSTANCE.leaveBreadcrumb("h", "Service Area Loaded - isBackup [" + isBackup + "]; isValid [" + isValid + "];");
            Analytics.EventBuilder event = Analytics.EventBuilder.create();
            event.name = isBackup ? "service_area_backup_loaded" : "service_area_loaded";
            event.addProperty("is-valid", String.valueOf(isValid));
        }

        // Set before either return, so the registry counts as loaded even when the response is
        // null.
        registry.loaded.set(true);

        if (response == null) {
            ErrorLogger.INSTANCE.logError("h", "SERVICE AREA FAILED TO LOAD");
            // Fall back to the boundaries of an empty response
            List<DynamicServiceAreaBoundary> fallbackBoundaries = new DynamicServiceAreaResponse().boundaries;
            // A fresh response may also have null boundaries, so the empty-list default applies
            // here too.
            List list = fallbackBoundaries == null ? new ArrayList<>() : fallbackBoundaries;
            return new ServiceAreaLoadResult(list);
        }
        List<DynamicServiceAreaBoundary> boundaries = response.boundaries;
        // The returned result shares the response's boundary list when it is non-null.
        List list = boundaries == null ? new ArrayList<>() : boundaries;
        return new ServiceAreaLoadResult(list);
    }
}
