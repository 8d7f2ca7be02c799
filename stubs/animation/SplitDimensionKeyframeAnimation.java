/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): a point whose x and y follow animations of their own.
 */
package animation;

import android.graphics.PointF;

import app.animation.keyframe.Keyframe;

import java.util.Collections;

public class SplitDimensionKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public final BaseKeyframeAnimation<Float, Float> xAnimation;
    public final BaseKeyframeAnimation<Float, Float> yAnimation;

    public SplitDimensionKeyframeAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
            BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        this.progress = progress;
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        return new PointF(xAnimation.getValue(), yAnimation.getValue());
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        return getValue();
    }
}
