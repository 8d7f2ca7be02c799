package app.survey;

import com.zalsalia.rider.survey.SurveyFragment;

/** The survey the journey screen opens after the rider cancels a booking. */
public class CancellationSurveyFragment extends SurveyFragment {
    @Override
    public void initPresenter() {
        setPresenter(new CancellationSurveyPresenter(this, this));
    }
}
