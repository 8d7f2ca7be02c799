/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): points that move in a straight line between keyframes.
 */
package animation;

import android.graphics.PointF;

import app.animation.keyframe.Keyframe;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        return new PointF(lerp(start.x, end.x, keyframeProgress), lerp(start.y, end.y, keyframeProgress));
    }
}
