/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): a scale in x and y that moves between keyframes.
 */
package animation;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.ScaleXY;

import java.util.List;

public class TextKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {
    public TextKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        ScaleXY start = keyframe.startValue;
        ScaleXY end = keyframe.endValue == null ? start : keyframe.endValue;
        return new ScaleXY(lerp(start.scaleX, end.scaleX, keyframeProgress), lerp(start.scaleY, end.scaleY, keyframeProgress));
    }
}
