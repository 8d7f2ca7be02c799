/*
 * Chains p with a JourneyFetchFunc and then n with a StringUtils, each built from this
 * transformer.
 */
package app.trip.rx;

import app.permissions.StringUtils;

public class JourneyFetchTransformer implements rx.Observable.Transformer {

    @Override
    public Object call(Object o) {
        rx.Observable journeyObservable = (rx.Observable) o;
        return journeyObservable
                .p(new JourneyFetchFunc(this))
                .n(new StringUtils(this));
    }
}
