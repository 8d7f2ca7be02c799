/*
 * RxJava side-effect action in DrawerPresenter's poll chain: it writes each journey the request
 * emits into the latestJourney holder of the presenter's JourneyStore, before the view model is
 * compared.
 */
package com.zalsalia.rider.drawer;

import com.zalsalia.rider.models.Journey;

import journey.JourneyStore;

public class JourneyUpdateConsumer implements rx.functions.Action1 {
    public final DrawerPresenter presenter;

    public JourneyUpdateConsumer(DrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        final Journey journey = (Journey) o;

        final JourneyStore journeyStore = this.presenter.journeyStore;
        journeyStore.latestJourney.set(journey);
    }
}
