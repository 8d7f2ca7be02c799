/*
 * Runs the booking page shown inside a parent fragment that implements BookingDisplay, which is
 * taken as bookingListener in onAttach. When the view is created, setupBookingPage takes the
 * search results from the fragment-scoped view model or, failing that, from the process-wide
 * pending-search holder. With results on a fresh view, it builds the payment and time-window
 * lists, map listeners and a TripListPresenter. With no results or a restored view, it tears the
 * map wiring down and pops back. The presenter then drives the many view callbacks that fill
 * texts, lists and prices. Clicks go to the presenter or the parent. presenter, mapController and
 * mapLifecycleListener are shared state that setupBookingPage replaces and onDestroy stops.
 */
package com.zalsalia.rider.booking.booktrip;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search.PendingSearchHolder;
import search.PendingSearchHolderImpl;
import search.PendingSearchReference;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalia.rider.TravellerApplication;
import com.zalsalia.rider.booking.booktrip.adapter.BookTripPaymentAdapter;
import com.zalsalia.rider.cash.CashPayFragment;
import com.zalsalia.rider.home.HomeActivity;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.PaymentSelection;
import com.zalsalia.rider.models.RideDetails;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.UserFace;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.LatLng;

import app.main.AppServiceLocator;
import app.map.GoogleMapController;
import app.map.MapEventListener;
import app.model.constants.LocationDefaults;
import app.ride.DefaultJourneyMapDataSource;
import app.ride.TripListPresenter;
import app.ride.BookingViewModel;
import app.booking.ContextProvider;
import app.ride.JourneyPresenterView;
import app.ride.JourneyView;
import app.ride.PaymentMethodView;
import app.rider.support.AppPreferences;
import app.rider.support.DialogHelper;
import app.rider.support.DimenUtils;
import app.rider.support.ErrorLogger;
import app.rider.support.ListenerRegistry;
import app.rider.support.TripTimeFormatter;
import app.routes.RouteFactory;
import app.ui.nav.NavigableFragment;

