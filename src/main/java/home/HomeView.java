package home;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.creditCard.CreditCard;

import java.util.Map;

/**
 * Screen operations driven by HomePresenter. showSplashScreen is the fallback whenever start()
 * cannot proceed to the home screen.
 */
public interface HomeView
{
    void showSplashScreen();

    void showNoConnection();

    void showHomeScreen();

    void showMap();

    void hideMap();

    void showTripHistory();

    void showTripDetails(Map<String, Object> tripBundle);

    void showRideSummary(Map<String, Object> tripBundle);

    void showRatingPrompt();

    void hideNavigation();

    void showFeedbackRequest(Journey trip);

    void showJourneyDetails(Journey journey);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showCreditCard(CreditCard card);

    void showAddCard();

    void showServiceAreaError();
}
