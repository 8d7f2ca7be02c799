/*
 * Copies the long and short animation durations from integer resources into a ProgressArc. Nothing
 * else is bound, so unbind has nothing to clear and leaves those fields as they were set.
 */
package com.zalsalia.rider.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.zalsalia.torrens.R;

public class ProgressArc_ViewBinding implements Unbinder
{
  @Deprecated
  public ProgressArc_ViewBinding(ProgressArc target, View source) {

    Context context = source.getContext();
    Resources res = context.getResources();
    target.m_animationDurationLong = res.getInteger(R.integer.progressArcAnimLong);
    target.m_animationDurationShort = res.getInteger(R.integer.progressArcAnimShort);

  }

  @Override
  public void unbind() {
  }
}
