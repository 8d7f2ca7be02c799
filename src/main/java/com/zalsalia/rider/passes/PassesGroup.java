/*
 * Holds one expandable list section of journeys under a title, plus an expanded flag fixed at
 * construction.
 */
package com.zalsalia.rider.passes;

import com.zalsalia.rider.models.Journey;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class PassesGroup extends ExpandableGroup<Journey> {
  public final boolean expanded;

  public PassesGroup(String title, List<Journey> items, boolean expanded) {
    super(title, items);
    this.expanded = expanded;
  }
}
