/*
 * Represents one leg for JourneyLeg between two JourneyAddress points, with a list of instruction
 * strings, and all three are required. Equality and hashing defer to JourneyAddress and to the
 * list. Two legs therefore match only when both endpoints pass that type's bit-exact coordinate
 * comparison and the instructions are equal in the same order.
 */
package com.zalsalia.rider.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_JourneyLeg extends JourneyLeg {

  /**
   * Checks origin, destination and instructions in that order. An empty instructions list passes,
   * since only null is rejected, and the list is stored by reference.
   */
  public $$AutoValue_JourneyLeg(
      final JourneyAddress origin,
      final JourneyAddress destination,
      final List<String> instructions) {
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    if (instructions == null) {
      throw new NullPointerException("Null instructions");
    }
    this.instructions = instructions;
  }

  public final JourneyAddress origin;
  public final JourneyAddress destination;
  public final List<String> instructions;

  @SerializedName("origin")
  @Override
  public JourneyAddress getOrigin() {
    return origin;
  }

  @SerializedName("destination")
  @Override
  public JourneyAddress getDestination() {
    return destination;
  }

  @SerializedName("instructions")
  @Override
  public List<String> getInstructions() {
    return instructions;
  }

  @Override
  public String toString() {
    return "JourneyLeg{"
        + "origin=" + origin + ", "
        + "destination=" + destination + ", "
        + "instructions=" + instructions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JourneyLeg) {
      JourneyLeg that = (JourneyLeg) o;
      // Endpoint order matters: a leg from A to B does not equal a leg from B to A.
      return (this.origin.equals(that.getOrigin()))
           && (this.destination.equals(that.getDestination()))
           && (this.instructions.equals(that.getInstructions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= origin.hashCode();
    h$ *= 1000003;
    h$ ^= destination.hashCode();
    h$ *= 1000003;
    h$ ^= instructions.hashCode();
    return h$;
  }

}
