/*
 * Models a position as two separate float tracks, one per axis. createAnimation builds each axis
 * animation and joins them in a SplitDimensionKeyframeAnimation, so each axis keeps its own
 * keyframe list.
 */
package app.animation.keyframes;

import android.graphics.PointF;

import java.util.List;

import animation.BaseKeyframeAnimation;
import animation.SplitDimensionKeyframeAnimation;
import app.animation.keyframe.Keyframe;

public class SplitDimensionPathAnimatable implements PositionData<PointF, PointF> {
   public final FloatData xAnimatable;
   public final FloatData yAnimatable;

   public SplitDimensionPathAnimatable(FloatData xAnimatable, FloatData yAnimatable) {
      this.xAnimatable = xAnimatable;
      this.yAnimatable = yAnimatable;
   }

   @Override
   public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
      return new SplitDimensionKeyframeAnimation(this.xAnimatable.createAnimation(), this.yAnimatable.createAnimation());
   }

   @Override
   public List<Keyframe<PointF>> getKeyframes() {
      // There is no single PointF keyframe list when the axes are stored apart, so this always
      // throws; callers must read xAnimatable and yAnimatable instead.
      throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
   }

   @Override
   public boolean isStatic() {
      // Static only when both axes are static; one animated axis makes the whole position
      // animated.
      return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
   }
}
