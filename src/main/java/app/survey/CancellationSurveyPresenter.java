package app.survey;

import android.os.Bundle;

import com.zalsalia.rider.network.CancellationSurveyPayload;
import com.zalsalia.rider.network.RestClient;

import app.rider.support.ErrorLogger;
import app.trip.rx.ExpiredTokenRetry;
import mvp.BaseDialogView;
import mvp.BaseView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the rider's answer to the cancellation survey: the booking, the chosen reason's key and
 * the extra text. An expired session shows the invalid-token dialog.
 */
public class CancellationSurveyPresenter implements BaseDialogView {
    public final CancellationSurveyView view;
    public final BaseView tokenView;
    public Subscription submission;

    public CancellationSurveyPresenter(CancellationSurveyView view, BaseView tokenView) {
        this.view = view;
        this.tokenView = tokenView;
    }

    public void onSurveySubmitted(String targetId, String detail, String reasonKey) {
        ErrorLogger.INSTANCE.leaveBreadcrumb("CancellationSurveyPresenter", "onSurveySubmitted()");
        view.showLoading();
        stop();
        submission = RestClient.INSTANCE.sendServiceRequestCancellationSurvey(new CancellationSurveyPayload(targetId, reasonKey, detail))
                .subscribeOn(Schedulers.io())
                .compose(new ExpiredTokenRetry<>(this, tokenView, ErrorLogger.INSTANCE, AndroidSchedulers.mainThread()))
                .subscribe(response -> {
                    view.hideLoading();
                    view.showThanks();
                }, error -> {
                    view.hideLoading();
                    view.showSubmitError();
                });
    }

    @Override
    public void start() {
        // Nothing runs until the rider submits.
    }

    @Override
    public void stop() {
        if (submission != null) {
            submission.unsubscribe();
        }
    }

    @Override
    public void saveState(Bundle outState) {
        // An answer in flight is not kept across a restore.
    }
}
