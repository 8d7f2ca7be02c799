/*
 * Stand-in for the drawable that owns Lottie content, reached under the obfuscated name
 * com.airbnb.lottie.i_2 (Lottie is served only as an AAR).
 */
package com.airbnb.lottie;

public class i_2 {
}
