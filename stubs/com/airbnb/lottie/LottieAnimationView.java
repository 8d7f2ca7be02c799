/*
 * Stand-in for Lottie's LottieAnimationView (Lottie is served only as an AAR, and an animation
 * renderer is not rebuilt): an image view that keeps the animation it was given, its speed and
 * repeat count, and whether it is playing; it draws nothing of the animation.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private int animationRes;
    private float speed = 1f;
    private int repeatCount;
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animationRes = rawRes;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void playAnimation() {
        playing = true;
    }

    public void cancelAnimation() {
        playing = false;
    }
}
