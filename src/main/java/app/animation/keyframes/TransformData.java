/*
 * Groups the optional animatable parts of a transform: anchor point, position, scale, rotation,
 * opacity, start and end opacity, and skew with its angle. Every field is final and may be null,
 * and the no-argument constructor leaves all of them null. toContent returns null.
 */
package app.animation.keyframes;

import android.graphics.PointF;

import content.AnchorPointData;
import content.Content;
import layer.AnimationTarget;
import model.ContentModel;

public class TransformData implements ContentModel {
   public final AnchorPointData anchorPoint;
   public final PositionData<PointF, PointF> position;
   public final ScaleData scale;
   public final FloatData rotation;
   public final IntegerData opacity;
   public final FloatData startOpacity;
   public final FloatData endOpacity;
   public final FloatData skew;
   public final FloatData skewAngle;

   public TransformData() {
      this((AnchorPointData)null, (PositionData)null, (ScaleData)null, (FloatData)null, (IntegerData)null, (FloatData)null, (FloatData)null, (FloatData)null, (FloatData)null);
   }

   /**
    * After opacity the arguments come in the order skew, skewAngle, startOpacity, endOpacity,
    * which differs from the field order. Because all four are FloatData, swapping them at a call
    * site compiles but mixes up the values.
    */
   public TransformData(AnchorPointData anchorPoint, PositionData<PointF, PointF> position, ScaleData scale, FloatData rotation, IntegerData opacity, FloatData skew, FloatData skewAngle, FloatData startOpacity, FloatData endOpacity) {
      this.anchorPoint = anchorPoint;
      this.position = position;
      this.scale = scale;
      this.rotation = rotation;
      this.opacity = opacity;
      this.skew = skew;
      this.skewAngle = skewAngle;
      this.startOpacity = startOpacity;
      this.endOpacity = endOpacity;
   }

   @Override
   public Content toContent(com.airbnb.lottie.i_2 owner, AnimationTarget target) {
      return null;
   }
}
