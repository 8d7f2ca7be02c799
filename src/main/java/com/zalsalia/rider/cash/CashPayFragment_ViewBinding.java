/*
 * Connects a CashPayFragment's layout to its fields and click handlers. ButterKnife.bind in the
 * fragment's onCreateView locates this class by name and calls its constructor. The constructor
 * looks up four required views by id and casts them into the fragment's fields. It also attaches
 * debounced click listeners to the action, cancel and FAQ views, and these listeners call the
 * matching fragment handlers. unbind reverses all of this, and each binding allows it only once.
 */
package com.zalsalia.rider.cash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class CashPayFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; setting it to null marks the binding as cleared.
     */
    public CashPayFragment target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    public View actionButtonView;
    public View cancelButtonView;
    public View faqView;

    @UiThread
    public CashPayFragment_ViewBinding(final CashPayFragment target, View source)
    {
        this.target = target;

        View view;
        // The view found here becomes both the field value and the click source, so the field and
        // the listener always refer to one widget.
        view = ViewBindingUtils.findRequiredView(source, R.id.action_btn, "field 'm_actionButton' and method 'actionButtonPressed'");
        target.m_actionButton = ViewBindingUtils.castView(view, R.id.action_btn, "field 'm_actionButton'", Button.class);
        actionButtonView = view;
        // Clicks reach actionButtonPressed through onDebouncedClick rather than directly through
        // onClick.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.actionButtonPressed();
            }
        });
        view = ViewBindingUtils.findRequiredView(source, R.id.cancel_btn, "field 'm_cancelButton' and method 'cancelButtonPressed'");
        target.m_cancelButton = ViewBindingUtils.castView(view, R.id.cancel_btn, "field 'm_cancelButton'", ImageButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.cancelButtonPressed();
            }
        });
        // The text area is bound only as a field, with no click listener, so unbind has no
        // listener to remove from it.
        target.m_textArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source,R.id.text_area
                , "field 'm_textArea'")
                , R.id.text_area, "field 'm_textArea'" , LinearLayout.class);
        view = ViewBindingUtils.findRequiredView(source, R.id.txtFAQ, "field 'm_faqDesc' and method 'actionShowFAQ'");
        target.m_faqDesc = ViewBindingUtils.castView(view, R.id.txtFAQ, "field 'm_faqDesc'", TextView.class);
        faqView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.actionShowFAQ();
            }
        });
    }

    @Override
    public void unbind()
    {
        final CashPayFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException, because the
        // first call cleared target before anything else.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.m_actionButton = null;
        target.m_cancelButton = null;
        target.m_textArea = null;
        target.m_faqDesc = null;

        // Removing the listeners keeps clicks on these views from reaching the fragment after its
        // view fields are cleared.
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        faqView.setOnClickListener(null);
        faqView = null;
    }
}
