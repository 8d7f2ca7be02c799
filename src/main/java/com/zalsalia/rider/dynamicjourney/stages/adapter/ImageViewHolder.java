/*
 * Shows a DefaultSummary as one list row: the constructor binds the title view through
 * ButterKnife, and bind writes the summary's code into that view and stores the summary as the row
 * view's tag.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.trip.summary.DefaultSummary;
import app.trip.summary.SummaryBase;

import adapters.BaseViewHolder;
import com.zalsalia.torrens.R;

public class ImageViewHolder extends BaseViewHolder
{
    @BindView(R.id.journey_title) public TextView m_title;


    public ImageViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SummaryBase item)
    {
        // Any other SummaryBase subtype, or null, skips the block and leaves the row exactly as an
        // earlier bind left it.
        if(item instanceof DefaultSummary)
        {
            DefaultSummary summary = (DefaultSummary) item;

            m_title.setVisibility(View.GONE);
            m_title.setText(summary.code);

            itemView.setTag(summary);
        }
    }
}
