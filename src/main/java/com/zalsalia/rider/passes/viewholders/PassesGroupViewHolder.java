/*
 * Group header row for the passes list. ButterKnife binds the trip-time text and the expand icon,
 * and the holder keeps the item view's context.
 */
package com.zalsalia.rider.passes.viewholders;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalia.torrens.R;

import app.rider.support.CircularList;

import holders.GroupViewHolder;

public class PassesGroupViewHolder extends GroupViewHolder {
  @BindView(R.id.passes_trip_time) public TextView m_passTripTime;
  @BindView(R.id.passes_trip_expand_btn) public ImageView m_expandButton;

  /**
   * Shared by all holders; each pair is a colour resource and a drawable resource, and the list
   * currently has one entry.
   */
  public static final CircularList<Pair<Integer, Integer>> expandIconResources;
  static {
    expandIconResources = new CircularList<>();
    expandIconResources.add(new Pair<>(R.color.senary_white, R.drawable.ic_below_arrow_grey));
  }

  public final Context context;

  public PassesGroupViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    context = itemView.getContext();
  }
}
