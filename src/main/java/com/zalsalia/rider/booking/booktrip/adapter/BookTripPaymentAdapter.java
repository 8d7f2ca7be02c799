/*
 * Lists the rider's payment methods in a RecyclerView, with an optional concession row after them.
 * The constructor copies the given list. getItemCount adds one row when hasConcession is set.
 * onBindViewHolder maps each position either to a payment entry, whose icon, text and colour come
 * from three switch helpers, or to the concession row. A click on a payment row passes its method
 * to the host fragment's presenter. A click on the concession row prepares cash payment and opens
 * a promo code page built from the host's view model.
 */
package com.zalsalia.rider.booking.booktrip.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import booking.BookingCallbacks;

import com.zalsalia.rider.booking.booktrip.BookTripFragment;
import com.zalsalia.rider.models.PaymentSelection;
import com.zalsalia.rider.promo.PromoCodePageFragment;
import com.zalsalia.torrens.R;
import com.google.android.play.core.assetpacks.f0_2;

import app.rider.support.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BookTripPaymentAdapter extends RecyclerView.Adapter {

    /**
     * Clicks cast this to BookTripFragment to reach its presenter, bookingListener and viewModel.
     */
    public BookingCallbacks host;
    /**
     * The adapter's own ArrayList, so adding to or removing from the caller's list does not change
     * these rows. Position i below size() shows payments.get(i).
     */
    public List<PaymentSelection> payments;
    /**
     * When true, one extra row sits at index payments.size(), after every payment row.
     */
    public boolean hasConcession;

    /**
     * A null allPaymentList makes addAll throw NullPointerException.
     */
    public BookTripPaymentAdapter(BookingCallbacks host, List<PaymentSelection> allPaymentList, boolean hasConcession) {
        this.payments = new ArrayList<>();
        this.host = host;
        this.hasConcession = hasConcession;
        this.payments.addAll(allPaymentList);
    }

    @Override
    public int getItemCount() {
        // Example: 3 payments with hasConcession true gives 4 rows, where positions 0 to 2 are
        // payments and position 3 is the concession row.
        int count = payments.size();
        if (this.hasConcession) {
            // Add 1 since the concession item is always the last item on the list
            count++;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns PaymentItemViewHolder, so this cast holds for every
        // holder this adapter creates.
        PaymentItemViewHolder myHolder = (PaymentItemViewHolder) holder;

        if (myHolder != null) {
            Context context = myHolder.itemView.getContext();

            // Same split of positions as in onClick: below size() is a payment row, and exactly
            // size() is the concession row when enabled.
            if (position < payments.size()) {
                PaymentSelection model = payments.get(position);

                // Icon and colour depend on both paymentMethod and the selected flag, while the
                // text depends on the method and, for cards, the label.
                myHolder.m_imgPayment.setImageResource(getPaymentMethodImage(model));
                myHolder.m_payment.setText(getPaymentMethodText(context, model));
                myHolder.m_payment.setTextColor(getPaymentMethodColor(context.getResources(), model));

                myHolder.itemView.setTag(model);
            } else if (this.hasConcession && position == payments.size()) {
                // The icon, text, text colour and tag are all set here, so a recycled holder
                // keeps nothing from the payment row it last showed.
                myHolder.m_imgPayment.setImageResource(R.drawable.ic_promocodeoff);
                myHolder.m_payment.setText(context.getString(R.string.concession));
                myHolder.m_payment.setTextColor(context.getResources().getColor(R.color.senary_white));

                myHolder.itemView.setTag(null);
            }
        }
    }

    /**
     * Inner rather than static so that onClick can read the enclosing adapter's payments,
     * hasConcession and host.
     */
    public class PaymentItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_payment)
        public ImageView m_imgPayment = null;
        @BindView(R.id.txtPayment)
        public TextView m_payment = null;

        public PaymentItemViewHolder(View itemView) {
            super(itemView);
            // Fields are bound before the click listener is set, and one listener instance (the
            // holder itself) serves each row.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when the holder has no adapter position (NO_POSITION), for
            // example while its row is being removed or rebound.
            int position = this.getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {
                if (position < payments.size()) {
                    PaymentSelection payment = payments.get(position);

                    // A null list entry gives no callback here.
                    if (payment != null) {
                        ((BookTripFragment) host).presenter.showPaymentMethodSelected(payment.paymentMethod);
                    }
                } else if (hasConcession && position == payments.size()) {
                    // Both click branches require host to be a BookTripFragment; any other
                    // BookingCallbacks fails the cast with ClassCastException.
                    BookTripFragment fragment = ((BookTripFragment) host);

                    // Cash payment is prepared before the promo code page is built and shown.
                    fragment.bookingListener.prepareCashPayment();

                    // Show "Promo code" page
                    String url = fragment.viewModel.selectedOffering.getSelf();
                    long timestamp = fragment.viewModel.offeringTimestamp();
                    String promoCode = fragment.viewModel.label;
                    int numPax = fragment.viewModel.passengers().size();

                    final PromoCodePageFragment promoCodePageFragment = new PromoCodePageFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("promo_code_page_fragment.offering_url_arg", url);
                    // The offering timestamp is stored under the offering_id_arg key.
                    bundle.putLong("promo_code_page_fragment.offering_id_arg", timestamp);
                    bundle.putString("promo_code_page_fragment.promo_code_arg", promoCode);
                    // A null or empty label gives false, and any other label gives true.
                    bundle.putBoolean("promo_code_page_fragment.is_promo_code_applied", !TextUtils.isEmpty(promoCode));
                    bundle.putInt("promo_code_page_fragment.num_pax_arg", numPax);

                    promoCodePageFragment.setArguments(bundle);

                    // The booking listener displays the new page. This adapter keeps no reference
                    // to it.
                    fragment.bookingListener.showMainFragment(promoCodePageFragment);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent only
        // supplies layout params.
        View cView = layoutInflater.inflate(R.layout.item_booking_payment_list, parent, false);
        return new PaymentItemViewHolder(cView);
    }

    /**
     * Example: a CARD with label "1234" formats booking_cc_last_four_digits with "1234", and a
     * CARD with a null or empty label gives the plain card string. A method outside the five cases
     * logs an error and returns the literal text. A null paymentMethod makes the switch throw
     * NullPointerException.
     */
    private String getPaymentMethodText(Context context, PaymentSelection model) {
        switch (model.paymentMethod) {
            case CASH:
                return context.getString(R.string.cash);
            case CARD:
                if (!TextUtils.isEmpty(model.label)) {
                    return context.getString(R.string.booking_cc_last_four_digits, model.label);
                } else {
                    return context.getString(R.string.card);
                }
            case MYKI:
                return context.getString(R.string.myki);
            case METROCARD:
                return context.getString(R.string.metroCard);
            case TRANSPORT_CONNECT:
                return context.getString(R.string.transportconnect);
            default:
                ErrorLogger.INSTANCE.logError("BookTripPaymentAdapter", "No Payment method defined");
                return "Not Defined";
        }
    }

    /**
     * Every unselected method gets senary_white, the same colour the concession row uses, while a
     * selected method gets its own colour. Example: a selected MYKI gets R.color.myki.
     */
    private int getPaymentMethodColor(Resources resources, PaymentSelection model) {
        switch (model.paymentMethod) {
            case CASH:
                if (model.selected) {
                    return resources.getColor(R.color.quaternary_theme);
                } else {
                    return resources.getColor(R.color.senary_white);
                }
            case CARD:
                if (model.selected) {
                    return resources.getColor(R.color.quinary_theme);
                } else {
                    return resources.getColor(R.color.senary_white);
                }
            case MYKI:
                if (model.selected) {
                    return resources.getColor(R.color.myki);
                } else {
                    return resources.getColor(R.color.senary_white);
                }
            case METROCARD:
                if (model.selected) {
                    return resources.getColor(R.color.metro_card);
                } else {
                    return resources.getColor(R.color.senary_white);
                }
            case TRANSPORT_CONNECT:
                if (model.selected) {
                    return resources.getColor(R.color.transport_connect);
                } else {
                    return resources.getColor(R.color.senary_white);
                }
            default:
                ErrorLogger.INSTANCE.logError("BookTripPaymentAdapter", "No Payment method defined");
                return resources.getColor(-1);
        }
    }

    /**
     * Each method has an active and an off drawable, chosen by model.selected. Example: an
     * unselected CASH gives ic_cashoff.
     */
    private int getPaymentMethodImage(PaymentSelection model) {
        switch (model.paymentMethod) {
            case CASH:
                if (model.selected) {
                    return R.drawable.ic_cashactive;
                } else {
                    return R.drawable.ic_cashoff;
                }
            case CARD:
                if (model.selected) {
                    return R.drawable.ic_cardactive;
                } else {
                    return R.drawable.ic_cardoff;
                }
            case MYKI:
                if (model.selected) {
                    return R.drawable.ic_mykiactive;
                } else {
                    return R.drawable.ic_mykioff;
                }
            case METROCARD:
                if (model.selected) {
                    return R.drawable.ic_metroactive;
                } else {
                    return R.drawable.ic_metrooff;
                }
            case TRANSPORT_CONNECT:
                if (model.selected) {
                    return R.drawable.ic_transport_connect_on;
                } else {
                    return R.drawable.ic_transport_connect_off;
                }
            default:
                ErrorLogger.INSTANCE.logError("BookTripPaymentAdapter", "No Payment method defined");
                return -1;
        }
    }
}
