/*
 * Holds integer keyframes and builds an IntegerKeyframeAnimation over them; there is no
 * constant-value constructor here.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.IntegerKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import values.BaseKeyframeValue;

public class IntegerData extends BaseKeyframeValue {
   public IntegerData(List<Keyframe<Integer>> list) {
      super(list, 1);
   }

   @Override
   public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
      return new IntegerKeyframeAnimation(keyframes);
   }
}
