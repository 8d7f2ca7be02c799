/*
 * Map marker bubble that shows an ETA as a number followed by a lighter unit word. The constructor
 * inflates the layout into this view and binds m_eta. setEta rounds seconds to whole minutes and
 * picks strings for under a minute, 1 to 59 minutes, or an hour or more. It then styles each half
 * with its own typeface span and colour before setting the combined text.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalia.torrens.R;

import org.joda.time.field.FieldUtils;

import org.joda.time.Duration;
import org.joda.time.Minutes;

import androidx.core.content.ContextCompat;

public class BridjEtaMarkerInfoWindow extends FrameLayout
{
  @BindView(R.id.eta_label)
  public TextView m_eta;


  public BridjEtaMarkerInfoWindow(Context context)
  {
    this(context, null);
  }

  public BridjEtaMarkerInfoWindow(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_eta_marker_info_window, this, true);

    ButterKnife.bind(this, this);
  }

  public void setEta(long etaSeconds)
  {
    Context ctx = getContext();

    // Whole minutes, truncated toward zero: 89 s gives 89000 ms / 60000 = 1. safeMultiply and
    // safeToInt throw ArithmeticException on overflow rather than wrapping.
    int roundedEta = Minutes.minutes(FieldUtils.safeToInt((etaSeconds == 0 ?
        Duration.ZERO :
        new Duration(FieldUtils.safeMultiply(etaSeconds, 1000))).getMillis() / 60000L)).getMinutes();

    // Rounds half up using the leftover seconds. 89 s leaves 29 and stays at 1, while 90 s leaves
    // 30 and becomes 2. 3570 s rounds to 60, so it shows the hour text.
    if(etaSeconds - (60 * roundedEta) >= 30)
    {
      roundedEta++;
    }

    // Eta number text
    String etaStr;
    // Zero and negative ETAs take the under-a-minute strings; for example, -45 s truncates to 0.
    if (roundedEta <= 0)
    {
      etaStr = getResources().getString(R.string.journey_eta_less_than_one_minute_prefix);
    }
    else if (roundedEta >= 60)
    {
      etaStr = getResources().getString(R.string.journey_eta_more_than_one_hour_prefix);
    }
    else
    {
      etaStr = String.valueOf(roundedEta);
    }
    SpannableString labelFirst = new SpannableString(etaStr);
    int labelFirstColor = ContextCompat.getColor(getContext(), R.color.primary_black);
    int start = 0;
    int end = start + etaStr.length();
    labelFirst.setSpan(new BridjTypefaceSpan(1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    labelFirst.setSpan(new ForegroundColorSpan(labelFirstColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // "Minutes" text
    String minsText;
    if (roundedEta <= 0)
    {
      minsText = getResources().getString(R.string.journey_eta_less_than_one_minute_suffix);
    }
    else if(roundedEta >= 60)
    {
      minsText = getResources().getString(R.string.journey_eta_more_than_one_hour_suffix);
    }
    else
    {
      // roundedEta is between 1 and 59 here, so the plural form matches the number shown.
      minsText = getResources().getQuantityString(R.plurals.journey_eta_minutes_suffix, roundedEta);
    }

    SpannableString labelSecond = new SpannableString(minsText);
    int labelSecondColor = ContextCompat.getColor(getContext(), R.color.tertiary_black);
    start = 0;
    end = start + minsText.length();
    labelSecond.setSpan(new BridjTypefaceSpan(2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    labelSecond.setSpan(new ForegroundColorSpan(labelSecondColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Combine to single message
    SpannableStringBuilder label = new SpannableStringBuilder(labelFirst);
    // The space lies outside both spans, so it keeps the TextView's own style.
    label.append(" ").append(labelSecond);

    // Set the label
    m_eta.setText(label);
  }
}
