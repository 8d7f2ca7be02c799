/*
 * Compound view showing an icon, an optional indicator icon and an ETA label, all inflated from
 * one layout and bound through ButterKnife. XML attributes are applied only after binding, because
 * each setter writes to a bound child view. Without attributes, the layout's own contents stay as
 * they are.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalia.torrens.R;

import styling.Styleable;

public class BridjEtaView extends FrameLayout
{
  @BindView(R.id.eta_indicator_icon)
  public ImageView m_indicator;

  @BindView(R.id.eta_icon)
  public ImageView m_icon;

  @BindView(R.id.eta_label)
  public TextView m_eta;

  public BridjEtaView(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.view_eta, this, true);


    ButterKnife.bind(this, this);

    TypedArray a = null;

    if(attrs != null)
    {
      a = context.obtainStyledAttributes(attrs,  Styleable.BridjEtaView, 0, 0);
    }

    if (a != null)
    {
      // In the layout editor attribute 3 is read instead of 0, so previews can show their own
      // sample text.
      String eta = a.getString(isInEditMode() ? 3 : 0);
      // When TextUtils.isEmpty(eta) is true, the label keeps the text from the inflated layout.
      if(!TextUtils.isEmpty(eta))
      {
        setEta(eta);
      }

      // Falls back to the bus icon when no icon attribute is given.
      int icon = a.getResourceId(1, R.drawable.ic_bus);
      setIcon(icon);

      boolean indicatorVisible = a.getBoolean(2, false);
      setIndicatorVisibility(indicatorVisible);

      a.recycle();
    }
  }

  public void setEta(String eta)
  {
    m_eta.setText(eta);
  }

  public void setIcon(@DrawableRes int drawableId)
  {
    m_icon.setImageResource(drawableId);
  }

  public void setIndicatorVisibility(boolean visible)
  {
    if(visible)
    {
      m_indicator.setVisibility(View.VISIBLE);
    }
    else
    {
      // INVISIBLE rather than GONE keeps the indicator's space, so the icon and label do not shift
      // when it is toggled.
      m_indicator.setVisibility(View.INVISIBLE);
    }
  }
}
