/*
 * Builds one of two scalar animations over the same keyframe list, chosen by the type passed at
 * construction.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.ScalarKeyframeAnimation;
import animation.ScalarKeyframeAnimationCompat;
import values.BaseKeyframeValue;

public class SwitchableIntegerAnimatable extends BaseKeyframeValue {
   public final int type;

   public SwitchableIntegerAnimatable(List list, int type) {
      super(list, 1);
      this.type = type;
   }

   @Override
   public BaseKeyframeAnimation createAnimation() {
      // Type 0 selects ScalarKeyframeAnimation; every other value, negatives included, selects the
      // Compat variant.
      switch(this.type) {
      case 0:
         return new ScalarKeyframeAnimation(keyframes);
      default:
         return new ScalarKeyframeAnimationCompat(keyframes);
      }
   }
}
