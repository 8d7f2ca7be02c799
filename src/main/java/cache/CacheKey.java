/*
 * Immutable cache key built from a URI string, an ImageRequest and an optional CacheChoice, with
 * its hash computed once in the constructor. callerKey and extraKey are always stored as null
 * whatever is passed in, so every CacheKey agrees on those fields. equals compares the stored hash
 * first, then the URI string and the other fields. toString joins the parts with underscores.
 */
package cache;

import cachebase.CacheKeyBase;

import com.facebook.common.time.RealtimeSinceBootClock;

import common.ObjectUtil;

import requests.CacheChoice;
import imagepipeline.ImageRequest;

import java.util.Locale;
import java.util.Objects;

public class CacheKey implements CacheKeyBase {
  public final int hash;
  public final String uriString;
  public final ImageRequest request;
  public final CacheChoice cacheChoice;
  public final CacheKeyBase callerKey;
  public final String extraKey;
  public final Object callerContext;

  public CacheKey(
      String uriString,
      ImageRequest request,
      CacheChoice cacheChoice,
      CacheKeyBase callerKey,
      String extraKey,
      Object callerContext) {
    // A null URI fails here with NullPointerException, and a null request fails two lines below
    // when its hashCode is taken.
    this.uriString = Objects.requireNonNull(uriString);
    this.request = request;
    this.cacheChoice = cacheChoice;
    this.callerKey = null;
    this.extraKey = null;
    int uriHash = uriString.hashCode();
    int requestHash = request.hashCode();
    // With uriHash 1, requestHash 2 and no cache choice, the chain gives 32, 992, 30754, 953374,
    // 29554594 and then 916192414. Larger inputs simply wrap around in int arithmetic.
    int cacheChoiceHash = cacheChoice == null ? 0 : cacheChoice.hashCode();
    // the zero terms stand for the unused parts of the key
    this.hash =
        (((((31 + uriHash) * 31 + 0) * 31 + requestHash) * 31 + cacheChoiceHash) * 31 + 0) * 31 + 0;
    this.callerContext = callerContext;
    RealtimeSinceBootClock.get().now();
  }

  @Override
  public String getUriString() {
    return this.uriString;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof CacheKey)) {
      return false;
    }
    CacheKey cacheKey = (CacheKey) obj;
    // The stored hash is a cheap first rejection, and the field comparisons only run when it
    // matches.
    if (this.hash != cacheKey.hash
        || !this.uriString.equals(cacheKey.uriString)
        || !ObjectUtil.equal(null, null)
        || !ObjectUtil.equal(this.request, cacheKey.request)
        || !ObjectUtil.equal(this.cacheChoice, cacheKey.cacheChoice)
        || !ObjectUtil.equal(this.callerKey, cacheKey.callerKey)
        || !ObjectUtil.equal(this.extraKey, cacheKey.extraKey)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    return this.hash;
  }

  public String toString() {
    // A null Locale makes the formatter apply no localization. The second slot always prints
    // "null".
    return String.format(
        (Locale) null,
        "%s_%s_%s_%s_%s_%s_%d",
        this.uriString,
        null,
        this.request,
        this.cacheChoice,
        this.callerKey,
        this.extraKey,
        Integer.valueOf(this.hash));
  }

}
