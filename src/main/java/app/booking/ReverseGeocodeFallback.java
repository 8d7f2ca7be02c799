/*
 * Error handler for reverse geocoding. It takes a Throwable and returns an empty place name, so
 * the geocode stream continues with "" instead of failing.
 */
package app.booking;

import rx.functions.Func1;
import app.rider.support.ErrorLogger;

import java.util.Objects;

public class ReverseGeocodeFallback implements Func1 {
    public final ReverseGeocodeFunction outerBinding;

    @Override
    public Object call(Object o) {
        Throwable throwable = (Throwable) o;
        ErrorLogger logger = outerBinding.bindingWrapper.presenter.logger;
        // The message and the logger are only touched here; nothing is written.
        throwable.getMessage();
        // Throws NullPointerException when the presenter has no logger, which replaces the empty
        // fallback with that exception.
        Objects.requireNonNull(logger);
        return "";
    }

    public ReverseGeocodeFallback(ReverseGeocodeFunction binding) {
        this.outerBinding = binding;
    }
}
