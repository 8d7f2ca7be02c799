/*
 * Page changes the home presenter asks of its view, from splash and map to account, card, support
 * and feedback pages; some take the journey, card or config map they display.
 */
package home;

import com.zalsalia.rider.models.Journey;
import com.zalsalia.rider.models.creditCard.CreditCard;

import java.util.Map;

public interface HomeView
{
    void showSplashScreen();

    void showNoConnection();

    void showPassesList();

    void showMap();

    void showDeveloperSettings();

    void goBack();

    void showFaqs(Map<String, Object> config);

    void showConversation(Map<String, Object> config);

    void showShareReferral();

    void hideNavigation();

    void showFeedbackRequest(Journey trip);

    void showJourneyDetails(Journey journey);

    void showPrivacy();

    void showAccount();

    void showCreditCard(CreditCard card);

    void showAddCard();

    void showChangePasswordScreen();
}
