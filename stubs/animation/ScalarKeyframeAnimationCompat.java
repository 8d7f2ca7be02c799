/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): colours, each ARGB channel moving on its own between keyframes.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class ScalarKeyframeAnimationCompat extends BaseKeyframeAnimation<Integer, Integer> {
    public ScalarKeyframeAnimationCompat(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int channel = Math.round(lerp((start >>> shift) & 0xFF, (end >>> shift) & 0xFF, keyframeProgress));
            color |= channel << shift;
        }
        return color;
    }
}
