/*
 * Lists two booking stages, FIND_TRIP and BOOK_TRIP, as enum constants.
 */
package com.zalsalia.rider.models;

public enum BookingStage {
  FIND_TRIP,
  BOOK_TRIP
}
