/*
 * Fills PromoCodePageFragment's six widget fields from the inflated root by resource id, and
 * routes clicks on the action and cancel buttons through DebouncedClickListener to the fragment
 * handlers. unbind clears the fields and listeners and works only once.
 */
package com.zalsalia.rider.promo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.DebouncedClickListener;
import app.binding.ViewBindingUtils;

public class PromoCodePageFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null target marks the bindings as already released.
     */
    public PromoCodePageFragment target;

    /**
     * The button views are kept so that unbind can remove their click listeners after the fragment
     * fields are nulled.
     */
    public View actionButtonView;
    public View cancelButtonView;

    public PromoCodePageFragment_ViewBinding(final PromoCodePageFragment target, View source) {
        this.target = target;

        // findRequiredView reports the given field description when the id is missing from
        // fragment_setting_page_promo.
        target.m_promoCodeInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.promo_code_input, "field 'm_promoCodeInput'"), R.id.promo_code_input, "field 'm_promoCodeInput'", EditText.class);
        target.m_promoCodeLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.promo_code_label, "field 'm_promoCodeLabel'"), R.id.promo_code_label, "field 'm_promoCodeLabel'", TextView.class);
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.action_btn, "field 'm_actionButton' and method 'actionButtonPressed'");
        target.m_actionButton = ViewBindingUtils.castView(view, R.id.action_btn, "field 'm_actionButton'", Button.class);
        actionButtonView = view;
        // Action clicks reach actionButtonPressed only through DebouncedClickListener's
        // onDebouncedClick.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.actionButtonPressed();
            }
        });
        // Unlike the dialog binding, the cancel button is also stored as a fragment field, as an
        // ImageButton.
        view = ViewBindingUtils.findRequiredView(source, R.id.cancel_btn, "field 'm_cancelButton' and method 'cancelButtonPressed'");
        target.m_cancelButton = ViewBindingUtils.castView(view, R.id.cancel_btn, "field 'm_cancelButton'", ImageButton.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.cancelButtonPressed();
            }
        });
        // These two views are required, so the layout must contain them even though
        // setNavVisibility checks them for null. They are nulled again on unbind.
        target.m_textArea = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.text_area, "field 'm_textArea'"), R.id.text_area, "field 'm_textArea'", LinearLayout.class);
        target.m_paymentImage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.payment_image, "field 'm_paymentImage'"), R.id.payment_image, "field 'm_paymentImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        PromoCodePageFragment target = this.target;
        // The first call clears all six fields and both listeners. A repeat call throws
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.m_promoCodeInput = null;
            target.m_promoCodeLabel = null;
            target.m_actionButton = null;
            target.m_cancelButton = null;
            target.m_textArea = null;
            target.m_paymentImage = null;

            actionButtonView.setOnClickListener(null);
            actionButtonView = null;
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
