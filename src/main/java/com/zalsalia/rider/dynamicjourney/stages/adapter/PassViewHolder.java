/*
 * Fills a journey pass row from a DetailedSummary: header, code, bus, passenger count, driver
 * reference, payment comment and an icon chosen by payment method. The constructor binds the views
 * through ButterKnife and records the payment label's starting text size. The cash case enlarges
 * that label, so bind restores the recorded size on every call. Rows are reused, so bind also
 * resets visibility and alpha each time instead of relying on what a previous summary set. Unless
 * the payment method is unmatched, bind ends by tagging the row view with the summary.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.trip.summary.DetailedSummary;
import app.trip.summary.SummaryBase;

import com.zalsalia.rider.models.PaymentMethod;
import com.zalsalia.torrens.R;

import java.util.Locale;

import adapters.BaseViewHolder;

public class PassViewHolder extends BaseViewHolder
{
    @BindView(R.id.journey_title) public TextView m_title;
    @BindView(R.id.journey_header) public TextView m_header;
    @BindView(R.id.payment_icon) public ImageView m_paymentIcon;
    @BindView(R.id.payment_info_label) public TextView m_paymentInfoLabel;
    @BindView(R.id.journey_bus) public TextView m_busNumber;
    @BindView(R.id.journey_passenger) public TextView m_passenger;
    @BindView(R.id.journey_driver) public TextView m_driverName;
    @BindView(R.id.journey_timeline_line) public ImageView m_timeline;
    @BindView(R.id.journey_show_detail_later_label) public TextView m_detailLaterLabel;

    /**
     * Label text size in pixels as laid out, captured before any bind so the cash enlargement can
     * be undone.
     */
    private final float m_defaultInfoTextSize;


    public PassViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must follow ButterKnife.bind, which assigns m_paymentInfoLabel; read any earlier, the
        // field would still be null.
        m_defaultInfoTextSize = m_paymentInfoLabel.getTextSize();
    }

    @Override
    public void bind(SummaryBase item)
    {
        if(item instanceof DetailedSummary)
        {
            DetailedSummary summary = (DetailedSummary) item;

            // Locale.US keeps upper-casing independent of the device language, so an 'i' becomes
            // 'I' rather than the Turkish dotted capital.
            m_header.setText(summary.label.toUpperCase(Locale.US));
            m_title.setText(summary.code.toUpperCase(Locale.US));
            m_busNumber.setText(summary.details);
            // The count is placed into the localized pass-number format string, while Locale.US
            // fixes how the number itself is formatted.
            m_passenger.setText(String.format(Locale.US, itemView.getContext().getString(R.string.journey_stage_pass_number), summary.count));
            m_driverName.setText(summary.reference);

            // Null or empty details make the bus and driver views INVISIBLE, so they keep their
            // space, and show the detail-later label instead; for example, details "" gives bus
            // INVISIBLE and label VISIBLE.
            boolean hasDetails = summary.details != null && !summary.details.isEmpty();

            m_busNumber.setVisibility(hasDetails ? View.VISIBLE : View.INVISIBLE);
            m_driverName.setVisibility(hasDetails ? View.VISIBLE : View.INVISIBLE);
            m_detailLaterLabel.setVisibility(hasDetails ? View.GONE : View.VISIBLE);

            m_paymentInfoLabel.setText(summary.comment == null ? "" : summary.comment);
            // getTextSize returned pixels, so the size is restored with COMPLEX_UNIT_PX; the
            // default unit would scale it a second time.
            m_paymentInfoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, m_defaultInfoTextSize);

            PaymentMethod paymentMethod = summary.paymentMethod;
            // A null paymentMethod throws NullPointerException here, as any switch on a null enum
            // does.
            switch(paymentMethod)
            {
                case MYKI: {
                    m_paymentIcon.setImageResource(R.drawable.ic_mykiactive);
                    break;
                }

                case METROCARD: {
                    m_paymentIcon.setImageResource(R.drawable.ic_metroactive);
                    break;
                }

                case CARD: {
                    m_paymentIcon.setImageResource(R.drawable.ic_cardactive);
                    break;
                }

                case TRANSPORT_CONNECT: {
                    m_paymentIcon.setImageResource(R.drawable.ic_transport_connect_on);
                    break;
                }

                case CASH: {
                    m_paymentIcon.setImageResource(R.drawable.ic_cashactive);

                    // getDimension also returns pixels. Only this case enlarges the label and
                    // forces it visible; the other cases leave its visibility as it was.
                    m_paymentInfoLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.dynamic_journey_pass_label_cash_text_size));
                    m_paymentInfoLabel.setVisibility(View.VISIBLE);
                    break;
                }

                // An unmatched method shows the off icon and returns at once, so the timeline
                // colour, alpha and tag stay as a previous bind set them.
                default: {
                    m_paymentIcon.setImageResource(R.drawable.ic_cardoff);
                    return;
                }
            }

            m_timeline.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.primary_theme));

            // Both branches set every dimmed view, so a recycled row never keeps another summary's
            // alpha.
            if(!summary.enabled)
            {
                m_header.setAlpha(0.45F);
                m_title.setAlpha(0.45F);
                m_busNumber.setAlpha(0.45F);
                m_passenger.setAlpha(0.45F);
                m_driverName.setAlpha(0.45F);
                m_paymentIcon.setAlpha(0.45F);
                m_paymentInfoLabel.setAlpha(0.45F);
                m_timeline.setAlpha(0.45F);
            }
            else
            {
                m_header.setAlpha(1.0F);
                m_title.setAlpha(1.0F);
                m_busNumber.setAlpha(1.0F);
                m_passenger.setAlpha(1.0F);
                m_driverName.setAlpha(1.0F);
                m_paymentIcon.setAlpha(1.0F);
                m_paymentInfoLabel.setAlpha(1.0F);
                m_timeline.setAlpha(1.0F);
            }

            itemView.setTag(summary);
        }
    }
}
