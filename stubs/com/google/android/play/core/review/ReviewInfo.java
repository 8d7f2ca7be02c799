/* Stand-in for Play's ReviewInfo (served only as an AAR): permission to show one review flow. */
package com.google.android.play.core.review;

public final class ReviewInfo {
}
