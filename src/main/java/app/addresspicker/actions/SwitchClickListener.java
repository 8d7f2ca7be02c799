/*
 * One click listener class serves three unrelated targets, chosen by kind. Kind 0 passes a
 * category to a Kotlin function, 1 routes to the challenge screen's button handler, and any other
 * value goes to the payment-method list's item handler.
 */
package app.addresspicker.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.rider.addresspicker.AddressPickerItem;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.AddPaymentMethodListAdapter;

import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    /**
     * owner and argument are untyped, so their runtime classes must match kind; a mismatch
     * surfaces as a ClassCastException only when the view is clicked.
     */
    public SwitchClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final Function1 toggleListener = (Function1) owner;
                final AddressPickerItem.Category category = (AddressPickerItem.Category) argument;
                toggleListener.invoke(category);
                return;
            case 1:
                ChallengeActivity.onButtonClick((ThreeDS2Button) owner, (ChallengeActivity) argument, view);
                return;
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
                AddPaymentMethodListAdapter.onItemClick((AddPaymentMethodListAdapter) owner, (RecyclerView.ViewHolder) argument, view);
                return;
        }
    }
}
