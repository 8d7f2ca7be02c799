/*
 * Connects a ScheduleViewHolder to its layout. The constructor finds the six views by resource id
 * in source, casts them to three TextViews, two ImageViews and a LinearLayout, and stores them in
 * the holder. unbind releases the holder and nulls those six fields.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class ScheduleViewHolder_ViewBinding implements Unbinder
{
    public ScheduleViewHolder target;


    public ScheduleViewHolder_ViewBinding(ScheduleViewHolder target, View source)
    {
        this.target = target;
        target.m_header = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_header, "field 'm_header'"), R.id.journey_header, "field 'm_header'", TextView.class);
        target.m_title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_title, "field 'm_title'"), R.id.journey_title, "field 'm_title'", TextView.class);
        target.m_description = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_description, "field 'm_description'"), R.id.journey_description, "field 'm_description'", TextView.class);
        target.m_timeMarker = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_timeline_marker, "field 'm_timeMarker'"), R.id.journey_timeline_marker, "field 'm_timeMarker'", ImageView.class);
        target.m_timeline = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_timeline_line, "field 'm_timeline'"), R.id.journey_timeline_line, "field 'm_timeline'", ImageView.class);
        target.m_separator = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_separator, "field 'm_separator'"), R.id.journey_separator, "field 'm_separator'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        ScheduleViewHolder target = this.target;
        // A null target means unbind already ran, so this check makes a second call throw.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind hits the check above.
        this.target = null;

        // After this the holder keeps no references to the row's views.
        target.m_header = null;
        target.m_title = null;
        target.m_description = null;
        target.m_timeMarker = null;
        target.m_timeline = null;
        target.m_separator = null;
    }
}
