/*
 * Draws a schedule row from an ExtendedSummary: header, code and details text, plus a timeline
 * marker and line. Their drawables are picked from the value ArrayUtils.ordinal gives for
 * summary.count. In case 0 the marker comes from the primary user face stored in AppPreferences.
 * The chosen line drawable decides between a repeat-tiled ShaderBackgroundDrawable and a solid
 * theme colour. The views are then dimmed or restored according to the enabled flag, and the row
 * is tagged with the summary.
 */
package com.zalsalia.rider.dynamicjourney.stages.adapter;

import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import faces.FaceIconResolver;

import app.rider.support.AppPreferences;
import app.trip.summary.ExtendedSummary;
import app.trip.summary.SummaryBase;

import com.zalsalia.rider.models.UserFace;
import com.zalsalia.torrens.R;

import drawables.ShaderBackgroundDrawable;

import java.util.Locale;

import util.ArrayUtils;

import adapters.BaseViewHolder;

public class ScheduleViewHolder extends BaseViewHolder
{
    @BindView(R.id.journey_header) public TextView m_header;
    @BindView(R.id.journey_title) public TextView m_title;
    @BindView(R.id.journey_description) public TextView m_description;
    @BindView(R.id.journey_timeline_marker) public ImageView m_timeMarker;
    @BindView(R.id.journey_timeline_line) public ImageView m_timeline;
    @BindView(R.id.journey_separator) public LinearLayout m_separator;


    public ScheduleViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SummaryBase item)
    {
        // Both ids start at 0, but every switch branch assigns them before they are used.
        int resTimeMarker = 0, resTimeline = 0;
        // Read on each bind, even for items that are not ExtendedSummary.
        UserFace userFace = AppPreferences.getInstance(m_header.getContext()).getPrimaryUserFace();

        if(item instanceof ExtendedSummary)
        {
            ExtendedSummary summary = (ExtendedSummary) item;

            m_header.setText(summary.label.toUpperCase(Locale.US));
            m_title.setText(summary.code.toUpperCase(Locale.US));
            m_description.setText(summary.details);

            // Reset to visible on every bind because case 4 hides it; without this, a recycled row
            // would keep the separator hidden.
            m_separator.setVisibility(View.VISIBLE);

            // Marker and timeline drawables depend on the kind of stage
            switch(ArrayUtils.ordinal(summary.count))
            {
                // Case 0 uses the face icon as its marker; FaceIconResolver decides which drawable
                // that is.
                case 0: {
                    resTimeMarker = FaceIconResolver.getIconRes(userFace);
                    resTimeline = R.drawable.layered_shape_circle_bg_theme_size_small_inset2;
                    break;
                }

                case 1: {
                    resTimeMarker = R.drawable.layered_shape_circle_bg_theme_size_xlarge_inset1;
                    resTimeline = R.drawable.layered_shape_square_bg_theme_size_small;
                    break;
                }

                case 3: {
                    resTimeMarker = R.drawable.layered_shape_bg_theme_size_xlarge_inset2;
                    resTimeline = R.drawable.layered_shape_circle_bg_theme_size_small_inset2;
                    break;
                }

                case 4: {
                    m_separator.setVisibility(View.INVISIBLE);

                    resTimeMarker = R.drawable.ic_map_pin;
                    resTimeline = R.drawable.layered_shape_square_bg_trans_size_small;
                    break;
                }

                // Case 2 and any value not listed fall here.
                default: {
                    resTimeMarker = R.drawable.layered_shape_bg_theme_size_small;
                    resTimeline = R.drawable.layered_shape_circle_bg_theme_size_small_inset2;
                    break;
                }
            }

            m_timeMarker.setImageResource(resTimeMarker);

            // Trace: cases 0, 3 and default pick the circle inset drawable and case 4 picks the
            // transparent square, so all of them get the tiled background. Only case 1's square
            // drawable fails this test and gets the solid primary_theme colour instead.
            if(resTimeline == R.drawable.layered_shape_circle_bg_theme_size_small_inset2 || resTimeline == R.drawable.layered_shape_square_bg_trans_size_small)
            {
                m_timeline.setBackground(new ShaderBackgroundDrawable(itemView.getContext().getResources().getDrawable(resTimeline), Shader.TileMode.REPEAT));
            }
            else
            {
                m_timeline.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.primary_theme));
            }

            // Both branches set all six views, so reused rows never keep another summary's alpha.
            if(!summary.enabled)
            {
                m_header.setAlpha(0.45F);
                m_title.setAlpha(0.45F);
                m_description.setAlpha(0.45F);
                m_timeMarker.setAlpha(0.45F);
                m_timeline.setAlpha(0.45F);
                m_separator.setAlpha(0.45F);
            }
            else
            {
                m_header.setAlpha(1F);
                m_title.setAlpha(1F);
                m_description.setAlpha(1F);
                m_timeMarker.setAlpha(1F);
                m_timeline.setAlpha(1F);
                m_separator.setAlpha(1F);
            }

            itemView.setTag(summary);
        }
    }
}
