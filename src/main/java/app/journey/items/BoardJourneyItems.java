/*
 * Sets up the journey item builder for the stage at the pickup stop. The constructor sets the
 * header builders' states, and the flag methods tell the journey screen what to show. buildItems
 * refills the inherited items list in a fixed order: origin, meet, boarding, hop-off, destination,
 * then rate.
 */
package app.journey.items;

import app.journey.host.JourneyHost;
import app.trip.summary.SummaryBase;

import java.util.List;

/**
 * The rider is at the pickup stop (stage 2): boarding, hop-off and destination are expanded.
 */
public class BoardJourneyItems extends JourneyItemsBuilder
{
    public BoardJourneyItems(final JourneyHost journey)
    {
        super(journey);

        // The header builders are inherited fields, so they are set only after super has run.
        // Hop-off gets state 1 here, where the later stage gives it 4.
        walkHeaderBuilder.setState(2);
        meetHeaderBuilder.setState(2);
        hopOffHeaderBuilder.setState(1);
    }

    @Override
    public int getStageType()
    {
        // Uses the base builder's transitStageType instead of a fixed number, unlike the hop-off
        // stage's 5.
        return transitStageType;
    }

    @Override
    public boolean isExpandable()
    {
        return false;
    }

    @Override
    public boolean isTripStart()
    {
        // This stage counts as the trip's start but not its end; the hop-off stage has the
        // reverse.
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

    @Override
    public List<SummaryBase> buildItems()
    {
        // items is reused on every call, so without clear each rebuild would append six more rows
        // after the old ones.
        items.clear();
        items.add(buildOriginItem(false));
        items.add(buildMeetItem(false));
        // The boolean argument marks a row expanded; only boarding, hop-off and destination get
        // true here.
        items.add(buildBoardingItem(true));
        items.add(buildHopOffItem(true));
        items.add(buildDestinationItem(true));
        // The rate row takes no expanded flag and always comes last.
        items.add(buildRateItem());
        return items;
    }
}
