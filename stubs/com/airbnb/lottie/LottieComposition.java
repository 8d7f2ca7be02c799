/*
 * Stand-in for Lottie's LottieComposition (Lottie is served only as an AAR): the frame range an
 * animation runs over.
 */
package com.airbnb.lottie;

public class LottieComposition {
    public final float startFrame;
    public final float endFrame;

    public LottieComposition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
