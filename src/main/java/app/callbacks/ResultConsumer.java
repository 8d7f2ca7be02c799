package app.callbacks;

import com.zalsalia.rider.models.DateTimeInfo;

import java.util.List;

import datepicker.DateTimePresenterImpl;
import rx.functions.Action1;

/**
 * Hands the date picker the days it can offer, then the time to show selected. caseId tells which
 * consumer this is; the picker's days are case 1.
 */
public final class ResultConsumer implements Action1 {
    public final Object target;
    public final int caseId;

    public ResultConsumer(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void call(Object dates) {
        DateTimePresenterImpl presenter = (DateTimePresenterImpl) target;
        presenter.getMView().setDates((List<DateTimeInfo>) dates);
        presenter.getMView().setSelectedTime(presenter.getMViewModel().getSelectedDate());
    }
}
