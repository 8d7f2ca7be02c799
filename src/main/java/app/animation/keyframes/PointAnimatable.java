/*
 * Holds PointF keyframes and builds a PointKeyframeAnimation over the stored keyframes, for
 * positions kept as one two-dimensional track.
 */
package app.animation.keyframes;

import android.graphics.PointF;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.PointKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import values.BaseKeyframeValue;

public class PointAnimatable extends BaseKeyframeValue {
   public PointAnimatable(List<Keyframe<PointF>> list) {
      super(list, 1);
   }

   @Override
   public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      return new PointKeyframeAnimation(keyframes);
   }
}
