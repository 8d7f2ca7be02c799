/*
 * Builds the ordered summary rows shown for one journey stage. Subclasses set the four header
 * controllers' states in their constructors, answer the abstract display flags, and in buildItems
 * call the builders here in turn. Each builder reads the journey model and context through the
 * host cast to JourneyPresenter. Origin, meet, hop-off and destination rows use a
 * name-else-address-else-empty subtitle and carry fixed positions 1, 2, 4 and 5, with the boarding
 * row as 3; a rate row closes the list.
 */
package app.journey.items;

import android.content.Context;
import android.text.TextUtils;

import app.flow.FlowController;
import app.journey.host.JourneyHost;
import app.trip.summary.DefaultSummary;
import app.trip.summary.DetailedSummary;
import app.trip.summary.ExtendedSummary;
import app.trip.summary.SummaryBase;

import com.zalsalia.rider.models.Driver;
import com.zalsalia.rider.models.JourneyAddress;
import com.zalsalia.rider.models.JourneyStage;
import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.Price;
import com.zalsalia.rider.models.Vehicle;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import journey.JourneyPresenter;
import journey.JourneyStateHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class JourneyItemsBuilder
{

    public JourneyHost journey;

    /**
     * Reused across buildItems calls: subclasses clear and refill it rather than creating a new
     * list.
     */
    public List<SummaryBase> items = new ArrayList<>();

    /**
     * Each header controller is created from the same host in the constructor; its p_stage
     * supplies one row's description.
     */
    public FlowController walkHeaderBuilder;

    public FlowController meetHeaderBuilder;

    public FlowController hopOffHeaderBuilder;

    public FlowController boardingHeaderBuilder;

    /**
     * Stage type codes returned by getStageType in the walking and drive subclasses.
     */
    public int walkStageType = 2;

    public int transitStageType = 3;

    public int driveStageType   = 4;

    public JourneyItemsBuilder(final JourneyHost journey)
    {
        this.journey = journey;

        this.walkHeaderBuilder = new FlowController(journey);
        this.meetHeaderBuilder = new FlowController(journey);
        this.hopOffHeaderBuilder = new FlowController(journey);
        this.boardingHeaderBuilder = new FlowController(journey);
    }

    public abstract int getStageType();

    public abstract boolean isExpandable();

    public abstract boolean isTripStart();

    public abstract boolean isJourneyEnd();

    public abstract boolean showsPriceHeader();

    public abstract boolean showsMap();

    public abstract boolean isCancellable();

    public abstract boolean showsDriver();

    public abstract boolean showsVehicle();

    public abstract boolean showsRating();

    public abstract boolean isRefundable();

    /**
     * Implementations clear and refill the shared items list and return it.
     */
    public abstract List<SummaryBase> buildItems();

    /**
     * The title uses the first stage's distance. The subtitle is the name, else the address, else
     * an empty string, chosen by TextUtils.isEmpty on each.
     */
    public ExtendedSummary buildOriginItem(boolean isExpanded)
    {
        JourneyAddress address = getJourneyState().getFirstStage().getOrigin();

        String title = getContext().getString(R.string.journey_stage_header_walk,
                getJourneyState().getFirstStage().getDistance().getText());

        String subTitle;

        if (!TextUtils.isEmpty(address.getName()))
        {
            subTitle = address.getName();
        }
        else if (!TextUtils.isEmpty(address.getAddress()))
        {
            subTitle = address.getAddress();
        }
        else
        {
            subTitle = "";
        }

        return new ExtendedSummary(isExpanded, 1, title, subTitle,
                walkHeaderBuilder.p_stage.getDescription());
    }

    public ExtendedSummary buildMeetItem(boolean isExpanded)
    {
        // Unlike the origin row, the meet row reads the current stop rather than a stage address;
        // a null stop throws NullPointerException.
        JourneyStop stop = getJourneyState().getCurrentStop();

        String title = getContext().getString(R.string.journey_stage_header_meet);

        String subTitle;

        if (!TextUtils.isEmpty(stop.getName()))
        {
            subTitle = stop.getName();
        }
        else if (!TextUtils.isEmpty(stop.getAddress()))
        {
            subTitle = stop.getAddress();
        }
        else
        {
            subTitle = "";
        }

        return new ExtendedSummary(isExpanded, 2, title, subTitle,
                meetHeaderBuilder.p_stage.getDescription());
    }

    public DetailedSummary buildBoardingItem(boolean isExpanded)
    {

        JourneyStage boardingStage = getJourneyState().getCurrentStage();

        Driver boardingInfoDriver = boardingStage.getDriver();

        Vehicle vehicle = boardingStage.getVehicle();

        // A missing passenger count is shown as 1.
        int passengerCount = boardingStage.getNumPax() != null ?
                boardingStage.getNumPax().intValue() :
                1;

        PaymentMethod payMethod = getJourneyState().journey.getPaymentMethod();

        Price price = getJourneyState().journey.getPrice();

        String payInfo = "";

        // Switching on a null payment method throws NullPointerException, and any constant not
        // listed below leaves payInfo empty. Only cash formats the total price into its text.
        switch (payMethod)
        {
            case CASH:
                payInfo = getContext().getString(R.string.journey_boarding_footer_cash_payment,
                        price.getTotalPrice());
                break;
            case METROCARD:
                payInfo = getContext().getString(R.string.journey_boarding_footer_metro_payment);
                break;
            case MYKI:
                payInfo = getContext().getString(R.string.journey_boarding_footer_myki_payment);
                break;
            case CARD:
            case TRANSPORT_CONNECT:
                payInfo = getContext().getString(R.string.journey_boarding_footer_card_payment);
                break;
        }

        String passType = getContext().getString(R.string.journey_stage_pass_title);
        // A null vehicle or driver gives null for the vehicle number or driver name rather than an
        // empty string.
        String vehicleNumber = null;
        if (vehicle != null)
        {
            vehicleNumber = vehicle.getBridjNumber();
        }

        String driverFullName = null;
        if (boardingInfoDriver != null)
        {
            String firstName = boardingInfoDriver.getFirstName();
            String lastName = boardingInfoDriver.getLastName();
            // Starting from an empty string keeps the name non-null once a driver exists, even
            // when both names are empty.
            driverFullName = "";

            if (!TextUtils.isEmpty(firstName))
            {
                driverFullName = firstName;
            }

            // first name followed by the last name's initial
            if (!TextUtils.isEmpty(lastName))
            {
                // For first name Sam and last name Rivers this gives "Sam R."; with no first name
                // it gives " R." with a leading space.
                driverFullName = driverFullName + " " + lastName.charAt(0) + ".";
            }
        }

        // Passes an empty title, with the pass label in the next slot.
        return new DetailedSummary(isExpanded, 3, "", passType, vehicleNumber,
                passengerCount, driverFullName, payMethod, payInfo
        );
    }

    public ExtendedSummary buildHopOffItem(boolean isExpanded)
    {
        String title = getContext().getString(R.string.journey_stage_header_hopoff);

        // The subtitle comes from the next stop, with the same name-then-address fallback.
        JourneyStop nextStop = getJourneyState().getNextStop();

        String subTitle;

        if (!TextUtils.isEmpty(nextStop.getName()))
        {
            subTitle = nextStop.getName();
        }
        else if (!TextUtils.isEmpty(nextStop.getAddress()))
        {
            subTitle = nextStop.getAddress();
        }
        else
        {
            subTitle = "";
        }

        return new ExtendedSummary(isExpanded, 4, title, subTitle,
                hopOffHeaderBuilder.p_stage.getDescription());
    }

    public ExtendedSummary buildDestinationItem(boolean isExpanded)
    {
        // Both the title distance and the destination come from the third stage, mirroring the
        // origin row's use of the first stage.
        String title = getContext().getString(R.string.journey_stage_header_walk,
                getJourneyState().getThirdStage().getDistance().getText());

        JourneyAddress destination = getJourneyState().getThirdStage().getDestination();

        String subTitle;

        if (!TextUtils.isEmpty(destination.getName()))
        {
            subTitle = destination.getName();
        }
        else if (!TextUtils.isEmpty(destination.getAddress()))
        {
            subTitle = destination.getAddress();
        }
        else
        {
            subTitle = "";
        }

        // Takes its description from the boarding header controller's stage.
        return new ExtendedSummary(isExpanded, 5, title, subTitle,
                boardingHeaderBuilder.p_stage.getDescription());
    }

    public SummaryBase buildRateItem()
    {
        String rateTitle = getContext().getString(R.string.journey_stage_rate_us);
        return new DefaultSummary(rateTitle);
    }

    public Context getContext()
    {
        // Both helpers cast the host, so a JourneyHost that is not a JourneyPresenter fails here
        // with ClassCastException.
        return ((JourneyPresenter) journey).host.getAppContext();
    }

    public JourneyStateHelper getJourneyState()
    {
        return ((JourneyPresenter) journey).getJourneyModel();
    }
}
