/*
 * Holds float keyframes, or with no arguments a single 0.0F value, and builds a
 * FloatKeyframeAnimation over the stored keyframes when asked.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.FloatKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import values.BaseKeyframeValue;

public class FloatData extends BaseKeyframeValue {
   public FloatData() {
      super(0.0F);
   }

   public FloatData(List<Keyframe<Float>> list) {
      super(list, 1);
   }

   @Override
   public BaseKeyframeAnimation<Float, Float> createAnimation() {
      return new FloatKeyframeAnimation(keyframes);
   }
}
