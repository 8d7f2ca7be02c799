/*
 * Holds ScaleXY keyframes; createAnimation passes the stored keyframes to a TextKeyframeAnimation
 * typed on ScaleXY for both key and value.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.TextKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import app.animation.keyframe.ScaleXY;
import values.BaseKeyframeValue;

public class ScaleData extends BaseKeyframeValue {
   public ScaleData(List<Keyframe<ScaleXY>> list) {
      super(list, 1);
   }

   @Override
   public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
      return new TextKeyframeAnimation(keyframes);
   }
}
