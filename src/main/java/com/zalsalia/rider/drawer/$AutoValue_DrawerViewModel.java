/*
 * Value holder for the drawer view model's one field, the upcoming journey. It supplies equality,
 * hashing and a string form based on that field. Its builder starts from a copy of an existing
 * model's journey.
 */
package com.zalsalia.rider.drawer;

import com.zalsalia.rider.models.Journey;

abstract class $AutoValue_DrawerViewModel extends DrawerViewModel {

  public final Journey upcomingJourney;

  public $AutoValue_DrawerViewModel(
      Journey upcomingJourney) {
    this.upcomingJourney = upcomingJourney;
  }

  @Override
  public Journey getUpcomingJourney() {
    return upcomingJourney;
  }

  @Override
  public String toString() {
    return "DrawerViewModel{"
        + "upcomingJourney=" + upcomingJourney
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DrawerViewModel) {
      DrawerViewModel that = (DrawerViewModel) o;
      // Compares against any DrawerViewModel through its getter; two null journeys count as equal.
      return (this.upcomingJourney == null ? that.getUpcomingJourney() == null : this.upcomingJourney.equals(that.getUpcomingJourney()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null journey the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the journey's hash is
    // XORed into 1000003.
    h$ ^= (upcomingJourney == null) ? 0 : upcomingJourney.hashCode();
    return h$;
  }

  @Override
  public Builder toBuilder() {
    return new AutoValueDrawerViewModelBuilder(this);
  }

  public static final class AutoValueDrawerViewModelBuilder extends Builder {
    public Journey upcomingJourney;
    public AutoValueDrawerViewModelBuilder(DrawerViewModel source) {
      this.upcomingJourney = source.getUpcomingJourney();
    }
  }

}
