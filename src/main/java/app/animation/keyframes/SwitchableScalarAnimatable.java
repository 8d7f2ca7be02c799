/*
 * Builds one of two animations over the same keyframe list, chosen by the type passed at
 * construction.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.ScalarKeyframeAnimationAlt;
import animation.SwitchableKeyframeAnimation;
import values.BaseKeyframeValue;

public class SwitchableScalarAnimatable extends BaseKeyframeValue {
   public final int type;

   public SwitchableScalarAnimatable(List list, int type) {
      super(list, 1);
      this.type = type;
   }

   @Override
   public BaseKeyframeAnimation createAnimation() {
      // Type 0 selects SwitchableKeyframeAnimation; every other value, negatives included, selects
      // ScalarKeyframeAnimationAlt.
      switch(this.type) {
      case 0:
         return new SwitchableKeyframeAnimation(keyframes);
      default:
         return new ScalarKeyframeAnimationAlt(keyframes);
      }
   }
}
