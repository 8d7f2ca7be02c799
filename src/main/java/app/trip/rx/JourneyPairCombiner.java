/*
 * Acts as a zip function that builds a JourneyPair from its two arguments in order, without null
 * checks; the constructor keeps nothing from the action.
 */
package app.trip.rx;

import com.zalsalia.rider.models.Journey;

public class JourneyPairCombiner implements rx.functions.Func2<Journey, Journey, JourneyLoadAction.JourneyPair> {
    public JourneyPairCombiner(JourneyLoadAction action) {
    }

    @Override
    public JourneyLoadAction.JourneyPair call(Journey outbound, Journey inbound) {
        return new JourneyLoadAction.JourneyPair(outbound, inbound);
    }
}
