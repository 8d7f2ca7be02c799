package app.survey;

/** The screen behind the cancellation survey, told when the survey goes away. */
public interface SurveyDismissListener {
    void onDismissRequested();
}
