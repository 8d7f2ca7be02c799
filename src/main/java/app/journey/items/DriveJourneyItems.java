/*
 * Journey item set for the drive stage: it fixes the header states and answers the display flags
 * as a journey end that shows price, map and rating but no driver or vehicle. It rebuilds six
 * summary rows in which only the destination row starts expanded.
 */
package app.journey.items;

import app.journey.host.JourneyHost;
import app.trip.summary.SummaryBase;

import java.util.List;
import java.util.Objects;

public class DriveJourneyItems extends JourneyItemsBuilder
{
    public DriveJourneyItems(final JourneyHost journey)
    {
        // The state calls below depend on this running first, since the base constructor creates
        // the header controllers they act on.
        super(journey);

        // Setup stage specific header states
        walkHeaderBuilder.setState(2);
        meetHeaderBuilder.setState(2);
        hopOffHeaderBuilder.setState(4);
        Objects.requireNonNull(boardingHeaderBuilder);

    }

    @Override
    public int getStageType()
    {
        // Inherited field, set to 4 in the base class.
        return super.driveStageType;
    }

    @Override
    public boolean isExpandable()
    {
        return false;
    }

    @Override
    public boolean isTripStart()
    {
        return false;
    }

    @Override
    public boolean isJourneyEnd() {
        return true;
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
        return false;
    }

    @Override
    public boolean showsVehicle()
    {
        return false;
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

        // build the origin item
        items.add(buildOriginItem(false));

        // build the meet item
        items.add(buildMeetItem(false));

        // build the boarding item
        items.add(buildBoardingItem(false));

        // build the hop off item
        items.add(buildHopOffItem(false));

        // build the destination item
        items.add(buildDestinationItem(true));

        // build the rate item
        items.add(buildRateItem());


        // Returns the shared items list itself, so a list returned by an earlier call is refilled
        // by this one.
        return items;
    }

}
