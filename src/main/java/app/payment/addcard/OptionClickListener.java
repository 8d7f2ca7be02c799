package app.payment.addcard;

import android.view.View;

import datepicker.DateTimePickerFragment;

/**
 * Click listener the date picker gives its "depart at" button (case 1): the picked time becomes
 * a departure time and the depart and arrive buttons are redrawn.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseId;

    public OptionClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        DateTimePickerFragment fragment = (DateTimePickerFragment) target;
        fragment.mViewModel.setDeparture(true);
        fragment.updateDepartArriveButtons(true);
    }
}
