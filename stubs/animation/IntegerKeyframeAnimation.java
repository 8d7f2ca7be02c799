/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): whole numbers that move between keyframes, rounded.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        return Math.round(lerp(keyframe.startValue, end, keyframeProgress));
    }
}
