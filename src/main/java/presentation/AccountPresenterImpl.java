package presentation;

import com.zalsalia.rider.account.AccountFragment;
import com.zalsalia.rider.network.RestClient;
import com.zalsalia.rider.network.SessionManager;
import com.zalsalia.torrens.R;

import errors.ExpiredTokenException;
import rx.Subscription;

/**
 * Deletes the rider's account on the server, then signs out so the host returns to the splash
 * screen; a refused token shows the invalid-token dialog, and any other failure an error dialog.
 */
public class AccountPresenterImpl implements AccountPresenter {
    public final AccountView view;
    public final AccountRouter router;
    public Subscription subscription;

    public AccountPresenterImpl(AccountView view, AccountRouter router) {
        this.view = view;
        this.router = router;
    }

    @Override
    public void deleteAccount() {
        subscription = RestClient.INSTANCE.deleteAccount()
                .andThen(SessionManager.signOut(((AccountFragment) view).requireContext()))
                .subscribe(() -> ((AccountFragment) view).homeRouter.showSplashScreen(), error -> {
                    if (error instanceof ExpiredTokenException) view.showInvalidToken();
                    else ((AccountFragment) view).deleteAccountController.showThrowableError(error, R.string.oops_something_went_wrong, null);
                });
    }

    @Override
    public void destroy() {
        if (subscription != null) subscription.unsubscribe();
    }
}
