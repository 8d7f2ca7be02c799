/*
 * Finds the survey screen's seven views in an inflated layout and assigns each one to the matching
 * SurveyFragment field, failing if an id is missing or the widget has another type. No click
 * listeners are attached, so unbind only clears the fields. A binding can be unbound once; a
 * second unbind throws IllegalStateException.
 */
package com.zalsalia.rider.survey;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsalia.torrens.R;
import com.google.android.material.chip.ChipGroup;

public class SurveyFragment_ViewBinding implements Unbinder {
    public SurveyFragment target;

    /**
     * Every lookup is required: a missing id or a view of another class stops the bind at that
     * step, and the fields assigned before it stay set.
     */
    public SurveyFragment_ViewBinding(SurveyFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.survey_title, "field 'surveyTitleTextView'");
        target.surveyTitleTextView = Utils.castView(view, R.id.survey_title, "field 'surveyTitleTextView'", TextView.class);

        view = Utils.findRequiredView(source, R.id.survey_message, "field 'surveyMessageTextView'");
        target.surveyMessageTextView = Utils.castView(view, R.id.survey_message, "field 'surveyMessageTextView'", TextView.class);

        // The option group is cast to a Material ChipGroup, so the cast fails if the layout has a
        // plain ViewGroup at that id.
        view = Utils.findRequiredView(source, R.id.survey_option_group, "field 'surveyOptionGroup'");
        target.surveyOptionGroup = Utils.castView(view, R.id.survey_option_group, "field 'surveyOptionGroup'", ChipGroup.class);

        view = Utils.findRequiredView(source, R.id.survey_detail_message_limit, "field 'messageLimitTextView'");
        target.messageLimitTextView = Utils.castView(view, R.id.survey_detail_message_limit, "field 'messageLimitTextView'", TextView.class);

        // The view with id survey_detail_message_edit_text is stored in
        // cancellationDetailEditText.
        view = Utils.findRequiredView(source, R.id.survey_detail_message_edit_text, "field 'cancellationDetailEditText'");
        target.cancellationDetailEditText = Utils.castView(view, R.id.survey_detail_message_edit_text, "field 'cancellationDetailEditText'", EditText.class);

        view = Utils.findRequiredView(source, R.id.survey_close_button, "field 'closeButton'");
        target.closeButton = Utils.castView(view, R.id.survey_close_button, "field 'closeButton'", ImageButton.class);

        view = Utils.findRequiredView(source, R.id.survey_submit_button, "field 'submitButton'");
        target.submitButton = Utils.castView(view, R.id.survey_submit_button, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        SurveyFragment target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null until a new binding is made, so
        // fragment code that reads them after unbind must check for null.
        target.surveyTitleTextView = null;
        target.surveyMessageTextView = null;
        target.surveyOptionGroup = null;
        target.messageLimitTextView = null;
        target.cancellationDetailEditText = null;
        target.closeButton = null;
        target.submitButton = null;
    }
}
