/*
 * Connects a PassViewHolder to its row layout. The constructor finds each of the nine views by
 * resource id in source, casts it to the field's widget type and stores it in the holder. unbind
 * drops the holder and nulls the same nine fields. Each lookup hands ViewBindingUtils the source
 * view, the id and a field description.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class PassViewHolder_ViewBinding implements Unbinder
{
    public PassViewHolder target;


    public PassViewHolder_ViewBinding(PassViewHolder target, View source)
    {
        // The holder is kept in target so unbind can reach it later.
        this.target = target;
        target.m_header = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_header, "field 'm_header'"), R.id.journey_header, "field 'm_header'", TextView.class);
        target.m_title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_title, "field 'm_title'"), R.id.journey_title, "field 'm_title'", TextView.class);
        target.m_busNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_bus, "field 'm_busNumber'"), R.id.journey_bus, "field 'm_busNumber'", TextView.class);
        target.m_passenger = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_passenger, "field 'm_passenger'"), R.id.journey_passenger, "field 'm_passenger'", TextView.class);
        target.m_driverName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_driver, "field 'm_driverName'"), R.id.journey_driver, "field 'm_driverName'", TextView.class);
        target.m_paymentIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.payment_icon, "field 'm_paymentIcon'"), R.id.payment_icon, "field 'm_paymentIcon'", ImageView.class);
        target.m_paymentInfoLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.payment_info_label, "field 'm_paymentInfoLabel'"), R.id.payment_info_label, "field 'm_paymentInfoLabel'", TextView.class);
        target.m_timeline = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_timeline_line, "field 'm_timeline'"), R.id.journey_timeline_line, "field 'm_timeline'", ImageView.class);
        target.m_detailLaterLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_show_detail_later_label, "field 'm_detailLaterLabel'"), R.id.journey_show_detail_later_label, "field 'm_detailLaterLabel'", TextView.class);
    }

    @Override
    public void unbind()
    {
        PassViewHolder target = this.target;
        // Clearing this.target before the fields means a repeated unbind finds null and throws
        // instead of running twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the holder drop its references to the row's views.
        target.m_header = null;
        target.m_title = null;
        target.m_busNumber = null;
        target.m_passenger = null;
        target.m_driverName = null;
        target.m_paymentIcon = null;
        target.m_paymentInfoLabel = null;
        target.m_timeline = null;
        target.m_detailLaterLabel = null;
    }
}
