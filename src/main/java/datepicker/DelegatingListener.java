/*
 * Serves as an Rx Action1, a Guava Function and a 3DS2 HTML-submit listener in one class, with
 * caseId choosing which behaviour each interface method runs and what the target is cast to. A
 * caseId paired with the wrong target type fails with ClassCastException when called.
 */
package datepicker;

import app.location.picker.LocationPickerPresenter;
import com.zalsalia.rider.models.HereMapsPlaces;
import com.zalsalia.rider.models.SavedLocation;
import com.zalsalia.rider.network.HereMapClient;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;

import rx.functions.Action1;
import com.google.common.base.Function;

public final class DelegatingListener implements Action1, Function, ThreeDS2WebViewClient.OnHtmlSubmitListener
{
    public final Object target;
    public final int caseId;

    public DelegatingListener(final Object target, final int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    public void call(final Object o) {
        switch (this.caseId) {
            // Any caseId other than 0 takes this branch; the saved location itself is not used,
            // only the keyboard is hidden and the empty state shown.
            default: {
                final LocationPickerPresenter locationPickerPresenter = (LocationPickerPresenter)this.target;
                final SavedLocation savedLocation = (SavedLocation)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)locationPickerPresenter, "this$0");
                locationPickerPresenter.view.hideKeyboard();
                locationPickerPresenter.view.showEmptyState();
                break;
            }
            case 0: {
                final DateTimePresenterImpl dateTimePresenterImpl = (DateTimePresenterImpl)this.target;
                final Throwable t = (Throwable)o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)dateTimePresenterImpl, "this$0");
                // Only the throwable's message is logged, not its stack trace.
                dateTimePresenterImpl.getLogger().logError(dateTimePresenterImpl.getTag(), "onError(): " + t.getMessage());
                break;
            }
        }
    }

    public Object apply(final Object o) {
        switch (this.caseId) {
            default: {
                // Matching ignores case: a target of "Main" keeps an address like "12 main st".
                final String s = (String)this.target;
                return ((SavedLocation)o).getAddress().toLowerCase().contains(s.toLowerCase());
            }
            case 2: {
                return HereMapClient.filterPlacesWithAddress((HereMapClient)this.target, (HereMapsPlaces)o);
            }
        }
    }

    public void onHtmlSubmit(final String s) {
        // Every submitted string is forwarded to the web view regardless of caseId.
        ChallengeZoneWebView.a((ChallengeZoneWebView)this.target, s);
    }
}
