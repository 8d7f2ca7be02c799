package app.survey;

/** The cancellation survey as its presenter drives it while an answer is sent. */
public interface CancellationSurveyView {
    void showLoading();

    void hideLoading();

    void showThanks();

    void showSubmitError();
}
