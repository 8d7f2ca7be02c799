/*
 * Discards a route response and yields EmptyResult.INSTANCE in its place.
 */
package app.ride;

import rx.functions.Func1;

import directions.DirectionsResponse;

import operators.EmptyResult;

import java.util.Objects;

public class RouteClearCompletion implements Func1 {
    public final TripListPresenter presenter;

    public RouteClearCompletion(TripListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        DirectionsResponse response = (DirectionsResponse) o;
        // A null presenter or response throws NullPointerException here, and neither affects the
        // returned value.
        Objects.requireNonNull(presenter);
        Objects.requireNonNull(response);
        return EmptyResult.INSTANCE;
    }
}
