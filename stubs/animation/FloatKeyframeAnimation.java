/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): numbers that move linearly between keyframes.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        float end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        return lerp(keyframe.startValue, end, keyframeProgress);
    }

    public float getFloatValue() {
        return getValue();
    }
}
