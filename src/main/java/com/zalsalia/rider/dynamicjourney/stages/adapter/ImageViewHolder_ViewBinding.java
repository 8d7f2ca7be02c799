/*
 * Links an ImageViewHolder to its layout: the constructor finds the journey_title view in source,
 * casts it to TextView and stores it as the holder's m_title, and unbind later drops the holder
 * and clears that field.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

import app.binding.ViewBindingUtils;

public class ImageViewHolder_ViewBinding implements Unbinder
{
    public ImageViewHolder target;


    public ImageViewHolder_ViewBinding(ImageViewHolder target, View source)
    {
        this.target = target;
        target.m_title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.journey_title, "field 'm_title'"), R.id.journey_title, "field 'm_title'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ImageViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.m_title = null;
    }
}
