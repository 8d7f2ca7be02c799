package com.zalsalia.rider.servicearea;

import android.content.Context;

import com.zalsalia.rider.models.DynamicServiceAreaResponse;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.torrens.R;

import app.rider.support.AppPreferences;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

/**
 * The service area the app works in. loader asks the traveler API for it and, when the API can't
 * be had, reads the copy the app ships (res/raw/service_area.json), marking the registry as
 * backup; either way the registry is loaded once the result comes.
 */
public class ServiceAreaRegistry {
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public final AtomicBoolean backup = new AtomicBoolean(false);
    public final Observable<ServiceAreaLoadResult> loader;
    public final ServiceAreaSource source = new ServiceAreaSource(this);

    public ServiceAreaRegistry(final Context context) {
        final boolean testTrips = AppPreferences.getInstance(context).isSearchTestTrips();
        Observable<DynamicServiceAreaResponse> bundled =
                Observable.fromCallable(() -> readBundled(context)).doOnNext(new BundledServiceAreaLoader(this));
        loader = Observable.defer(() -> RestClient.INSTANCE.getDynamicServiceAreas(testTrips))
                .onErrorResumeNext(bundled)
                .map(new ServiceAreaResponseMapper(this));
    }

    private static DynamicServiceAreaResponse readBundled(Context context) throws Exception {
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.service_area), StandardCharsets.UTF_8)) {
            return RestClient.INSTANCE.getGson().fromJson(reader, DynamicServiceAreaResponse.class);
        }
    }
}
