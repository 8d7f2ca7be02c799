/*
 * Maps a journey to a new RestClient request for its link URL, then applies v with a
 * CardSetupRepository built from this func.
 */
package app.trip.rx;

import app.payment.addcard.CardSetupRepository;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.network.RestClient;

public class JourneyFetchFunc implements rx.functions.Func1<Journey, rx.Observable> {
    public JourneyFetchFunc(JourneyFetchTransformer transformer) {
    }

    @Override
    public rx.Observable call(Journey journey) {
        return RestClient.INSTANCE.getJourney(journey.getLinkUrl()).v(new CardSetupRepository(this));
    }
}
