/*
 * Fills PromoCodeFragment's widget fields from the inflated root by resource id, and routes clicks
 * on the action and cancel buttons through DebouncedClickListener to the fragment's handlers.
 * unbind reverses all of it once.
 */
package com.zalsalia.rider.promo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class PromoCodeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what makes a second unbind fail.
     */
    public PromoCodeFragment target;

    /**
     * The button views are kept so that unbind can remove their click listeners.
     */
    public View actionButtonView;
    public View cancelButtonView;

    public PromoCodeFragment_ViewBinding(final PromoCodeFragment target, View source) {
        this.target = target;

        // findRequiredView takes a description string used when the id is missing from the layout,
        // so every view bound here must exist in fragment_promo_code.
        target.m_promoCodeInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.promo_code_input, "field 'm_promoCodeInput'"), R.id.promo_code_input, "field 'm_promoCodeInput'", EditText.class);
        target.m_promoCodeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.promo_code_label, "field 'm_promoCodeLabel'"), R.id.promo_code_label, "field 'm_promoCodeLabel'", TextView.class);
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.action_btn, "field 'm_actionButton' and method 'actionButtonPressed'");
        target.m_actionButton = ViewBindingUtils.castView(view, R.id.action_btn, "field 'm_actionButton'", Button.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.actionButtonPressed();
            }
        });
        // The cancel button gets a click listener only; the fragment has no field for it.
        view = ViewBindingUtils.findRequiredView(source, R.id.cancel_btn, "method 'cancelButtonPressed'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.cancelButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        PromoCodeFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target != null) {
            this.target = null;
            target.m_promoCodeInput = null;
            target.m_promoCodeLabel = null;
            target.m_actionButton = null;

            actionButtonView.setOnClickListener(null);
            actionButtonView = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
