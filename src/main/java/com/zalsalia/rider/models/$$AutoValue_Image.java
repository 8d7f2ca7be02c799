/*
 * Holds two required URL strings, thumbUrl and standardUrl, and gives Image value semantics over
 * them.
 */
package com.zalsalia.rider.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Image extends Image {

  /**
   * A null in either URL throws NullPointerException, with thumbUrl checked first. The strings are
   * neither parsed nor validated, so any text is accepted.
   */
  public $$AutoValue_Image(
      final String thumbUrl,
      String standardUrl) {
    if (thumbUrl == null) {
      throw new NullPointerException("Null thumbUrl");
    }
    this.thumbUrl = thumbUrl;
    if (standardUrl == null) {
      throw new NullPointerException("Null standardUrl");
    }
    this.standardUrl = standardUrl;
  }

  public final String thumbUrl;
  public final String standardUrl;

  @SerializedName("thumb_url")
  @Override
  public String getThumbUrl() {
    return thumbUrl;
  }

  @SerializedName("standard_url")
  @Override
  public String getStandardUrl() {
    return standardUrl;
  }

  @Override
  public String toString() {
    return "Image{"
        + "thumbUrl=" + thumbUrl + ", "
        + "standardUrl=" + standardUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Image) {
      Image that = (Image) o;
      // Uses plain string equality, so URLs differing only in letter case or a trailing slash are
      // unequal.
      return (this.thumbUrl.equals(that.getThumbUrl()))
           && (this.standardUrl.equals(that.getStandardUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= thumbUrl.hashCode();
    h$ *= 1000003;
    h$ ^= standardUrl.hashCode();
    return h$;
  }

}
