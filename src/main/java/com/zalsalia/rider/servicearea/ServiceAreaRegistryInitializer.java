/*
 * When S receives a ServiceAreaLoadResult, leaves a breadcrumb that the service area registry was
 * initialized. The registry passed to the constructor is not stored.
 */
package com.zalsalia.rider.servicearea;

import app.rider.support.ErrorLogger;

public class ServiceAreaRegistryInitializer extends android.support.v4.media.e_2 {

    public ServiceAreaRegistryInitializer(ServiceAreaRegistry serviceAreaRegistry) {}

    @Override
    public void S(Object o) {
        // A value of any other type throws ClassCastException.
        ServiceAreaLoadResult serviceAreaLoadResult = ((ServiceAreaLoadResult) o);
        ErrorLogger.INSTANCE.leaveBreadcrumb("h", "Service Area Registry Initialized");
    }
}
