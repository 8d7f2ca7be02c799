/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): the animated anchor point of a transform.
 */
package content;

import android.graphics.PointF;

import animation.BaseKeyframeAnimation;
import animation.PointKeyframeAnimation;
import app.animation.keyframe.Keyframe;

import java.util.List;

public class AnchorPointData {
    public final List<Keyframe<PointF>> keyframes;

    public AnchorPointData(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
