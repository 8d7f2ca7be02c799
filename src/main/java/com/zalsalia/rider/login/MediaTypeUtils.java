/*
 * Static helpers that map small ints to codes or names and build strings by concatenation.
 */
package com.zalsalia.rider.login;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import util.ArrayUtils;

public final class MediaTypeUtils {
  public static int[] createIntArray() {
    return ArrayUtils.range(18);
  }

  public static int toPlatformCode(int x0) {
    // Maps 1→0, 2→1, 3→3 and 4→4; any other value reaches `throw null`, which throws
    // NullPointerException.
    if ((x0) == 1) return 0;
    else if ((x0) == 2) return 1;
    else if ((x0) == 3) return 3;
    else if ((x0) == 4) return 4;
    else throw null;
  }

  public static java.lang.String concatThree(java.lang.String a, ASN1ObjectIdentifier b,
      java.lang.String c) {
    // b is concatenated through its string form, and any null argument appears as the text "null".
    return (a + b) + c;
  }

  public static java.lang.StringBuilder appendFour(java.lang.String a, java.lang.String b,
      java.lang.String c, java.lang.String d) {
    return new StringBuilder().append(a).append(b).append(c).append(d);
  }

  public static java.lang.String mediaTypeName(int x0) {
    // Only 1 and 2 have names; any other value throws NullPointerException.
    if ((x0) == 1) return "PHOTO";
    else if ((x0) == 2) return "VIDEO";
    else throw null;
  }
}
