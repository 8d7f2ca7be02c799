/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): number values that jump at each keyframe instead of moving.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class ScalarKeyframeAnimationAlt extends BaseKeyframeAnimation<Float, Float> {
    public ScalarKeyframeAnimationAlt(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return keyframeProgress < 1f || keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
    }
}
