package loading;

import journey.JourneyPresenter;
import rx.Notification;
import rx.functions.Action1;

/** Reports a failure of the journey's route pipeline to the error log. */
public class LoadingStateHandler implements Action1<Notification> {

    public final JourneyPresenter presenter;

    public LoadingStateHandler(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void call(Notification notification) {
        if (notification.isOnError()) {
            presenter.logger.reportError("LoadingStateHandler", "route failed", notification.getThrowable());
        }
    }
}
