/*
 * Picks a Gson TypeAdapter for each of the app's model, request and distance-matrix types. Gson
 * calls create with a requested type. The method tests the raw class against a fixed chain of base
 * types and returns a newly built adapter for the first base the class is assignable to. If
 * nothing matches it returns null, so Gson can try its other factories. Every adapter receives the
 * same Gson instance and uses it to look up adapters for its own fields, so when this factory is
 * registered on that Gson, nested models such as a Passenger inside a request resolve back through
 * this same chain.
 */
package com.zalsalia.rider.network;

import com.zalsalia.rider.autocomplete.AutocompletePlaceBase;
import com.zalsalia.rider.autocomplete.AutoValue_AutocompletePlace;
import com.zalsalia.rider.distancematrix.models.AutoValue_DistanceMatrix;
import com.zalsalia.rider.distancematrix.models.AutoValue_DistanceMatrixRow;
import com.zalsalia.rider.distancematrix.models.AutoValueDistanceMatrixElement;
import com.zalsalia.rider.distancematrix.models.Distance;
import com.zalsalia.rider.distancematrix.models.DistanceImpl;
import com.zalsalia.rider.distancematrix.models.DistanceMatrixElement;
import com.zalsalia.rider.distancematrix.models.DistanceMatrixResponse;
import com.zalsalia.rider.distancematrix.models.DistanceMatrixRow;
import com.zalsalia.rider.distancematrix.models.Duration;
import com.zalsalia.rider.distancematrix.models.TextValue;
import com.zalsalia.rider.models.$AutoValue_ArrivalWindow;
import com.zalsalia.rider.models.$AutoValue_Booking;
import com.zalsalia.rider.models.$AutoValue_Driver;
import com.zalsalia.rider.models.$AutoValue_DurationBounds;
import com.zalsalia.rider.models.$AutoValue_DynamicServiceAreaBoundary;
import com.zalsalia.rider.models.$AutoValue_DynamicServiceAreaZone;
import com.zalsalia.rider.models.$AutoValue_Image;
import com.zalsalia.rider.models.$AutoValue_Journey;
import com.zalsalia.rider.models.$AutoValue_JourneyAddress;
import com.zalsalia.rider.models.$AutoValue_JourneyLeg;
import com.zalsalia.rider.models.$AutoValue_JourneyPass;
import com.zalsalia.rider.models.$AutoValue_JourneyProperty;
import com.zalsalia.rider.models.$AutoValue_JourneyStage;
import com.zalsalia.rider.models.$AutoValue_JourneyStop;
import com.zalsalia.rider.models.$AutoValue_JourneyTimeZone;
import com.zalsalia.rider.models.$AutoValue_Links;
import com.zalsalia.rider.models.$AutoValue_OfferingPrice;
import com.zalsalia.rider.models.$AutoValue_Passenger;
import com.zalsalia.rider.models.$AutoValue_Price;
import com.zalsalia.rider.models.$AutoValue_SavedLocation;
import com.zalsalia.rider.models.$AutoValue_ServiceLocation;
import com.zalsalia.rider.models.$AutoValue_ServiceOfferingSearches;
import com.zalsalia.rider.models.$AutoValue_ServiceOfferings;
import com.zalsalia.rider.models.$AutoValue_ServiceRequests;
import com.zalsalia.rider.models.$AutoValue_ServiceWindow;
import com.zalsalia.rider.models.$AutoValue_ServiceWindows;
import com.zalsalia.rider.models.$AutoValue_Status;
import com.zalsalia.rider.models.$AutoValue_StopLocation;
import com.zalsalia.rider.models.$AutoValue_TravelRule;
import com.zalsalia.rider.models.$AutoValue_TripAddress;
import com.zalsalia.rider.models.$AutoValue_TripAlert;
import com.zalsalia.rider.models.$AutoValue_TripStops;
import com.zalsalia.rider.models.$AutoValue_User;
import com.zalsalia.rider.models.$AutoValue_User_Features;
import com.zalsalia.rider.models.$AutoValue_Vehicle;
import com.zalsalia.rider.models.$AutoValue_VehicleLocation;
import com.zalsalia.rider.models.ArrivalWindow;
import com.zalsalia.rider.models.Booking;
import com.zalsalia.rider.models.Driver;
import com.zalsalia.rider.models.DurationBounds;
import com.zalsalia.rider.models.DynamicServiceAreaBoundary;
import com.zalsalia.rider.models.DynamicServiceAreaZone;
import com.zalsalia.rider.models.Image;
import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.JourneyAddress;
import com.zalsalia.rider.models.JourneyLeg;
import com.zalsalia.rider.models.JourneyPass;
import com.zalsalia.rider.models.JourneyProperty;
import com.zalsalia.rider.models.JourneyStage;
import com.zalsalia.rider.models.JourneyStop;
import com.zalsalia.rider.models.JourneyTimeZone;
import com.zalsalia.rider.models.Links;
import com.zalsalia.rider.models.OfferingPrice;
import com.zalsalia.rider.models.Passenger;
import com.zalsalia.rider.models.Price;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.models.ServiceLocation;
import com.zalsalia.rider.models.ServiceOfferingSearches;
import com.zalsalia.rider.models.ServiceOfferings;
import com.zalsalia.rider.models.ServiceRequests;
import com.zalsalia.rider.models.ServiceWindow;
import com.zalsalia.rider.models.ServiceWindows;
import com.zalsalia.rider.models.Status;
import com.zalsalia.rider.models.StopLocation;
import com.zalsalia.rider.models.TravelRule;
import com.zalsalia.rider.models.TripAddress;
import com.zalsalia.rider.models.TripAlert;
import com.zalsalia.rider.models.TripStops;
import com.zalsalia.rider.models.User;
import com.zalsalia.rider.models.Vehicle;
import com.zalsalia.rider.models.VehicleLocation;
import com.zalsalia.rider.savedlocations.GsonSavedLocationPayload;
import com.zalsalia.rider.savedlocations.SavedLocationPayload;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The class-wide suppression covers the unchecked cast to TypeAdapter<T> on each return. The
 * compiler cannot check that cast, because each adapter is typed to a base model or to its own
 * generated class rather than to T. Only the preceding isAssignableFrom test links the two.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AutoValueGson_BridjTypeAdapterFactory extends BridjTypeAdapterFactory {
  // Gson calls this for a type it has not resolved yet and caches what it gets back, so an adapter
  // built here is normally reused for later requests of the same type. A maintainer adding a model
  // must add a branch here, or the type falls through to the null at the end.
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is tested. A request for List<Price> arrives here as List and matches
    // no branch, so Gson's built-in collection factory handles the list and then asks for the
    // Price element type separately, which does land in the Price branch.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom accepts the base type itself and any subtype, so a request for a concrete
    // implementation class gets the same adapter as its base. Checks run top to bottom and the
    // first match returns at once. A class extending two listed bases would therefore get the
    // adapter of whichever comes first, which makes the order of these branches meaningful.
    if (AutocompletePlaceBase.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_AutocompletePlace.AutocompletePlaceTypeAdapter(gson);
    }
    // The five branches from ApiErrorResponse through ServiceRequestsPayload do not construct a
    // nested adapter here. They ask the type's own static typeAdapter method, passing the shared
    // Gson.
    if (ApiErrorResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ApiErrorResponse.typeAdapter(gson);
    }
    if (ServiceOfferingsRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceOfferingsRequest.typeAdapter(gson);
    }
    if (PaymentMethodPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentMethodPayload.typeAdapter(gson);
    }
    if (ServiceOfferingSearchesRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceOfferingSearchesRequest.typeAdapter(gson);
    }
    if (ServiceRequestsPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ServiceRequestsPayload.typeAdapter(gson);
    }
    // VehicleLocation is the only branch whose adapter is layered. The generated adapter is built
    // first and handed to VehicleLocation's own adapter class, and that outer object is what Gson
    // receives. The static field read happens before either adapter is constructed.
    if (VehicleLocation.class.isAssignableFrom(rawType)) {
      // reading the static field makes sure VehicleLocation is initialized
      VehicleLocation vehicleLocationDefault = VehicleLocation.EMPTY;
      // The inner generated adapter is built with the same Gson, so any field adapters it looks up
      // still pass through the registered factories. The outer adapter gets it only as a
      // constructor argument.
      return (TypeAdapter<T>) new VehicleLocation.VehicleLocationAdapter(
              new $AutoValue_VehicleLocation.VehicleLocationTypeAdapter(gson));
    }
    // From here most branches construct the adapter nested in the matching $AutoValue_ class
    // directly. The nested class names vary between GsonTypeAdapter, a type-specific name such as
    // JourneyPassTypeAdapter or ImageGsonTypeAdapter, and ArrivalWindowGsonAdapter, so a new
    // branch must use the name that actually exists.
    if (JourneyPass.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyPass.JourneyPassTypeAdapter(gson);
    }
    if (OfferingPrice.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_OfferingPrice.OfferingPriceTypeAdapter(gson);
    }
    if (DynamicServiceAreaZone.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_DynamicServiceAreaZone.DynamicServiceAreaZoneGsonTypeAdapter(gson);
    }
    if (SavedLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_SavedLocation.SavedLocationTypeAdapter(gson);
    }
    if (Status.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Status.StatusTypeAdapter(gson);
    }
    if (Image.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Image.ImageGsonTypeAdapter(gson);
    }
    if (JourneyLeg.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyLeg.GsonTypeAdapter(gson);
    }
    if (ServiceLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceLocation.GsonTypeAdapter(gson);
    }
    if (DynamicServiceAreaBoundary.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_DynamicServiceAreaBoundary.GsonTypeAdapter(gson);
    }
    if (JourneyTimeZone.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyTimeZone.JourneyTimeZoneTypeAdapter(gson);
    }
    if (TravelRule.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_TravelRule.GsonTypeAdapter(gson);
    }
    if (Booking.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Booking.GsonTypeAdapter(gson);
    }
    if (JourneyStop.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyStop.JourneyStopTypeAdapter(gson);
    }
    if (Price.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Price.PriceTypeAdapter(gson);
    }
    if (Driver.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Driver.GsonTypeAdapter(gson);
    }
    if (Journey.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Journey.GsonTypeAdapter(gson);
    }
    if (ServiceWindows.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceWindows.GsonTypeAdapter(gson);
    }
    if (User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_User.UserTypeAdapter(gson);
    }
    // User.Features has its own adapter under $AutoValue_User_Features, separate from the User
    // adapter. Because it is tested after User, a Features request only reaches this branch if
    // Features is not assignable to User.
    if (User.Features.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_User_Features.UserFeaturesTypeAdapter(gson);
    }
    if (StopLocation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_StopLocation.GsonTypeAdapter(gson);
    }
    if (DurationBounds.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_DurationBounds.GsonTypeAdapter(gson);
    }
    if (JourneyProperty.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyProperty.JourneyPropertyTypeAdapter(gson);
    }
    if (TripAlert.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_TripAlert.TripAlertTypeAdapter(gson);
    }
    if (JourneyAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyAddress.JourneyAddressGsonTypeAdapter(gson);
    }
    if (ServiceWindow.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceWindow.ServiceWindowTypeAdapter(gson);
    }
    if (ServiceOfferingSearches.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceOfferingSearches.GsonTypeAdapter(gson);
    }
    if (Links.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Links.LinksTypeAdapter(gson);
    }
    if (TripAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_TripAddress.GsonTypeAdapter(gson);
    }
    if (ServiceRequests.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceRequests.ServiceRequestsTypeAdapter(gson);
    }
    if (TripStops.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_TripStops.TripStopsTypeAdapter(gson);
    }
    if (Vehicle.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Vehicle.VehicleTypeAdapter(gson);
    }
    if (ArrivalWindow.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ArrivalWindow.ArrivalWindowGsonAdapter(gson);
    }
    if (Passenger.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_Passenger.PassengerTypeAdapter(gson);
    }
    if (JourneyStage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_JourneyStage.GsonTypeAdapter(gson);
    }
    if (ServiceOfferings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new $AutoValue_ServiceOfferings.GsonTypeAdapter(gson);
    }
    // SavedLocationPayload's adapter comes from GsonSavedLocationPayload in the savedlocations
    // package, not from an $AutoValue_ class.
    if (SavedLocationPayload.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new GsonSavedLocationPayload.GsonSavedLocationPayloadTypeAdapter(gson);
    }
    // The remaining branches cover the distance-matrix models, where the adapter's enclosing class
    // differs from the requested type. Duration is served by the adapter nested in TextValue, and
    // DistanceMatrixResponse by the one in AutoValue_DistanceMatrix.
    if (Duration.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new TextValue.TextValueTypeAdapter(gson);
    }
    if (DistanceMatrixResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_DistanceMatrix.GsonTypeAdapter(gson);
    }
    // Distance uses the adapter in DistanceImpl, and DistanceMatrixElement uses the one in
    // AutoValueDistanceMatrixElement.
    if (Distance.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new DistanceImpl.DistanceGsonTypeAdapter(gson);
    }
    if (DistanceMatrixElement.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValueDistanceMatrixElement.AutoValueDistanceMatrixElementTypeAdapter(gson);
    }
    if (DistanceMatrixRow.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_DistanceMatrixRow.GsonTypeAdapter(gson);
    }
    // Null is Gson's signal that this factory does not handle the type. Lookup then continues with
    // the other factories registered on that Gson.
    return null;
  }
}
