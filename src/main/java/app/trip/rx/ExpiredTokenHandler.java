/*
 * Reacts to an expired token by recording a breadcrumb, calling stop() on the host's tokenProvider
 * and then showing the authenticator's invalid-token dialog.
 */
package app.trip.rx;

public class ExpiredTokenHandler implements rx.functions.Action1<Throwable> {
    public final ExpiredTokenRetry host;

    public ExpiredTokenHandler(ExpiredTokenRetry host) {
        this.host = host;
    }

    @Override
    public void call(Throwable throwable) {
        host.logger.leaveBreadcrumb("k", "Expired Token Detected");
        host.tokenProvider.stop();
        host.authenticator.showInvalidTokenErrorDialog();
    }
}
