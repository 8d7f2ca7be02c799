/*
 * Connects TripFeedbackDialogFragment's view fields and click handlers to an inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id, stores it in the fragment, and
 * wires the submit and close buttons to onClickRateTripButton and onClickCloseRateButton through
 * debouncing listeners. The two button views are kept so that their listeners can be removed
 * later.
 */
package com.zalsalia.rider.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalia.torrens.R;

public class TripFeedbackDialogFragment_ViewBinding implements Unbinder {
    public TripFeedbackDialogFragment target;
    public View rateTripButtonView;
    public View closeButtonView;

    public TripFeedbackDialogFragment_ViewBinding(final TripFeedbackDialogFragment target, View source) {
        this.target = target;
        // Each lookup is a required one, so a layout that lacks any of these ids fails here, with
        // the quoted field name in the message.
        target.m_tripDateLabel = Utils.findRequiredViewAsType(source, R.id.trip_feedback_date_label, "field 'm_tripDateLabel'", TextView.class);
        target.m_tripRouteLabel = Utils.findRequiredViewAsType(source, R.id.trip_feedback_route_label, "field 'm_tripRouteLabel'", TextView.class);
        target.m_tripCommentsInput = Utils.findRequiredViewAsType(source, R.id.trip_feedback_comments_edit_text, "field 'm_tripCommentsInput'", EditText.class);
        target.m_tripRatingBar = Utils.findRequiredViewAsType(source, R.id.trip_feedback_rating_bar, "field 'm_tripRatingBar'", AppCompatRatingBar.class);
        View view = Utils.findRequiredView(source, R.id.trip_feedback_submit_button, "field 'm_rateTripButton' and method 'onClickRateTripButton'");
        target.m_rateTripButton = Utils.castView(view, R.id.trip_feedback_submit_button, "field 'm_rateTripButton'", Button.class);
        rateTripButtonView = view;
        // The debouncing listener keeps a rapid double tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRateTripButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "field 'm_closeButton' and method 'onClickCloseRateButton'");
        target.m_closeButton = Utils.castView(view, R.id.close_button, "field 'm_closeButton'", AppCompatImageButton.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickCloseRateButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind finds null and throws
        // IllegalStateException. The fragment's view fields and both click listeners are dropped
        // so that the views can be released.
        TripFeedbackDialogFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.m_tripDateLabel = null;
            target.m_tripRouteLabel = null;
            target.m_tripCommentsInput = null;
            target.m_tripRatingBar = null;
            target.m_rateTripButton = null;
            target.m_closeButton = null;
            rateTripButtonView.setOnClickListener(null);
            rateTripButtonView = null;
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
