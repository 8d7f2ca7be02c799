/*
 * Journey item set for the walking stage: walk and meet headers start in state 2 and hop-off in
 * state 1, and it reports itself as a trip start showing price, map, driver, vehicle and rating.
 * buildItems rebuilds the same six rows as the other stages, with origin and meet collapsed and
 * boarding, hop-off and destination expanded.
 */
package app.journey.items;

import app.journey.host.JourneyHost;
import app.trip.summary.SummaryBase;

import java.util.List;
import java.util.Objects;

public class WalkingJourneyItems extends JourneyItemsBuilder
{
    public WalkingJourneyItems(final JourneyHost journey)
    {
        // Must run first, because the header controllers given states below are created by the
        // base constructor.
        super(journey);

        // Setup stage specific header states
        walkHeaderBuilder.setState(2);
        meetHeaderBuilder.setState(2);
        hopOffHeaderBuilder.setState(1);
        Objects.requireNonNull(boardingHeaderBuilder);
    }

    @Override
    public List<SummaryBase> buildItems()
    {
        // clear the existing items
        items.clear();

        // add the origin (walking) item
        items.add(buildOriginItem(false));

        // add the meeting instructions
        items.add(buildMeetItem(false));

        // build the boarding instructions
        items.add(buildBoardingItem(true));

        // add the hop off item
        items.add(buildHopOffItem(true));

        // add the destination (walking) item
        items.add(buildDestinationItem(true));

        // build the rate item
        items.add(buildRateItem());

        // The same list instance is returned on every call, so callers holding an earlier result
        // see the new rows.
        return items;
    }

    @Override
    public int getStageType()
    {
        // Base field with value 2.
        return walkStageType;
    }

    @Override
    public boolean isExpandable()
    {
        return false;
    }

    @Override
    public boolean isTripStart()
    {
        return true;
    }

    @Override
    public boolean isJourneyEnd()
    {
        return false;
    }

    @Override
    public boolean showsPriceHeader()
    {
        return true;
    }

    @Override
    public boolean showsMap()
    {
        return true;
    }

    @Override
    public boolean isCancellable()
    {
        return false;
    }

    @Override
    public boolean showsDriver()
    {
        return true;
    }

    @Override
    public boolean showsVehicle()
    {
        return true;
    }

    @Override
    public boolean showsRating()
    {
        return true;
    }

    @Override
    public boolean isRefundable()
    {
        return false;
    }
}
