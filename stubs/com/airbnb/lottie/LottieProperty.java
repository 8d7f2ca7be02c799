/*
 * Stand-in for Lottie's LottieProperty (Lottie is served only as an AAR): the keys of the transform
 * properties a value callback can take over.
 */
package com.airbnb.lottie;

public final class LottieProperty {
    public static final Object TRANSFORM_ANCHOR_POINT = "transform anchor point";
    public static final Object TRANSFORM_POSITION = "transform position";
    public static final Object TRANSFORM_SCALE = "transform scale";
    public static final Object TRANSFORM_ROTATION = "transform rotation";
    public static final Object TRANSFORM_OPACITY = "transform opacity";
    public static final Object TRANSFORM_START_OPACITY = "transform start opacity";
    public static final Object TRANSFORM_END_OPACITY = "transform end opacity";
    public static final Object TRANSFORM_SKEW = "transform skew";
    public static final Object TRANSFORM_SKEW_ANGLE = "transform skew angle";

    private LottieProperty() {
    }
}
