/*
 * Journey item set for the transit stage: every header state starts at 1, and the walk and meet
 * headers move to 2 when the display timestamp falls within the first stage's duration. All five
 * stage rows are built expanded before the rate row. It reports itself as a trip start that shows
 * price, map, driver, vehicle and rating.
 */
package app.journey.items;

import app.journey.host.JourneyHost;
import app.rider.support.DateRangeUtils;
import app.trip.summary.SummaryBase;

import java.util.List;
import java.util.Objects;

import journey.JourneyStateHelper;

public class TransitJourneyItems extends JourneyItemsBuilder
{
    public TransitJourneyItems(final JourneyHost journey)
    {
        super(journey);

        // Available here because super has already stored the host that getJourneyState casts.
        JourneyStateHelper journeyState = getJourneyState();

        // Setup stage specific header states
        walkHeaderBuilder.setState(1);
        meetHeaderBuilder.setState(1);

        hopOffHeaderBuilder.setState(1);
        Objects.requireNonNull(boardingHeaderBuilder);

        // Narrowed to int for the seconds window passed below.
        int timeToReach = (int)journeyState.getFirstStage().getDuration().getValue();


        // When isWithinSeconds reports true, the walk and meet states set above are replaced with
        // 2; otherwise they stay 1.
        if (DateRangeUtils.isWithinSeconds(journeyState.getDisplayTimestamp(),
                timeToReach))
        {
            walkHeaderBuilder.setState(2);
            meetHeaderBuilder.setState(2);
        }
    }


    @Override
    public int getStageType()
    {
        return 0;
    }

    @Override
    public boolean isExpandable()
    {
        return false;
    }

    @Override
    public boolean isTripStart() {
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
    public boolean showsMap() {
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

    @Override
    public List<SummaryBase> buildItems()
    {
        // clear the existing items
        items.clear();

        // add the origin (walking) item
        items.add(buildOriginItem(true));

        // add the meeting instructions
        items.add(buildMeetItem(true));

        // build the boarding instructions
        items.add(buildBoardingItem(true));

        // add the hop off item
        items.add(buildHopOffItem(true));

        // add the destination (walking) item
        items.add(buildDestinationItem(true));

        // build the rate item
        items.add(buildRateItem());

        // Returns the shared list, refilled in place.
        return items;
    }
}
