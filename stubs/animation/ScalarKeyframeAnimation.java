/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): whole-number values, as integer keyframes move.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class ScalarKeyframeAnimation extends IntegerKeyframeAnimation {
    public ScalarKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
