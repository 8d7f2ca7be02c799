/*
 * Sets up the journey item builder for the stage after the rider leaves the vehicle. The
 * constructor sets the header states, and the flag methods mark this as the journey's end, without
 * driver, vehicle or price header. buildItems refills the inherited items list with the same six
 * rows in the same order as at boarding.
 */
package app.journey.items;

import app.journey.host.JourneyHost;
import app.trip.summary.SummaryBase;

import java.util.List;

/**
 * The rider has left the vehicle (stage 6): only the walk to the destination is expanded.
 */
public class HopOffJourneyItems extends JourneyItemsBuilder
{
    public HopOffJourneyItems(final JourneyHost journey)
    {
        super(journey);

        // Walk and meet match the boarding stage's states (2). Hop-off gets 4 rather than 1, and
        // this must come after super, which creates these builders.
        walkHeaderBuilder.setState(2);
        meetHeaderBuilder.setState(2);
        hopOffHeaderBuilder.setState(4);
    }

    @Override
    public int getStageType()
    {
        // A fixed stage type of 5, where the boarding stage returns the base's transitStageType.
        return 5;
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
    public boolean isJourneyEnd()
    {
        // The reverse of boarding: the journey's end rather than the trip's start.
        return true;
    }

    @Override
    public boolean showsPriceHeader()
    {
        return false;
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

    /**
     * Driver and vehicle are hidden here, where boarding shows both; rating stays shown.
     */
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
        // Clearing first keeps the list at six rows on each call; otherwise rows would pile up
        // across rebuilds.
        items.clear();
        items.add(buildOriginItem(false));
        items.add(buildMeetItem(false));
        items.add(buildBoardingItem(false));
        items.add(buildHopOffItem(false));
        // Of the flagged rows, only the destination is expanded at this stage.
        items.add(buildDestinationItem(true));
        items.add(buildRateItem());
        return items;
    }
}
