/*
 * Runs the trip-search screen: a map child fragment driven by a GoogleMapController, a
 * bottom-sheet panel, and child fragments stacked in an overlay area for the search form, trip
 * results, service-area info and passenger count. onViewCreated builds the map controller,
 * registers this fragment for its camera and marker events and creates the PickupPresenter; it
 * starts the map and then the presenter last, after every listener and result hook is in place.
 * The presenter calls back through the screen methods, which mostly reconfigure the
 * RequestTripFragment found by its class-name tag, or act on the child tagged "BookTripFragment",
 * and do nothing when those are absent. Address picking goes out through startActivityForResult
 * and comes back in onActivityResult, while card and passenger results arrive through
 * fragment-result listeners. Lifecycle callbacks are forwarded to the presenter and map
 * controller, and onDestroy drops both references.
 */
package com.zalsalia.rider.booking.findtrips;

import app.time.ZonedTime;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.amalbit.trail.Route;
import com.amalbit.trail.RouteOverlayView;
import com.zalsalia.rider.TravellerApplication;
import com.zalsalia.rider.addresspicker.AddressPickerActivity;
import com.zalsalia.rider.booking.booktrip.BookTripFragment;
import com.zalsalia.rider.invalidtoken.InvalidTokenFragment;
import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.rider.models.ServiceAreaInfo;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.creditCard.CreditCard;
import com.zalsalia.rider.network.HereMapClient;
import com.zalsalia.rider.savedlocations.SavedLocationRepository;
import com.zalsalia.rider.service_info.ServiceInfoFragment;
import callbacks.ServiceInfoCallbacks;
import booking.BookingPaymentListener;
import com.zalsalia.rider.views.widgets.BridjButton;
import com.zalsalia.rider.views.widgets.BridjTextView;
import com.zalsalia.torrens.R;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import faces.FaceIconResolver;

import app.rider.support.AppPreferences;
import app.rider.support.DimenUtils;
import app.rider.support.ErrorLogger;
import app.rider.support.GeocoderCache;
import app.rider.support.LocationTracker;
import app.rider.support.DialogHelper;

import app.booking.FindTripsBottomSheetCallback;
import app.booking.FindTripsComponent;
import app.booking.BookingDisplay;
import app.booking.FindTripsScreen;
import app.booking.FindTripsViewModel;
import app.booking.InfoWindowAnimationListener;
import app.booking.MapDataGateway;
import app.booking.MapDataRepository;
import app.booking.NewCardResultListener;
import app.booking.PassengerCountListener;
import app.booking.PaymentCardResultListener;
import app.booking.PickupPresenter;
import app.booking.FindTripsView;
import app.booking.ReviewFlowListener;
import app.booking.SlideUpMenuLayoutListener;

import home.SchedulerProvider;
import app.trip.TripTimeListener;
import app.booking.ViewModelHost;

import datepicker.DateTimePickerFragment;
import datepicker.PassengerCountDialog;

import app.requesttrip.RequestTripFragment;

import home.HomeView;

import app.ui.nav.BaseFragment;
import app.ui.nav.KeyboardAwareFragment;

import app.routes.RouteFactory;

import app.map.GoogleMapController;
import app.map.MapEventListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.map.SetMapStyle;

import app.context.ContextProvider;

import app.promo.PromoCodeListener;

import app.main.AppServiceLocator;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Implements many host interfaces so that the presenter, the map controller and the child
 * fragments can all call back into this one object; go by each body rather than the method name,
 * since getMaxPassengers, for one, returns a drawable resource id.
 */
