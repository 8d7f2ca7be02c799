/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): number values, as float keyframes move.
 */
package animation;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class SwitchableKeyframeAnimation extends FloatKeyframeAnimation {
    public SwitchableKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
