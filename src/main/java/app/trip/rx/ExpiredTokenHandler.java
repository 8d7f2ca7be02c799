package app.trip.rx;

public class ExpiredTokenHandler implements lo.b_2<Throwable> {
    public final ExpiredTokenRetry host;

    public ExpiredTokenHandler(ExpiredTokenRetry host) {
        this.host = host;
    }

    @Override
    public void call(Throwable throwable) {
        int retries = ExpiredTokenRetry.DEFAULT_RETRIES;
        // The breadcrumb is left first, so it is recorded even if stop() or forceLogin() throws.
        host.logger.leaveBreadcrumb("k", "Expired Token Detected");
        host.tokenProvider.stop();
        host.authenticator.forceLogin();
    }
}