public class FindTripsFragment extends BaseFragment
        implements FindTripsScreen,
        FindTripsComponent,
        TripTimeListener,
        ViewModelHost,
        SchedulerProvider,
        PromoCodeListener,
        maps.MapWrapper.CameraMoveListener,
        maps.MapWrapper.CameraIdleListener,
        maps.MapWrapper.CameraMoveStartedListener,
        maps.MapWrapper.MarkerClickListener,
        BookingDisplay,
        BookingPaymentListener,
        ServiceInfoCallbacks
{
    /**
     * This is also the extra key for the picked address. It is the lowercased class name plus a
     * suffix, giving com.zalsalia.rider.booking.findtrips.findtripsfragment.autocomplete_result.
     */
    public static final String autocompleteResultAction = FindTripsFragment.class.getName().toLowerCase() + ".autocomplete_result";
    /**
     * Set in onAttach from the host activity and cleared in onDetach, so the navigation, card and
     * map calls made through it only work while the fragment is attached.
     */
    public HomeView homeRouter;
    /**
     * Created in onViewCreated and nulled in onDestroy; getPresenter and getMapSettings both
     * return this same instance, so the presenter and this fragment drive one map controller.
     */
    public GoogleMapController mapPresenter;
    @BindView(R.id.route_map_overlay_view) public RouteOverlayView m_routeOverlayView;
    @BindView(R.id.map_pointer_image) public ImageView m_mapPointerIcon;
    @BindView(R.id.icon_more_info) public ImageView m_moreInfoButton;
    @BindView(R.id.map_pointer_loading_animation) public LottieAnimationView m_animationView;
    @BindView(R.id.map_pointer_loading_frame_layout) public FrameLayout m_contentView;
    @BindView(R.id.map_pointer_loading_text) public TextView m_loadingText;
    @BindView(R.id.current_location_button) public ImageView m_currentLocationButton;
    @BindView(R.id.slide_up_menu) public ConstraintLayout m_slideUpMenu;
    @BindView(R.id.map_pointer_container) public RelativeLayout m_mapPointerContainer;
    @BindView(R.id.map_pointer_info_window) public RelativeLayout m_mapPointerInfoWindow;
    /**
     * Behaviour of m_slideUpMenu, set in onViewCreated; the raw states used in this class are the
     * library constants 3 (expanded), 4 (collapsed) and 6 (half-expanded).
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Resolved once in onViewCreated from the application component and used for animations,
     * preferences, the review flow and LocationTracker; it is null before onViewCreated runs.
     */
    public Context context;
    /**
     * PickupPresenter built in onViewCreated; stop runs in both onDestroyView and onDestroy, and
     * onDestroy nulls it, yet onResume and onPause call it without a null check, so they rely on
     * onViewCreated having run.
     */
    public FindTripsView presenter;
    /**
     * Plain RouteFactory created in onViewCreated and returned by getAnalytics.
     */
    public RouteFactory locationState;
    public FindTripsViewModel tripViewModel;
    public Unbinder unbinder;
    /**
     * Usable screen height in pixels, computed on the first onIndexSelected and reused on later
     * calls so the display metrics are read only once per fragment instance.
     */
    public Integer contentHeight = null;

    /**
     * Has effect only when a card is given and a BookTripFragment is present in the child fragment
     * manager; that fragment's presenter then shows the card and marks CARD as the chosen payment
     * method.
     */
    public static void selectCreditCard(FindTripsFragment fragment, CreditCard card) {
        if (card != null) {
            BookTripFragment bookTripFragment = fragment.getPendingSearchReference();
            if (bookTripFragment != null) {
                bookTripFragment.presenter.showCreditCard(card);
                bookTripFragment.presenter.showPaymentMethodSelected(PaymentMethod.CARD);
            }
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; ButterKnife binds the
        // @BindView fields and @OnClick handlers to it, and the returned Unbinder is released in
        // onDestroyView.
        View view = inflater.inflate(R.layout.fragment_trips, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(@NonNull Context attachedContext) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onAttach()");
        super.onAttach(attachedContext);
        // The host activity must implement HomeView; any other host fails at once with a
        // RuntimeException, so homeRouter is non-null whenever the fragment is attached.
        if (attachedContext instanceof HomeView) {
            this.homeRouter = (HomeView)attachedContext;
        } else {
            throw new RuntimeException(attachedContext.toString() + " must implement HomeRouter");
        }
    }

    @OnClick({R.id.icon_more_info})
    public void onClickMoreInfoButton() {
        this.presenter.onMoreInfoClicked();
    }

    @OnClick({R.id.current_location_button})
    public void onClickCurrentLocationButton() {
        this.presenter.onCurrentLocationClicked();
    }

    @Override
    public void onDestroyView() {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onDestroyView()");
        // The null checks cover a view that was torn down before onViewCreated created the
        // presenter or map controller.
        if (this.presenter != null) {
            this.presenter.stop();
        }

        if (this.mapPresenter != null) {
            this.mapPresenter.stopMap();
        }

        // ButterKnife's unbind sets the bound view fields back to null, which is why many methods
        // below check m_ views for null before touching them.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onDestroy()");
        if (this.presenter != null) {
            this.presenter.stop();
        }

        if (this.mapPresenter != null) {
            this.mapPresenter.stopMap();
        }

        // Nulling both references after stopping them lets the null-checked callbacks that can
        // still arrive, such as onStop and onSaveInstanceState, skip them.
        this.mapPresenter = null;
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onDetach()");
        this.homeRouter = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onSaveInstanceState()");
        // The map controller writes its state first, then the presenter; onViewCreated hands the
        // same bundle to a fresh GoogleMapController on recreation.
        if (this.mapPresenter != null) {
            this.mapPresenter.saveInstanceState(outState);
        }

        if (this.presenter != null) {
            this.presenter.saveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the RequestTripFragment only when it is present and already has a view, so callers
     * can use getView() on the result without another check; otherwise returns null.
     */
    public final RequestTripFragment findSearchFragment() {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        RequestTripFragment searchFragment = (RequestTripFragment)fragmentManager.findFragmentByTag(RequestTripFragment.class.getSimpleName());
        return searchFragment != null && searchFragment.getView() != null ? searchFragment : null;
    }

    /**
     * Unlike findSearchFragment, this lookup does not check that the found fragment has a view,
     * and it uses the literal tag given in showTripResults.
     */
    public final BookTripFragment getPendingSearchReference() {
        BookTripFragment bookTripFragment = (BookTripFragment)this.getChildFragmentManager().findFragmentByTag("BookTripFragment");
        return bookTripFragment;
    }

    public final void showSlideUpFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add rather than replace, so the new fragment stacks over whatever is already in
        // contents_overlay_area; the back-stack entry named by the tag lets a pop remove it again.
        transaction.add(R.id.contents_overlay_area, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
        // m_contentView is shown here because hideTitle sets it INVISIBLE while the loading
        // animation plays.
        if (this.m_contentView != null) {
            this.m_contentView.setVisibility(View.VISIBLE);
        }

    }

    public final void refreshSearchFragment() {
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            searchFragment.refresh();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onActivityResult(): requestCode [" + requestCode + "]; resultCode [" + resultCode + "];");
        // 23424 is the request code passed in showPickupMarker; result 23425 carries a TripAddress
        // under the autocompleteResultAction key, 23426 reports failure, and any other request or
        // result code is ignored, as is a 23425 result without the address extra.
        if (requestCode == 23424) {
            if (resultCode == 23425) {
                TripAddress address = (TripAddress)data.getParcelableExtra(autocompleteResultAction);
                if (address != null) {
                    this.presenter.onAddressSelected(address);
                }
            } else if (resultCode == 23426) {
                this.presenter.onAddressSelectionFailed();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "onViewCreated(): savedInstanceState.isNull = [" + (savedInstanceState == null) + "];");
        super.onViewCreated(view, savedInstanceState);
        // executePendingTransactions runs this commit at once, so the map host fragment's view
        // exists for the layout changes that follow.
        maps.MapHostView mapFragment = new maps.MapHostView();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.find_trips_map, mapFragment, null);
        transaction.commit();
        this.getChildFragmentManager().executePendingTransactions();
        // The map view starts GONE and is stretched to MATCH_PARENT (-1) in both directions.
        if (mapFragment.getView() != null) {
            View mapView = mapFragment.getView();
            mapView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
            layoutParams.height = -1;
            layoutParams.width = -1;
        }

        // savedInstanceState may be null; when present it carries the map state written by
        // onSaveInstanceState.
        GoogleMapController mapController = new GoogleMapController(mapFragment, savedInstanceState);
        Context viewContext = this.getContext();
        mapController.executeOnMap(new SetMapStyle(mapController, viewContext, R.raw.google_map_style));
        // This bottom padding only holds until onIndexSelected replaces it with the sheet's peek
        // height; the viewport padding becomes the controller's boundsPadding.
        final int bottomPadding = this.getResources().getDimensionPixelSize(R.dimen.find_trips_map_bottom_padding);
        mapController.setMapPadding(0, 0, 0, bottomPadding);
        final int viewportPadding = this.getResources().getDimensionPixelSize(R.dimen.find_trips_map_viewport_padding);
        mapController.boundsPadding = viewportPadding;
        this.mapPresenter = mapController;
        // Registers this fragment for marker clicks and for camera move, touch and idle events,
        // which feed onMarkerClick and the onCamera* methods below.
        mapController.markerClickListener = this;
        mapController.cameraMoveListener = this;
        mapController.cameraTouchListener = this;
        mapController.cameraIdleListener = this;
        // The ViewModel is scoped to this fragment, so it outlives configuration changes;
        // getViewModel hands it to the presenter side.
        this.tripViewModel = (new ViewModelProvider(this)).get(FindTripsViewModel.class);
        ContextProvider provider = ((TravellerApplication)this.getActivity().getApplication()).getComponent();
        Objects.requireNonNull(provider);
        javax.inject.Provider contextProvider = new app.booking.ContextProvider(provider);
        // Wrap the provider so the context is created only once
        this.context = (Context) (!(contextProvider instanceof dagger.internal.DoubleCheck) ? dagger.internal.DoubleCheck.provider(contextProvider) : contextProvider).get();
        // The presenter receives this fragment both as its screen and, through MapDataRepository,
        // as the source of the services returned by the getters near the end of this class.
        this.presenter = new PickupPresenter(this, new MapDataRepository(this), this);
        this.locationState = new RouteFactory();
        // Card results from the payment screens arrive on the parent fragment manager under these
        // two keys; each listener holds this fragment so it can update the booking panel.
        this.getParentFragmentManager().setFragmentResultListener("list_payments_card_requestKey", this, new PaymentCardResultListener(this));
        this.getParentFragmentManager().setFragmentResultListener("add_new_card_requestKey", this, new NewCardResultListener(this));
        // After recreation a RequestTripFragment can already be in the child manager; its content
        // height is adjusted to the newly created layout.
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            searchFragment.adjustContentHeight();
        }
        AnimationUtils.loadAnimation(this.context, R.anim.slide_out_top);
        AnimationUtils.loadAnimation(this.context, R.anim.slide_in_top);
        bottomSheetBehavior = BottomSheetBehavior.from(m_slideUpMenu);
        // The sheet opens half-expanded (6), is sized to its contents and cannot be hidden by
        // dragging.
        bottomSheetBehavior.setState(6);
        bottomSheetBehavior.setFitToContents(true);
        bottomSheetBehavior.setHideable(false);
        BottomSheetBehavior behavior = bottomSheetBehavior;
        FindTripsBottomSheetCallback sheetCallback = new FindTripsBottomSheetCallback(this);
        behavior.setBottomSheetCallback(sheetCallback);
        // The listener runs on every global layout pass of the menu's view tree, not just the
        // first one.
        m_slideUpMenu.getViewTreeObserver().addOnGlobalLayoutListener(new SlideUpMenuLayoutListener(this));
        // The passenger count result key is registered on the child manager, unlike the card keys,
        // which are on the parent manager.
        this.getChildFragmentManager().setFragmentResultListener("requestKey", this, new PassengerCountListener(this));
        // The map starts before the presenter, and both start only after all listeners above are
        // registered, so no early event is missed.
        mapPresenter.startMap();
        presenter.start();
    }

    @Override
    public boolean onMarkerClick(mapmodel.MapMarker marker) {
        // An untagged marker returns false and the click is left unconsumed; only a String tag
        // containing the saved-location prefix is consumed here.
        if (marker.getTag() == null) {
            return false;
        }
        final Object markerData = marker.getTag();
        // Saved locations are tagged with a string id prefix
        if (markerData instanceof String && ((String)markerData).contains("SAVED_LOCATION_ID_")) {
            FindTripsView locator = this.presenter;
            LatLng latLng;
            // The position is read through the marker's delegate; its checked RemoteException is
            // rethrown as an unchecked RemoteCallException.
            try {
                latLng = marker.delegate.getPosition();
            } catch (RemoteException e) {
                throw new mapmodel.RemoteCallException(e);
            }
            locator.onSavedLocationClicked(latLng, marker.getTitle());
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        ErrorLogger.INSTANCE.log("find_trips_fragment", "onResume()");
        super.onResume();
        // resume runs before refreshState so the presenter is active when it redraws the state.
        this.presenter.resume();
        this.presenter.refreshState();
    }

    @Override
    public void onStop() {
        ErrorLogger.INSTANCE.log("find_trips_fragment", "onStop()");
        // While a BookTripFragment is in the child manager the presenter is not told the view
        // stopped; only otherwise is onViewStopped called.
        if (this.getPendingSearchReference() != null) {
            ;
        } else if (this.presenter != null) {
            this.presenter.onViewStopped();
        }

        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();

    }

    @Override
    public void showCurrentLocation() {
        // showCurrentLocation shows the map pointer container, and showRetryPrompt hides it with
        // GONE.
        m_mapPointerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCurrentLocation() {
        // Sets the search form for entering a destination: pick-up and drop-off inputs without
        // headers, time header and both leave buttons shown, passenger info hidden, and the
        // confirm button labelled find_trip but disabled; showSearchButton differs only in hiding
        // the time header, showing passenger info and enabling confirm.
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            BridjTextView pickInputHeader = searchFragment.getView().findViewById(R.id.request_trip_pick_up_header);
            pickInputHeader.setVisibility(View.GONE);
            View pickInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_input);
            pickInput.setVisibility(View.VISIBLE);
            Space dropSpace = searchFragment.getView().findViewById(R.id.request_trip_drop_off_top_space);
            dropSpace.setVisibility(View.VISIBLE);
            BridjTextView dropInputHeader = searchFragment.getView().findViewById(R.id.request_trip_drop_off_header);
            dropInputHeader.setVisibility(View.GONE);
            View dropInput = searchFragment.getView().findViewById(R.id.request_trip_drop_off_input);
            dropInput.setVisibility(View.VISIBLE);
            View routeImageInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_to_drop_off_line);
            routeImageInput.setVisibility(View.VISIBLE);
            Space timeSpace = searchFragment.getView().findViewById(R.id.request_trip_time_top_space);
            timeSpace.setVisibility(View.VISIBLE);
            BridjTextView timeInputHeader = searchFragment.getView().findViewById(R.id.request_trip_time_header);
            timeInputHeader.setVisibility(View.VISIBLE);
            BridjButton leaveNowView = searchFragment.getView().findViewById(R.id.request_trip_leave_now_button);
            leaveNowView.setVisibility(View.VISIBLE);
            BridjButton setLeaveLaterView = searchFragment.getView().findViewById(R.id.request_trip_leave_later_button);
            setLeaveLaterView.setVisibility(View.VISIBLE);
            Space passengersSpace = searchFragment.getView().findViewById(R.id.request_trip_passengers_top_space);
            passengersSpace.setVisibility(View.VISIBLE);
            ConstraintLayout passengersView = searchFragment.getView().findViewById(R.id.request_trip_passenger_info_container);
            passengersView.setVisibility(View.GONE);
            BridjButton confirmButton = searchFragment.getView().findViewById(R.id.request_trip_confirm_button);
            confirmButton.setVisibility(View.VISIBLE);
            searchFragment.setProgressVisible(false);
            searchFragment.setPickUpMode(false);
            searchFragment.setConfirmButtonText(R.string.find_trip);
            searchFragment.setConfirmButtonEnabled(false);
            searchFragment.refresh();
        }
    }

    @Override
    public void showMapLoading() {
        // showMapLoading shows the current-location button; resetMap makes it INVISIBLE, which
        // keeps its space in the layout.
        m_currentLocationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetMap() {
        m_currentLocationButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        // Stops and hides the loading animation and its text, then shows m_contentView: the
        // reverse of hideTitle.
        if (this.m_animationView != null && this.m_loadingText != null) {
            this.m_animationView.cancelAnimation();
            this.m_animationView.clearAnimation();
            this.m_animationView.setVisibility(View.INVISIBLE);
            this.m_loadingText.setVisibility(View.INVISIBLE);
        }

        if (this.m_contentView != null) {
            this.m_contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // Collapses the sheet (4), keeps it non-hideable and slides it in from the bottom before a
        // fresh search form is put in the overlay.
        if (this.m_slideUpMenu != null && this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(4);
            this.bottomSheetBehavior.setHideable(false);
            this.m_slideUpMenu.setVisibility(View.VISIBLE);
            this.m_slideUpMenu.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_in_bottom));
        }

        // parentDisplay links the new form back to this fragment, which handles its input, time
        // and confirm callbacks through the BookingDisplay methods.
        RequestTripFragment requestTripFragment = new RequestTripFragment();
        requestTripFragment.parentDisplay = this;
        String tag = RequestTripFragment.class.getSimpleName();

        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes every fragment currently in contents_overlay_area, unlike
        // showSlideUpFragment; the back-stack entry lets a back press restore them.
        ft.replace(R.id.contents_overlay_area, requestTripFragment, tag);
        ft.addToBackStack(tag);
        ft.commit();
        if (this.m_contentView != null) {
            this.m_contentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String text) {
        // Writes the drop-off field, while showTitle writes the pick-up field; both enable confirm
        // when the text is not "", so a null text enables it too.
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            View dropOffInputFieldView = searchFragment.getView().findViewById(R.id.request_trip_drop_off_input);
            BridjTextView dropOffInputFieldTextView = dropOffInputFieldView.findViewById(R.id.text_input_edit_field);
            dropOffInputFieldTextView.setText(text);
            searchFragment.setConfirmButtonEnabled(!"".equals(text));
        }
    }

    @Override
    public void showTitle(String title) {
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            View pickUpInputFieldView = searchFragment.getView().findViewById(R.id.request_trip_pick_up_input);
            BridjTextView pickUpInputFieldTextView = pickUpInputFieldView.findViewById(R.id.text_input_edit_field);
            pickUpInputFieldTextView.setText(title);
            searchFragment.setConfirmButtonEnabled(!"".equals(title));
        }
    }

    @Override
    public void hideInfoWindow(boolean animate) {
        // Fades the info window to alpha 0 over mediumAnimTime; its visibility is left as it is.
        View mapPointerInfoWindow = m_mapPointerInfoWindow;
        long animDuration = mapPointerInfoWindow.getResources().getInteger(R.integer.mediumAnimTime);
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(mapPointerInfoWindow);
        animator.alpha(0.0F);
        animator.setDuration(animDuration);
    }

    @Override
    public void showNoConnection() {
        // Makes the info window VISIBLE and fades it to alpha 1 over mediumAnimTime, with
        // InfoWindowAnimationListener receiving the animation events.
        View mapPointerInfoWindow = m_mapPointerInfoWindow;
        Resources resources = m_mapPointerInfoWindow.getResources();
        long animRes = (long)resources.getInteger(R.integer.mediumAnimTime);
        ViewPropertyAnimatorCompat propertyCompat = ViewCompat.animate(mapPointerInfoWindow);
        propertyCompat.alpha(1.0F);
        propertyCompat.setDuration(animRes);
        InfoWindowAnimationListener animationListener = new InfoWindowAnimationListener();
        propertyCompat.setListener(animationListener);
        this.m_mapPointerInfoWindow.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeRoutes() {
        RouteOverlayView routeOverlayView = this.m_routeOverlayView;
        if (routeOverlayView != null) {
            routeOverlayView.removeRoutes();
        }
    }

    public final void stopAndClearRoutes() {
        RouteOverlayView routeOverlayView = this.m_routeOverlayView;
        if (routeOverlayView != null) {
            // The arc animation is stopped before the route is removed; callers are the camera
            // callbacks, so any camera change clears a drawn route.
            routeOverlayView.stopAllAnimation();
            this.m_routeOverlayView.removeRoutes();
        }
    }

    @Override
    public void drawRoute(List<LatLng> latLngs) {
        // Draws only while the slide-up menu is VISIBLE (0); the previous route is removed first,
        // so each call leaves at most this one arc.
        if (this.m_routeOverlayView != null && this.m_slideUpMenu.getVisibility() == 0) {
            this.m_routeOverlayView.removeRoutes();
            Route.Builder routeBuilder = new Route.Builder(this.m_routeOverlayView).setRouteType(RouteOverlayView.RouteType.ARC);
            // toBlocking().first() waits on the calling thread for the first camera position and
            // projection, laying the arc out against the map as it is now; the next camera
            // callback clears it.
            rx.Observable cameraPositions = this.mapPresenter.currentCameraPosition();
            Route.Builder cameraBuilder = routeBuilder.setCameraPosition((CameraPosition) cameraPositions.toBlocking().first());
            rx.Observable projections = this.mapPresenter.getProjection();
            cameraBuilder.setProjection((maps.MapProjection) projections.toBlocking().first()).setLatLngs(latLngs).setSecondAnimaion(true)
                    .setShadowEnabled(false).create();
        }

    }

    @Override
    public void onCameraIdle() {
        // Routes are cleared before the presenter reacts to the camera settling.
        this.stopAndClearRoutes();
        this.presenter.onCameraIdle();
    }

    @Override
    public void onCameraMove() {
        this.stopAndClearRoutes();
    }

    @Override
    public void resetBookingForm() {
        BookTripFragment page = this.getPendingSearchReference();
        if (page != null) {
            page.presenter.hideProgress();
        }

    }

    @Override
    public void onHomeShown() {
        this.homeRouter.showMap();
    }

    @Override
    public void onCardSelected(CreditCard creditCard) {
        this.homeRouter.showCreditCard(creditCard);
    }

    @Override
    public void onPickUpInputClicked() {
        this.presenter.showPickupMarker();
    }

    @Override
    public void onDropOffInputClicked() {
        this.presenter.hideDestinationPin();
    }

    @Override
    public void onConfirmClicked() {
        this.presenter.mainActionPressed();
    }

    @Override
    public void onLeaveNowClicked() {
        this.presenter.showEmptyState();
    }

    @Override
    public void onLeaveLaterClicked() {
        // The time picker is shown as a dialog on the child fragment manager, tagged with its
        // simple class name.
        new DateTimePickerFragment().show(this.getChildFragmentManager(), DateTimePickerFragment.class.getSimpleName());
    }

    @Override
    public void onPassengerInfoClicked() {
        this.presenter.setZoomBoundsAndIconSize();
    }

    @Override
    public void prepareCashPayment() {
        // prepareCashPayment and onPromoCodeDismissed both only hide the home navigation.
        this.homeRouter.hideNavigation();
    }

    @Override
    public void showAddCardPrompt() {
        this.homeRouter.showAddCard();
    }

    @Override
    public void onPromoCodeDismissed() {
        this.homeRouter.hideNavigation();
    }

    @Override
    public void requestInAppReview() {
        // The two 1 arguments below are COMPONENT_ENABLED_STATE_ENABLED and DONT_KILL_APP, so the
        // wrapper activity is enabled without the app process being killed.
        Context hostContext = this.context;
        // Enable the Play Core dialog wrapper activity before starting the review flow
        hostContext.getPackageManager().setComponentEnabledSetting(
                new ComponentName(hostContext.getPackageName(),
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1, 1);
        // The application context is preferred for the ReviewManager, falling back to this.context
        // when it is null.
        Context applicationContext = hostContext.getApplicationContext();
        Context reviewContext = applicationContext != null ? applicationContext : hostContext;
        ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
        // requestReviewFlow is asynchronous; the listener gets this fragment and the manager so it
        // can act when the request completes.
        ReviewFlowListener reviewFlowListener = new ReviewFlowListener(this, reviewManager);
        reviewManager.requestReviewFlow().addOnCompleteListener(reviewFlowListener);
    }

    @Override
    public void onPromoCodeApplied(String pickUpAddressTitle, String dropOffAddressTitle) {
        // Passes the pick-up and drop-off titles to the pending booking fragment, while
        // onPromoCodeRemoved passes two nulls to the same call.
        BookTripFragment pendingSearchReference = this.getPendingSearchReference();
        if (pendingSearchReference != null) {
            pendingSearchReference.presenter.showCardDetails(pickUpAddressTitle, dropOffAddressTitle);
        }

    }

    @Override
    public FindTripsViewModel getViewModel() {
        return this.tripViewModel;
    }

    @Override
    public rx.Scheduler getComputationScheduler() {
        // Heavy work runs on the Rx computation pool and view updates on the Android main thread.
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public rx.Scheduler getViewScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }


    @Override
    public void onCameraMoveStarted(int reason) {
        this.stopAndClearRoutes();
    }

    @Override
    public void onTimeSelected(boolean leaveLater, ZonedTime requestedTime) {
        // The presenter is told first, then the form; leave-later is marked selected and leave-now
        // deselected even when leaveLater is false.
        this.presenter.onTripTimeChanged(leaveLater, requestedTime);
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            searchFragment.setDepartureTime(leaveLater, requestedTime);
            searchFragment.setLeaveNowSelected(false);
            searchFragment.setLeaveLaterSelected(true);
            searchFragment.refresh();
        }

    }

    @Override
    public void setLaterSelected(Boolean isLoading) {
        // The Boolean named isLoading is passed straight through as the leave-later selected
        // state.
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            searchFragment.setLeaveLaterSelected(isLoading);
        }

    }

    @Override
    public void onPickerClosed() {
        this.refreshSearchFragment();
    }

    @Override
    public void onPromoCodeRemoved() {
        BookTripFragment bookTripFragment = this.getPendingSearchReference();
        if (bookTripFragment != null) {
            bookTripFragment.presenter.showCardDetails((String)null, (String)null);
        }

    }

    @Override
    public void setMapPadding(int passengerCount, int wheelchairCount) {
        RequestTripFragment searchFragment = findSearchFragment();
        if (searchFragment != null) {
            // Writes both counters, then shows the wheelchair icon and counter for any count of 0
            // or more; for example wheelchairCount -1 hides both, while 0 shows "0".
            String passengerText = String.valueOf(passengerCount);
            BridjTextView textView = searchFragment.getView().findViewById(R.id.request_trip_passengers_counter);
            textView.setText(passengerText);
            String wheelchairText = String.valueOf(wheelchairCount);
            textView = searchFragment.getView().findViewById(R.id.request_trip_wheelchair_counter);
            textView.setText(wheelchairText);
            int visibility = wheelchairCount >= 0 ? View.VISIBLE : View.GONE;
            ImageView imageView = searchFragment.getView().findViewById(R.id.request_trip_wheelchair_icon);
            imageView.setVisibility(visibility);
            textView.setVisibility(visibility);
            searchFragment.refresh();
        }

    }

    @Override
    public void onPaymentMethodSelected(PaymentMethod method) {
        BookTripFragment bookTripFragment = this.getPendingSearchReference();
        if (bookTripFragment != null) {
            bookTripFragment.presenter.showPaymentMethodSelected(method);
        }

    }

    @Override
    public void showDepartureTime(Boolean leaveLater, ZonedTime requestedTime) {
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            searchFragment.setDepartureTime(leaveLater, requestedTime);
        }

    }

    @Override
    public void setNowSelected(Boolean selected) {
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            searchFragment.setLeaveNowSelected(selected);
        }

    }

    @Override
    public void hideTitle() {
        // Hides m_contentView and plays anim_find_trip at 0.8 speed with repeat count -1
        // (infinite) until showProgress cancels it.
        if (this.m_contentView != null) {
            this.m_contentView.setVisibility(View.INVISIBLE);
        }

        if (this.m_animationView != null && this.m_loadingText != null) {
            this.m_animationView.setVisibility(View.VISIBLE);
            this.m_animationView.setAnimation(R.raw.anim_find_trip);
            this.m_animationView.setSpeed(0.8F);
            this.m_animationView.setRepeatCount(-1);
            this.m_animationView.playAnimation();
            this.m_loadingText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void dismissDialogs() {
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            searchFragment.dismissDialogs();
        }

    }

    @Override
    public void showOriginMarker() {
        // Sets the form for choosing a pick-up: drop-off header shown, route line, time row, leave
        // buttons and passenger rows hidden, pick-up mode on, and confirm enabled and labelled
        // next.
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            BridjTextView pickInputHeader = searchFragment.getView().findViewById(R.id.request_trip_pick_up_header);
            pickInputHeader.setVisibility(View.GONE);
            View pickInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_input);
            pickInput.setVisibility(View.VISIBLE);
            Space dropSpace = searchFragment.getView().findViewById(R.id.request_trip_drop_off_top_space);
            dropSpace.setVisibility(View.VISIBLE);
            BridjTextView dropInputHeader = searchFragment.getView().findViewById(R.id.request_trip_drop_off_header);
            dropInputHeader.setVisibility(View.VISIBLE);
            View dropInput = searchFragment.getView().findViewById(R.id.request_trip_drop_off_input);
            dropInput.setVisibility(View.VISIBLE);
            View routeImageInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_to_drop_off_line);
            routeImageInput.setVisibility(View.GONE);
            Space timeSpace = searchFragment.getView().findViewById(R.id.request_trip_time_top_space);
            timeSpace.setVisibility(View.GONE);
            BridjTextView timeInputHeader = searchFragment.getView().findViewById(R.id.request_trip_time_header);
            timeInputHeader.setVisibility(View.GONE);
            BridjButton leaveNowView = searchFragment.getView().findViewById(R.id.request_trip_leave_now_button);
            leaveNowView.setVisibility(View.GONE);
            BridjButton setLeaveLaterView = searchFragment.getView().findViewById(R.id.request_trip_leave_later_button);
            setLeaveLaterView.setVisibility(View.GONE);
            Space passengersSpace = searchFragment.getView().findViewById(R.id.request_trip_passengers_top_space);
            passengersSpace.setVisibility(View.GONE);
            ConstraintLayout passengersView = searchFragment.getView().findViewById(R.id.request_trip_passenger_info_container);
            passengersView.setVisibility(View.GONE);
            BridjButton confirmButton = searchFragment.getView().findViewById(R.id.request_trip_confirm_button);
            confirmButton.setVisibility(View.VISIBLE);
            searchFragment.setProgressVisible(false);
            searchFragment.setPickUpMode(true);
            searchFragment.setConfirmButtonText(R.string.next);
            searchFragment.setConfirmButtonEnabled(true);
            searchFragment.refresh();
        }

    }

    @Override
    public void showMainFragment(KeyboardAwareFragment fragment) {
        String fragmentTag = fragment.getFragmentTag();

        FragmentManager fm = this.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int containerViewId = R.id.main_container;
        // replace empties main_container first; the fragment's own tag names both the fragment and
        // its back-stack entry.
        ft.replace(containerViewId, fragment, fragmentTag);
        String fragmentTag2 = fragment.getFragmentTag();
        ft.addToBackStack(fragmentTag2);
        ft.commit();
    }

    @Override
    public GoogleMapController getPresenter() {
        return this.mapPresenter;
    }

    @Override
    public void setSelectedTab(int imageResourceId) {
        // Sets the image of the centre map pointer to the given resource.
        this.m_mapPointerIcon.setImageResource(imageResourceId);
    }

    @Override
    public void showPickupMarker(int titleResourceId, int subtitleResourceId, int pickupIconResourceId, String addressText, LatLng latLng) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "showAutocomplete()");
        FragmentActivity activity = this.getActivity();
        // Title and subtitle come from resource ids, while the address text, icon id and position
        // are passed as given; request code 23424 routes the result to onActivityResult.
        String pickupTitle = this.getString(titleResourceId);
        String pickUpAddress = this.getString(subtitleResourceId);
        Intent intent = new Intent(activity, AddressPickerActivity.class);
        intent.putExtra(AddressPickerActivity.EXTRA_TITLE, pickupTitle);
        intent.putExtra(AddressPickerActivity.EXTRA_ADDRESS, addressText);
        intent.putExtra(AddressPickerActivity.EXTRA_ICON, pickupIconResourceId);
        intent.putExtra(AddressPickerActivity.EXTRA_SUBTITLE, pickUpAddress);
        intent.putExtra(AddressPickerActivity.EXTRA_LAT_LNG, latLng);
        this.startActivityForResult(intent, 23424);
    }

    /** The service-area page is closing: the sheet it opened goes back down. */
    @Override
    public void dismissServiceInfo() {
        collapseSlideUpMenu();
    }

    @Override
    public void showServiceAreaInfo(ArrayList<ServiceAreaInfo> serviceAreas) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "showZoneInfoView()");
        // The service areas go in as a parcelable list argument; the fragment is stacked in the
        // overlay, then the sheet is expanded (3), and dismissServiceInfo collapses it again.
        Fragment fragment = new ServiceInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(ServiceInfoFragment.ZONE_ID_ARGUMENT_KEY, serviceAreas);
        fragment.setArguments(arguments);
        this.showSlideUpFragment(fragment, "ServiceInfoFragment");
        BottomSheetBehavior behavior = this.bottomSheetBehavior;
        if (behavior != null) {
            behavior.setState(3);
        }
    }

    @Override
    public void showTripResults(ServiceOfferingSearches tripResponse) {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "showTripsList()");
        // The presenter is stopped before the results are shown; onStop then skips onViewStopped
        // while the BookTripFragment remains in the child manager.
        this.presenter.stop();
        // The response is stored through the static BookTripFragment.getPendingSearchReference()
        // before a new BookTripFragment is stacked under the tag that the instance method
        // getPendingSearchReference looks up.
        BookTripFragment.getPendingSearchReference().searches.set(tripResponse);
        BookTripFragment bookTripFragment = new BookTripFragment();
        this.showSlideUpFragment(bookTripFragment, "BookTripFragment");
    }

    @Override
    public void showTripSearchPanel() {
        // showTripSearchPanel only writes a log line.
        ErrorLogger.INSTANCE.log("FindTripsFragment", "cancelAnimations()");
    }

    @Override
    public LocationTracker createTripSearch(int vehicleType, long seatingTime, long walkingTime) {
        // A new LocationTracker is built on each call from this.context and the given vehicle type
        // and two times.
        return new LocationTracker(this.context, vehicleType, seatingTime, walkingTime);
    }

    @Override
    public void showSearchButton() {
        // Sets the complete search form: both inputs and the route line, leave buttons and
        // passenger info shown, time header hidden, and confirm enabled and labelled find_trip.
        RequestTripFragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            BridjTextView pickInputHeader = searchFragment.getView().findViewById(R.id.request_trip_pick_up_header);
            pickInputHeader.setVisibility(View.GONE);
            View pickInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_input);
            pickInput.setVisibility(View.VISIBLE);
            Space dropSpace = searchFragment.getView().findViewById(R.id.request_trip_drop_off_top_space);
            dropSpace.setVisibility(View.VISIBLE);
            BridjTextView dropInputHeader = searchFragment.getView().findViewById(R.id.request_trip_drop_off_header);
            dropInputHeader.setVisibility(View.GONE);
            View dropInput = searchFragment.getView().findViewById(R.id.request_trip_drop_off_input);
            dropInput.setVisibility(View.VISIBLE);
            View routeImageInput = searchFragment.getView().findViewById(R.id.request_trip_pick_up_to_drop_off_line);
            routeImageInput.setVisibility(View.VISIBLE);
            Space timeSpace = searchFragment.getView().findViewById(R.id.request_trip_time_top_space);
            timeSpace.setVisibility(View.VISIBLE);
            BridjTextView timeInputHeader = searchFragment.getView().findViewById(R.id.request_trip_time_header);
            timeInputHeader.setVisibility(View.GONE);
            BridjButton leaveNowView = searchFragment.getView().findViewById(R.id.request_trip_leave_now_button);
            leaveNowView.setVisibility(View.VISIBLE);
            BridjButton setLeaveLaterView = searchFragment.getView().findViewById(R.id.request_trip_leave_later_button);
            setLeaveLaterView.setVisibility(View.VISIBLE);
            Space passengersSpace = searchFragment.getView().findViewById(R.id.request_trip_passengers_top_space);
            passengersSpace.setVisibility(View.VISIBLE);
            ConstraintLayout passengersView = searchFragment.getView().findViewById(R.id.request_trip_passenger_info_container);
            passengersView.setVisibility(View.VISIBLE);
            BridjButton confirmButton = searchFragment.getView().findViewById(R.id.request_trip_confirm_button);
            confirmButton.setVisibility(View.VISIBLE);
            searchFragment.setProgressVisible(false);
            searchFragment.setPickUpMode(false);
            searchFragment.setConfirmButtonText(R.string.find_trip);
            searchFragment.setConfirmButtonEnabled(true);
            searchFragment.refresh();
        }

    }

    @Override
    public int getMaxPassengers() {
        // Returns a fixed drawable resource id, the small map pin.
        return R.drawable.ic_map_pin_small;
    }

    @Override
    public int getPassengerLimit() {
        // Returns the icon resource that FaceIconResolver gives for the primary-user face stored
        // in AppPreferences.
        return FaceIconResolver.getIconRes(AppPreferences.getInstance(getContext()).getPrimaryUserFace());
    }

    @Override
    public void hideSlideUpMenu() {
        // Collapses the sheet (4), starts the slide-out animation and then sets the menu
        // INVISIBLE, so it keeps its place in the layout.
        if (this.m_slideUpMenu != null && this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(4);
            this.m_slideUpMenu.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_out_bottom));
            this.m_slideUpMenu.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setZoomBounds(int smallZoomLevel, int bigZoomLevel) {
        // The two zoom ints become the dialog's passenger and secondary counts; the dialog is
        // stacked in the overlay area through showSlideUpFragment, with this fragment as its
        // listener.
        PassengerCountDialog dialog = new PassengerCountDialog();
        dialog.setPassengerCount(smallZoomLevel);
        dialog.setSecondaryCount(bigZoomLevel);
        dialog.listener = this;
        this.showSlideUpFragment(dialog, PassengerCountDialog.class.getSimpleName());
    }

    @Override
    public void onSlideUpToggle() {
        if (this.bottomSheetBehavior != null) {
            // A collapsed (4) sheet is expanded (3); any other state, half-expanded or expanded
            // included, is collapsed.
            if (this.bottomSheetBehavior.getState() == 4) {
                this.bottomSheetBehavior.setState(3);
            } else {
                this.collapseSlideUpMenu();
            }
        }

    }

    @Override
    public void onIndexSelected(int offset) {
        // The peek height is the given offset plus the drag bar's height and top margin, for
        // example 200 + 24 + 8 = 232; the map bottom padding is set to the same value.
        int topMargin = DimenUtils.getPixelDimen(this.context, R.dimen.slide_up_menu_drag_bar_top_margin);
        int peekHeight = (int) ((float) offset + (DimenUtils.getPixelDimen(this.context, R.dimen.slide_up_menu_drag_bar_height) + topMargin));
        this.bottomSheetBehavior.setPeekHeight(peekHeight);
        GoogleMapController mapController = this.mapPresenter;
        mapController.setMapPadding(0, 0, 0, peekHeight);
        ViewGroup.LayoutParams layoutParams = this.m_mapPointerContainer.getLayoutParams();
        // Only the first call measures the display; later calls reuse contentHeight even if the
        // display has changed since.
        if (this.contentHeight == null) {
            Context viewContext = this.getContext();
            // getMetrics gives the app-visible height and getRealMetrics the full physical height;
            // their difference is what system bars take from the window.
            Display defaultDisplay = ((WindowManager) viewContext.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            int heightPixels = metrics.heightPixels;
            defaultDisplay.getRealMetrics(metrics);
            int realHeightPixels = metrics.heightPixels;
            Resources resources = viewContext.getResources();
            // Status and navigation bar heights come from the platform dimens looked up by name,
            // falling back to 0 when no such resource exists.
            int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
            Resources navigationResources = viewContext.getResources();
            int navigationBarId = navigationResources.getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = navigationBarId > 0 ? navigationResources.getDimensionPixelSize(navigationBarId) : 0;
            // Subtract the status bar unless the hidden height differs from the navigation bar
            int hiddenHeight = realHeightPixels - heightPixels;
            // For example heightPixels 2000, real height 2140 and a navigation bar of 140 give a
            // hidden height of 140, so a 60 px status bar is subtracted and usableHeight is 1940;
            // a hidden height of 300 leaves it at 2000.
            int usableHeight = hiddenHeight == 0 || hiddenHeight == navigationBarHeight ? heightPixels - statusBarHeight : heightPixels;
            // The Point is built only to read back its y, the usable height.
            this.contentHeight = new Point(widthPixels, usableHeight).y;
        }

        // With contentHeight 1940 and peek 232 the pointer container becomes 1708 px tall, keeping
        // the pointer centred above the sheet before the presenter reacts.
        layoutParams.height = this.contentHeight.intValue() - peekHeight;
        this.presenter.onMapPaddingChanged();
    }

    @Override
    public void collapseSlideUpMenu() {
        if (this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(4);
        }

    }

    @Override
    public void clearDepartureTime() {
        Fragment searchFragment = this.findSearchFragment();
        if (searchFragment != null) {
            BridjButton button = searchFragment.getView().findViewById(R.id.request_trip_leave_later_button);
            Context fragmentContext = searchFragment.getContext();
            // Resets the leave-later button label; when the form has no context the label is set
            // to null.
            button.setText(fragmentContext != null ? fragmentContext.getString(R.string.leave_later) : null);
        }

    }

    @Override
    public MapEventListener getMapSettings() {
        // Returns the same controller as getPresenter, seen through the MapEventListener type.
        return this.mapPresenter;
    }

    @Override
    public HereMapClient getHereMapClient() {
        return HereMapClient.getInstance();
    }

    @Override
    public SavedLocationRepository getSavedLocationsManager() {
        // The saved-location repository comes from the app-wide service locator, not from this
        // fragment.
        return AppServiceLocator.instance.getSavedLocations().getRepository();
    }

    @Override
    public AppPreferences getPreferences() {
        return AppPreferences.getInstance(this.context);
    }

    @Override
    public Context getHostContext() {
        return this.context;
    }

    @Override
    public ErrorLogger getLogger() {
        return ErrorLogger.INSTANCE;
    }

    @Override
    public GeocoderCache getLocationTracker() {
        return GeocoderCache.GEOCODER;
    }

    @Override
    public RouteFactory getAnalytics() {
        return this.locationState;
    }

    @Override
    public void refreshMarkers() {
        // refreshMarkers writes false to the review-prompt flag, and isMapReady reads the same
        // flag, defaulting to false when it was never written.
        AppPreferences prefs = AppPreferences.getInstance(this.getContext());
        prefs.edit().putBoolean("should_prompt_user_for_playstore_review", false).apply();
    }

    @Override
    public Boolean isMapReady() {
        AppPreferences prefs = AppPreferences.getInstance(this.getContext());
        return prefs.preferences.getBoolean("should_prompt_user_for_playstore_review", false);
    }


    /** The payment page closes and the drawer button shows again. */
    @Override
    public void closePaymentScreen() {
        // Pops only the top entry of the child back stack, then asks the home router to show its
        // no-connection state.
        this.getChildFragmentManager().popBackStack();
        this.homeRouter.showNoConnection();
    }

    @Override
    public void showRetryPrompt() {
        // GONE removes the pointer container from the layout, unlike the INVISIBLE states used for
        // other views here.
        m_mapPointerContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // The lookup uses the fragment manager that hosts this fragment and the tag
        // "find_trips_fragment"; the presenter handles back only while that fragment is visible,
        // not removing and not detached, and false is returned otherwise.
        Fragment fragment = (FindTripsFragment) this.getFragmentManager().findFragmentByTag("find_trips_fragment");
        if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached()) {
            handled = this.presenter.onBackPressed();
        }

        return handled;
    }

    @Override
    public DialogHelper createDialogHelper() {
        // Each call builds a new DialogHelper around the current activity.
        return new DialogHelper(this.getActivity());
    }

    @Override
    public void showInvalidTokenErrorDialog() {
        ErrorLogger.INSTANCE.log("FindTripsFragment", "showInvalidTokenErrorDialog()");
        // The invalid-token dialog goes to the fragment manager hosting this fragment, not to the
        // child manager.
        InvalidTokenFragment.showDialog(this.getFragmentManager());
    }
}