import animation.RouteAnimator;
import faces.FaceIconResolver;
import timewindow.WindowAdapter;
import booking.BookingCallbacks;
import app.booking.BookingDisplay;
import mvp.BaseDialogView;
import booking.BookingView;
import mapping.DialogManager;
import mapping.LocationSource;
import mapping.MapLifecycleListener;
import mapping.MapStyle;
import drawables.ShaderBackgroundDrawable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class BookTripFragment extends NavigableFragment implements JourneyPresenterView, JourneyView, BookingView, BookingCallbacks {

    /**
     * Creates the shared holder on first use while locked on the locator instance, so concurrent
     * callers all get the same holder. It then returns the reference's current value.
     */
    public static PendingSearchReference getPendingSearchReference() {
        AppServiceLocator instance = AppServiceLocator.instance;
        PendingSearchHolder pendingSearchHolder;
        synchronized (instance) {
            if (instance.pendingSearchHolder == null) {
                instance.pendingSearchHolder = new PendingSearchHolderImpl(null);
            }
            pendingSearchHolder = instance.pendingSearchHolder;
        }
        // The cast throws ClassCastException if the locator holds a PendingSearchHolder of another
        // class.
        return ((PendingSearchHolderImpl) pendingSearchHolder).reference.get();
    }

    @Override
    public DialogHelper createDialogHelper() {
        return new DialogHelper(getActivity());
    }

    @Override
    public void showAvailableVehicles(List<RideDetails> rides) {
        // windowAdapter exists only after setupBookingPage took its new-booking branch; before
        // that, requireNonNull throws. The list reference is stored as given and every row is
        // redrawn.
        WindowAdapter windowAdapter = this.windowAdapter;
        Objects.requireNonNull(windowAdapter);
        windowAdapter.items = rides;
        windowAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMapLoading(boolean visible) {
        // GONE rather than INVISIBLE, so the title row gives up its space while hidden.
        this.m_dateInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRoute(List<LatLng> latLngs) {
        bookingListener.drawRoute(latLngs);
    }

    @Override
    public boolean isPaymentRequired() {
        // Returns the flag that showNoDriverFound sets to true; until then it reads the default
        // false.
        AppPreferences instance = AppPreferences.getInstance(this.context);
        return instance.preferences.getBoolean("user_aware_of_more_service_options", false);
    }

    @Override
    public void setCancelEnabled(boolean enabled) {
        // Sets both clickable and enabled, so the button neither reacts nor draws as active when
        // disabled.
        BridjButton bridjButton = this.m_bookTripButton;
        bridjButton.setClickable(enabled);
        bridjButton.setEnabled(enabled);
    }

    @Override
    public void showCancelDialog() {
        // Clears the map and asks the parent for a review. It then rebuilds the page as a new
        // booking; setupBookingPage stops the current presenter and map listener before making new
        // ones.
        mapController.clearMapOverlays();
        bookingListener.requestInAppReview();
        setupBookingPage(true);
    }

    @Override
    public void showPassengerCount(int count) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        this.m_paxNumber.setText(String.format(Locale.US, "%d", count));
    }

    @Override
    public void closeBooking() {
        bookingListener.hideSlideUpMenu();
    }

    @Override
    public void showError(String error) {
        this.m_txtDropOffToDestination.setText(error);
    }

    @Override
    public void showEta(String eta) {
        this.m_timeWindowArrival.setText(eta);
    }

    @Override
    public void showLoading() {
        bookingListener.resetBookingForm();
    }

    @Override
    public void showDriverArrived() {
        // The dimension is in pixels and is truncated to int before it goes to the parent.
        float height = DimenUtils.getPixelDimen(this.context, R.dimen.booking_sliding_up_height);
        bookingListener.onIndexSelected((int) height);
    }

    @Override
    public Context getContext2() {
        return this.context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both are checked for null because mapController is set only by setupBookingPage and
        // presenter is nulled in onDestroy.
        ErrorLogger logger = ErrorLogger.INSTANCE;
        logger.leaveBreadcrumb("BookTripFragment", "onSaveInstanceState()");
        GoogleMapController googleMapController = this.mapController;
        if (googleMapController != null) {
            googleMapController.saveInstanceState(outState);
        }
        BaseDialogView baseDialogView = this.presenter;
        if (baseDialogView != null) {
            baseDialogView.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @BindView(R.id.reserve_seat_button)
    public BridjButton m_bookTripButton;

    @BindView(R.id.title_dateInfo)
    public TextView m_dateInfo;

    @BindView(R.id.discounted_trip_price)
    public TextView m_discountedPriceTextView;

    @BindView(R.id.pax_number)
    public TextView m_paxNumber;

    @BindView(R.id.trip_price_container)
    public LinearLayout m_priceLayout;

    @BindView(R.id.trip_price)
    public TextView m_priceTextView;

    @BindView(R.id.recyclerViewPayment)
    public RecyclerView m_recyclerViewPayment;

    @BindView(R.id.recyclerViewWindow)
    public RecyclerView m_recyclerViewWindow;

    @BindView(R.id.journey_timeline_to_destination)
    public ImageView m_timeLineDestination;

    @BindView(R.id.journey_timeline_from_origin)
    public ImageView m_timeLineOrigin;

    @BindView(R.id.journey_marker_origin)
    public ImageView m_timeLineOriginMarker;

    @BindView(R.id.time_window_arrival)
    public TextView m_timeWindowArrival;

    @BindView(R.id.time_window)
    public TextView m_timeWindowDeparture;

    @BindView(R.id.right_info)
    public TextView m_txtDropOffToDestination;

    @BindView(R.id.expand_area)
    public TextView m_txtExpand;

    @BindView(R.id.left_info)
    public TextView m_txtOriginToPickup;

    @BindView(R.id.center_info)
    public TextView m_txtPickupToDropOff;

    /**
     * Rebuilt on each setupBookingPage around the current mapController.
     */
    public DialogManager dialogManager;

    /**
     * Registered in mapController.lifecycleListeners. It is started and stopped only when add or
     * remove on that collection reports a change.
     */
    public MapLifecycleListener mapLifecycleListener;

    public BookTripPaymentAdapter paymentAdapter;

    public WindowAdapter windowAdapter;
    /**
     * Holds no value after onAttach; setupBookingPage assigns it from the application component,
     * and preference, resource and formatter calls read it.
     */
    public Context context;
    /**
     * The parent fragment, set in onAttach; it stays null when the parent is not a BookingDisplay.
     */
    public BookingDisplay bookingListener;
    /**
     * Re-read from the parent's getPresenter on every setupBookingPage.
     */
    public GoogleMapController mapController;
    public RouteFactory mapPresenter;
    /**
     * The TripListPresenter of the current page. It is stopped and nulled before a rebuild and in
     * onDestroy.
     */
    public PaymentMethodView presenter;
    public BookingViewModel viewModel;
    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    public Unbinder unbinder;

    @Override
    public boolean canHandleBack() {
        // Reports the back press as handled only while the fragment is added; otherwise false, so
        // the caller handles it.
        if (!isAdded()) {
            return false;
        }
        onBackButtonPressed();
        return true;
    }

    @Override
    public MapEventListener getMapController() {
        return this.mapController;
    }

    @Override
    public void hideRouteLoading() {
        GoogleMapController googleMapController = this.mapController;
        MapLifecycleListener mapLifecycleListener = this.mapLifecycleListener;
        // stop runs only if remove found the listener, so a listener that is not registered is not
        // stopped.
        if (googleMapController.lifecycleListeners.remove(mapLifecycleListener)) {
            mapLifecycleListener.stop();
        }
        this.mapController.clearMapOverlays();
    }

    @Override
    public void onAttach(Context context) {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        logger.leaveBreadcrumb("BookTripFragment", "onAttach()");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // If the parent is not a BookingDisplay the error is only logged, and later uses of
        // bookingListener, such as in setupBookingPage, throw NullPointerException.
        if (parentFragment != null && (parentFragment instanceof BookingDisplay)) {
            this.bookingListener = (BookingDisplay) parentFragment;
            return;
        }
        logger.logError("BookTripFragment", "Parent must implement BookingDisplay");
    }

    /**
     * Carries no id; the binding class wires this to back_button_slideup.
     */
    @OnClick
    public void onBackButtonPressed() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("BookTripFragment", "onClickSlideUpBackButton()");
        // Hides the presenter's progress before leaving the page.
        this.presenter.hideProgress();
        popToPreviousFragment();
    }

    /**
     * Wired by the binding class to expand_area.
     */
    @OnClick
    public void onClickExpandWindows() {
        this.bookingListener.onSlideUpToggle();
    }

    /**
     * Wired by the binding class to reserve_seat_button.
     */
    @OnClick
    public void onClickReserveSeatButton() {
        this.presenter.showPaymentMethodList();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View inflate = inflater.inflate(R.layout.fragment_booking, container, false);
        // Fills every @BindView field from the inflated layout; the returned unbinder clears them
        // again in onDestroyView.
        this.unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroy() {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        logger.leaveBreadcrumb("BookTripFragment", "onDestroy()");
        logger.leaveBreadcrumb("BookTripFragment", "stop()");
        BaseDialogView baseDialogView = this.presenter;
        // presenter may be null if setupBookingPage never reached the new-booking branch.
        if (baseDialogView != null) {
            baseDialogView.stop();
        }
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("BookTripFragment", "onDestroyView()");
        // After this the bound view fields are null, which is why setRouteVisible checks its view.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ErrorLogger logger = ErrorLogger.INSTANCE;
        StringBuilder message = new StringBuilder("onViewCreated(): savedInstanceState.isNull = [");
        message.append(savedInstanceState == null);
        message.append("]; ");
        logger.leaveBreadcrumb("BookTripFragment", message.toString());
        // A restored fragment, with a non-null bundle, passes false, so setupBookingPage leaves
        // the page instead of rebuilding it.
        setupBookingPage(savedInstanceState == null);
    }

    @Override
    public void setRouteVisible(boolean visible) {
        LinearLayout linearLayout = this.m_priceLayout;
        // m_priceLayout is null once the bindings are cleared.
        if (linearLayout != null) {
            linearLayout.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * Tears down any earlier listener and presenter, then wires a fresh DialogManager and
     * RouteAnimator into the parent's map. It picks the search results and either builds the page
     * or goes back. Example: a fresh view with a pending search holding two offerings builds the
     * page with the first offering selected; an empty offering list, or a restored view, pops
     * back.
     */
    public final void setupBookingPage(boolean newBooking) {
        ErrorLogger logger = ErrorLogger.INSTANCE;
        // The first call has no listener yet. Later calls stop the old one only if it was still
        // registered.
        if (this.mapLifecycleListener != null && this.mapController.lifecycleListeners.remove(this.mapLifecycleListener)) {
            this.mapLifecycleListener.stop();
        }
        if (this.presenter != null) {
            this.presenter.stop();
            this.presenter = null;
        }
        this.mapController = this.bookingListener.getPresenter();
        DialogManager dialogManager = new DialogManager(this.mapController, new MapStyle());
        this.dialogManager = dialogManager;
        GoogleMapController googleMapController = this.mapController;
        Context c2 = ((TravellerApplication) getActivity().getApplication()).getComponent().getContext();
        RouteAnimator routeAnimator = new RouteAnimator(googleMapController, new LocationSource(c2), this);
        this.mapLifecycleListener = new MapLifecycleListener(dialogManager, routeAnimator);
        GoogleMapController googleMapController2 = this.mapController;
        MapLifecycleListener mapLifecycleListener = this.mapLifecycleListener;
        // The listener is started at once only when the map controller has already started;
        // otherwise it is only registered here.
        if (googleMapController2.lifecycleListeners.add(mapLifecycleListener) && googleMapController2.started) {
            mapLifecycleListener.start();
        }
        // The view model is scoped to this fragment, so searches kept from an earlier setup are
        // reused before the pending holder is read.
        this.viewModel = new ViewModelProvider(this).get(BookingViewModel.class);
        ServiceOfferingSearches searches = this.viewModel.searches;
        if (searches == null) {
            // Take over a search that was handed in before this page was shown
            searches = getPendingSearchReference().searches.getAndSet(null);
            // A search with no offerings counts as no search and leads to the go-back path.
            if (searches == null || searches.getServiceOfferings() == null || searches.getServiceOfferings().size() <= 0) {
                searches = null;
            }
        }
        if (searches != null && newBooking) {
            logger.leaveBreadcrumb("BookTripFragment", "showBookingPage()");
            BookingViewModel model2 = this.viewModel;
            model2.searches = searches;
            // The first offering becomes the default choice; setPaymentMethod later reads its URL
            // and id.
            model2.selectedOffering = model2.firstOffering();
            Context activity = this.context;
            // Horizontal list of payment choices; it starts empty until setPaymentMethods fills
            // it.
            LinearLayoutManager paymentLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            this.m_recyclerViewPayment.setLayoutManager(paymentLayoutManager);
            this.m_recyclerViewPayment.scheduleLayoutAnimation();
            List<PaymentSelection> payments = new ArrayList<>();
            List<SavedLocation> list = LocationDefaults.EMPTY_LOCATIONS;
            // Starts with an empty list; setPaymentMethods swaps in a copy of the presenter's
            // list.
            this.paymentAdapter = new BookTripPaymentAdapter(this, payments, false);
            this.m_recyclerViewPayment.setAdapter(this.paymentAdapter);
            Context activity1 = this.context;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity1, LinearLayoutManager.VERTICAL, false);
            this.m_recyclerViewWindow.setLayoutManager(linearLayoutManager);
            this.m_recyclerViewWindow.scheduleLayoutAnimation();
            // Rows arrive later through showAvailableVehicles.
            this.windowAdapter = new WindowAdapter(this);
            this.m_recyclerViewWindow.setAdapter(this.windowAdapter);
            TravellerApplication travellerApplication = (TravellerApplication) getActivity().getApplication();
            app.context.ContextProvider component = travellerApplication.getComponent();
            Objects.requireNonNull(component);
            javax.inject.Provider contextProvider = new ContextProvider(component);
            // Takes the context from the application component through a Dagger DoubleCheck
            // provider and stores it in this.context for the calls that follow.
            this.context = (Context) (!(contextProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(contextProvider) : contextProvider).get();
            this.presenter = new TripListPresenter(this, this, new DefaultJourneyMapDataSource(this));
            this.mapPresenter = new RouteFactory();
            UserFace face = AppPreferences.getInstance(this.context).getPrimaryUserFace();
            // The origin marker icon follows the user's primary face stored in preferences.
            this.m_timeLineOriginMarker.setImageResource(FaceIconResolver.getIconRes(face));
            ImageView imageView = this.m_timeLineOrigin;
            Resources resources = this.context.getResources();
            int drawable = R.drawable.layered_shape_circle_bg_theme_size_small;
            // Each timeline view gets its own ShaderBackgroundDrawable built from the same
            // resource, repeating the shape along the view.
            imageView.setBackground(new ShaderBackgroundDrawable(resources.getDrawable(drawable), Shader.TileMode.REPEAT));
            ShaderBackgroundDrawable shaderBackgroundDrawable = new ShaderBackgroundDrawable(this.context.getResources().getDrawable(drawable), Shader.TileMode.REPEAT);
            this.m_timeLineDestination.setBackground(shaderBackgroundDrawable);
            // presenter.start is the last step, after every adapter, field and map listener its
            // view callbacks use has been set.
            this.mapController.startMap();
            this.presenter.start();
            return;
        }
        // No usable search or a restored view: unregister the map listener, clear the map and the
        // parent's routes and menu, then pop this page.
        logger.leaveBreadcrumb("BookTripFragment", "backToFindTrip()");
        GoogleMapController googleMapController3 = this.mapController;
        MapLifecycleListener mapLifecycleListener2 = this.mapLifecycleListener;
        if (googleMapController3.lifecycleListeners.remove(mapLifecycleListener2)) {
            mapLifecycleListener2.stop();
        }
        this.mapController.clearMapOverlays();
        this.bookingListener.hideSlideUpMenu();
        this.bookingListener.removeRoutes();
        this.bookingListener.collapseSlideUpMenu();
        popToPreviousFragment();
    }

    @Override
    public TripTimeFormatter getLocationProvider() {
        Context context = this.context;
        return new TripTimeFormatter(context);
    }

    @Override
    public BookingViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void hideAllLoading() {
        this.bookingListener.collapseSlideUpMenu();
    }

    @Override
    public void showVehicleCount(int vehicleCount) {
        Integer[] numArr = new Integer[2];
        numArr[0] = Color.BLACK;
        numArr[1] = Integer.valueOf(getResources().getColor(R.color.secondary_black));
        // ObjectAnimator sets the TextView's textColor property on each frame, and ArgbEvaluator
        // blends the two colours channel by channel.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(m_txtExpand, "textColor", new ArgbEvaluator(), numArr);
        objectAnimator.setDuration(500);
        // REVERSE runs the colour back and forth. With vehicleCount 3 there
        // are 6 repeats, 7 passes in all (3.5 s), and the last pass runs forward to the second
        // value. A count of 0 gives one 500 ms pass.
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(vehicleCount * 2);
        objectAnimator.start();
    }

    @Override
    public void clearRouteMarkers() {
        // Only hides the price text; the price container's visibility is left as it is.
        this.m_priceTextView.setVisibility(View.GONE);
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // CASH needs viewModel.selectedOffering, which the new-booking branch of setupBookingPage
        // sets. Payment methods other than CASH and CARD do nothing.
        switch (paymentMethod) {
            case CASH: {
                this.bookingListener.prepareCashPayment();
                String offeringUrl = this.viewModel.selectedOffering.getSelf();
                long offeringId = this.viewModel.selectedOffering.getId();
                CashPayFragment fragment = new CashPayFragment();
                Bundle bundle = new Bundle();
                // CashPayFragment receives the selected offering's URL and id under these argument
                // keys.
                bundle.putString("cashpay_page_fragment.offering_url_arg", offeringUrl);
                bundle.putLong("cashpay_page_fragment.offering_id_arg", offeringId);
                fragment.setArguments(bundle);
                this.bookingListener.showMainFragment(fragment);
                break;
            }
            case CARD: {
                // Uses a stored card when there is one; otherwise the parent asks the user to add
                // a card.
                CreditCard card = AppPreferences.getInstance(getContext()).getCreditCard();
                if (card != null) {
                    this.bookingListener.onCardSelected(card);
                    break;
                }
                this.bookingListener.showAddCardPrompt();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showTimeRange(String startAmount, String currencyCode) {
        // Double.valueOf throws on text that is not a number, and Currency.getInstance throws for
        // an unknown code. Example: "12.5" with "USD" shows "$12.50".
        double doubleValue = Double.valueOf(startAmount);
        NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);
        instance.setCurrency(Currency.getInstance(currencyCode));
        String str = instance.format(doubleValue);
        this.m_discountedPriceTextView.setText(str);
        // Builds the original-price description from whatever text showFareRange last placed in
        // m_priceTextView.
        this.m_priceTextView.setContentDescription(getString(R.string.original_price_description, this.m_priceTextView.getText()));
        this.m_discountedPriceTextView.setVisibility(View.VISIBLE);
        this.m_discountedPriceTextView.setContentDescription(String.format(getString(R.string.discounted_description), new Object[]{str}));
    }

    @Override
    public void showWarning(String origin) {
        this.m_txtOriginToPickup.setText(origin);
    }

    @Override
    public void showDepartureWindow(String info) {
        this.m_timeWindowDeparture.setText(info);
    }

    @Override
    public void showFareRange(String startAmount, String currencyCode) {
        // Same parsing and formatting as showTimeRange, but it writes the undiscounted price.
        double doubleValue = Double.valueOf(startAmount);
        NumberFormat instance = NumberFormat.getCurrencyInstance(Locale.US);
        instance.setCurrency(Currency.getInstance(currencyCode));
        String str = instance.format(doubleValue);
        this.m_priceTextView.setText(str);
        this.m_priceTextView.setContentDescription(String.format(getString(R.string.trip_price_description), new Object[]{str}));
        TextView textView = this.m_priceTextView;
        // ORing in bit 16 keeps the other paint flags already set on the view.
        textView.setPaintFlags(textView.getPaintFlags() | 16);
    }

    @Override
    public void showJourney2(Journey journey) {
        StringBuilder message = new StringBuilder("showJourney(");
        message.append(journey.getBookingId());
        message.append(")");
        ErrorLogger.INSTANCE.leaveBreadcrumb("BookTripFragment", message.toString());
        // Opens HomeActivity for the journey and finishes the current activity. The transition
        // override comes after finish so it applies to this exit.
        Activity activity = getActivity();
        Intent intent = HomeActivity.newIntent(activity, journey);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_left);
    }

    @Override
    public void showTripDuration(String info) {
        this.m_txtPickupToDropOff.setText(info);
    }

    @Override
    public void showDriverName(String driverName) {
        this.m_bookTripButton.setContentDescription(driverName);
    }

    @Override
    public DialogManager getDialogManager() {
        return this.dialogManager;
    }

    @Override
    public void setPaymentMethods(List<PaymentSelection> payments) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("BookTripFragment", "setPaymentMethods()");
        BookTripPaymentAdapter bookTripPaymentAdapter = this.paymentAdapter;
        Objects.requireNonNull(bookTripPaymentAdapter);
        // The adapter gets its own copy, so later changes to the caller's list do not reach it.
        // paymentAdapter must already exist.
        bookTripPaymentAdapter.payments = new ArrayList<>(payments);
        bookTripPaymentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        ErrorLogger.INSTANCE.leaveBreadcrumb("BookTripFragment", "showInvalidTokenErrorDialog()");
        InvalidTokenFragment.showDialog(getFragmentManager());
    }

    @Override
    public void showNoDriverFound() {
        // apply writes asynchronously; the flag stays true and later makes isPaymentRequired
        // return true.
        AppPreferences.getInstance(this.context).edit().putBoolean("user_aware_of_more_service_options", true).apply();
    }

    @Override
    public void showPayment(PaymentMethod paymentMethod) {
        BookTripPaymentAdapter bookTripPaymentAdapter = this.paymentAdapter;
        // Marks the entries whose method equals the argument and clears the rest, refreshing each
        // row. Example: [CASH, CARD] with CARD gives false, true.
        for (int i2 = 0; i2 < bookTripPaymentAdapter.payments.size(); i2++) {
            PaymentSelection paymentSelection = bookTripPaymentAdapter.payments.get(i2);
            paymentSelection.selected = paymentSelection.paymentMethod == paymentMethod;
            bookTripPaymentAdapter.notifyItemChanged(i2);
        }
    }

    @Override
    public void showPickupAddress(String pickupAddress) {
        this.m_dateInfo.setText(pickupAddress);
    }

    @Override
    public ListenerRegistry getNavigator() {
        return ListenerRegistry.INSTANCE;
    }

    @Override
    public rx.Scheduler getComputationScheduler() {
        // The presenter can do work on the shared computation pool and deliver view updates
        // through the main-thread scheduler below.
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public rx.Scheduler getViewScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public RouteFactory getJourneyDetails() {
        return this.mapPresenter;
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }
}
