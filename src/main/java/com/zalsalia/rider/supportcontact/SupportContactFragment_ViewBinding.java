/*
 * Finds the support screen's three views in an inflated layout, stores them in
 * SupportContactFragment's fields and routes the two button clicks to its handler methods. The
 * constructor does all the binding. unbind clears the fields and the click listeners, and throws
 * if it is called again. actionButtonView and cancelButtonView are kept so that unbind can detach
 * their listeners.
 */
package com.zalsalia.rider.supportcontact;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsalia.torrens.R;

public class SupportContactFragment_ViewBinding implements Unbinder {
    public SupportContactFragment target;

    public View actionButtonView;
    public View cancelButtonView;

    /**
     * findRequiredView fails when an id is missing from the layout, and castView fails when the
     * view has another type; the description strings name the field in that error.
     */
    public SupportContactFragment_ViewBinding(SupportContactFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.action_btn, "field 'm_actionButton' and method 'actionButtonPressed'");
        target.m_actionButton = Utils.castView(view, R.id.action_btn, "field 'm_actionButton'", Button.class);
        actionButtonView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
        // actionButtonPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.actionButtonPressed();
            }
        });

        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'm_cancelButton' and method 'cancelButtonPressed'");
        target.m_cancelButton = Utils.castView(view, R.id.cancel_btn, "field 'm_cancelButton'", ImageButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancelButtonPressed();
            }
        });

        view = Utils.findRequiredView(source, R.id.text_area, "field 'm_textArea'");
        target.m_textArea = Utils.castView(view, R.id.text_area, "field 'm_textArea'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SupportContactFragment target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_actionButton = null;
        target.m_cancelButton = null;
        target.m_textArea = null;

        // Removing the listeners stops clicks on a view that is still alive from reaching the
        // fragment after unbind.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
