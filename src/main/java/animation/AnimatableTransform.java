/*
 * Builds one 2D transform Matrix from a layer's animated anchor point, position, scale, rotation
 * and skew, and carries opacity animations alongside. The constructor turns each non-null part of
 * TransformData into a keyframe animation. addAnimations and addListener register those animations
 * with a target and a listener, and addValueCallback can replace a part with a callback-driven
 * StaticValueAnimation. getMatrix and getMatrixAtProgress both reset and refill the same matrix
 * field, so each returned Matrix is overwritten by the next call on this object.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import app.animation.keyframes.TransformData;
import callback.ValueCallback2;
import com.airbnb.lottie.LottieProperty;
import layer.AnimationTarget;
import app.animation.keyframe.Keyframe;
import app.animation.keyframe.ScaleXY;

public class AnimatableTransform {

    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    public BaseKeyframeAnimation<?, PointF> position;
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    public BaseKeyframeAnimation<Float, Float> rotation;
    public FloatKeyframeAnimation skew;
    public FloatKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    public BaseKeyframeAnimation<?, Float> startOpacity;
    public BaseKeyframeAnimation<?, Float> endOpacity;

    /**
     * Shared result of getMatrix and getMatrixAtProgress; a caller that needs to keep it must copy
     * it before calling either method again.
     */
    public final Matrix matrix = new Matrix();
    /**
     * These scratch matrices and the nine-entry value buffer exist only when a skew animation was
     * built in the constructor; otherwise they are null, so the skew step in getMatrix relies on
     * skew being non-null.
     */
    public final Matrix skewRotationMatrix;
    public final Matrix skewShearMatrix;
    public final Matrix skewResultMatrix;
    public final float[] matrixValues;

    public AnimatableTransform(TransformData transformData) {
        anchorPoint = transformData.anchorPoint == null ? null : transformData.anchorPoint.createAnimation();
        position = transformData.position == null ? null : transformData.position.createAnimation();
        scale = transformData.scale == null ? null : transformData.scale.createAnimation();
        rotation = transformData.rotation == null ? null : transformData.rotation.createAnimation();
        // The cast requires the skew property to yield a FloatKeyframeAnimation, because getMatrix
        // reads skew through getFloatValue.
        skew = transformData.skew == null ? null : (FloatKeyframeAnimation) transformData.skew.createAnimation();
        if (skew != null) {
            this.skewRotationMatrix = new Matrix();
            this.skewShearMatrix = new Matrix();
            this.skewResultMatrix = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewRotationMatrix = null;
            this.skewShearMatrix = null;
            this.skewResultMatrix = null;
            this.matrixValues = null;
        }
        skewAngle = transformData.skewAngle == null ? null : (FloatKeyframeAnimation) transformData.skewAngle.createAnimation();
        // Without an opacity property the field keeps its default of null, like the other absent
        // parts.
        if (transformData.opacity != null) {
            opacity = transformData.opacity.createAnimation();
        }
        if (transformData.startOpacity != null) {
            startOpacity = transformData.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }
        if (transformData.endOpacity != null) {
            endOpacity = transformData.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Hands all nine animations to the target in this fixed order, including any that are null.
     */
    public void addAnimations(AnimationTarget target) {
        target.addAnimation(opacity);
        target.addAnimation(startOpacity);
        target.addAnimation(endOpacity);
        target.addAnimation(anchorPoint);
        target.addAnimation(position);
        target.addAnimation(scale);
        target.addAnimation(rotation);
        target.addAnimation(skew);
        target.addAnimation(skewAngle);
    }

    /**
     * Adds the same listener to each animation that exists and skips null parts, so animations
     * created later by addValueCallback are not registered by this call.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.listeners.add(listener);
        }
        if (startOpacity != null) {
            startOpacity.listeners.add(listener);
        }
        if (endOpacity != null) {
            endOpacity.listeners.add(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.listeners.add(listener);
        }
        if (position != null) {
            position.listeners.add(listener);
        }
        if (scale != null) {
            scale.listeners.add(listener);
        }
        if (rotation != null) {
            rotation.listeners.add(listener);
        }
        if (skew != null) {
            skew.listeners.add(listener);
        }
        if (skewAngle != null) {
            skewAngle.listeners.add(listener);
        }
    }


    /**
     * Matches the property by reference against the LottieProperty keys and returns true when it
     * is handled. For anchor point, position, scale, rotation and opacity, a missing animation is
     * replaced by a StaticValueAnimation seeded with (0, 0), a default ScaleXY, 0 degrees or 100.
     * Start opacity, end opacity, skew and skew angle are accepted only when their animation
     * already exists; otherwise the call reaches the last branch and returns false.
     */
    public <T> boolean addValueCallback(T property, ValueCallback2 callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticValueAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticValueAnimation(callback, new PointF());
            } else {
                position.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticValueAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticValueAnimation(callback, 0f);
            } else {
                rotation.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new StaticValueAnimation(callback, 100);
            } else {
                opacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            if (startOpacity == null) {
                startOpacity = new StaticValueAnimation(callback, 100);
            } else {
                startOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            if (endOpacity == null) {
                endOpacity = new StaticValueAnimation(callback, 100);
            } else {
                endOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skew.setValueCallback(callback);
        } else {
            if (property != LottieProperty.TRANSFORM_SKEW_ANGLE || skewAngle == null) {
                return false;
            }
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skewAngle.setValueCallback(callback);
        }
        return true;
    }

    /**
     * Zeroes the shared nine-entry buffer; it may only be called when matrixValues was allocated,
     * that is, when skew existed at construction.
     */
    public final void clearMatrixValues() {
        for (int index = 0; index < 9; index++) {
            matrixValues[index] = 0;
        }
    }

    /**
     * Android pre-operations act on points in the reverse of call order, so a point is first
     * shifted by minus the anchor, then scaled, skewed and rotated, and finally translated by
     * position. Example: with anchor (10, 0), scale (2, 2) and position (100, 0), the point (10,
     * 0) becomes (0, 0), then stays (0, 0), then ends at (100, 0). Zero or identity values are
     * skipped because they would not change the matrix.
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF positionValue = position.getValue();
            if (positionValue.x != 0 || positionValue.y != 0) {
                matrix.preTranslate(positionValue.x, positionValue.y);
            }
        }
        if (rotation != null) {
            // A StaticValueAnimation's value comes from its callback; any other rotation animation
            // is read as a FloatKeyframeAnimation.
            float rotationValue = rotation instanceof StaticValueAnimation ?
                    rotation.getValue() : ((FloatKeyframeAnimation) rotation).getFloatValue();
            if (rotationValue != 0) {
                matrix.preRotate(rotationValue);
            }
        }
        // The working angle is 90 minus the skew angle; with no skew-angle animation, cos 0 and
        // sin 1 are used, which is the same as a skew angle of 0. Example: a skew angle of 90
        // gives a working angle of 0, so cos is 1 and sin is 0, both rotations are identity and
        // only the shear remains.
        if (skew != null) {
            // Skew: rotate by the skew angle, shear, then rotate back.
            float cos = skewAngle == null ? 0 :
                    (float) Math.cos(Math.toRadians((-skewAngle.getFloatValue()) + 90));
            float sin = skewAngle == null ? 1 :
                    (float) Math.sin(Math.toRadians((-skewAngle.getFloatValue()) + 90));
            // Example: a skew of 45 gives tan 1, and the shear matrix below puts it in MSKEW_Y, so
            // y' = x + y.
            float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));
            // One buffer fills three matrices, so it is cleared before each fill; otherwise an
            // entry such as index 1 from the rotation would leak into the shear. setValues reads
            // row-major order, so indices 0 and 1 form the first row and 3 and 4 the second, and
            // entry 8 is set to 1 each time to keep the matrix affine.
            clearMatrixValues();
            matrixValues[0] = cos;
            matrixValues[1] = sin;
            matrixValues[3] = -sin;
            matrixValues[4] = cos;
            matrixValues[8] = 1;
            skewRotationMatrix.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = 1;
            matrixValues[3] = tan;
            matrixValues[4] = 1;
            matrixValues[8] = 1;
            skewShearMatrix.setValues(matrixValues);
            clearMatrixValues();
            matrixValues[0] = cos;
            matrixValues[1] = -sin;
            matrixValues[3] = sin;
            matrixValues[4] = cos;
            matrixValues[8] = 1;
            skewResultMatrix.setValues(matrixValues);
            // After these two preConcats, skewResultMatrix holds result × shear × rotation, so a
            // point is rotated, sheared and rotated back, all before the position and rotation
            // already in matrix are applied.
            skewShearMatrix.preConcat(skewRotationMatrix);
            skewResultMatrix.preConcat(skewShearMatrix);
            matrix.preConcat(skewResultMatrix);
        }
        if (scale != null) {
            ScaleXY scaleValue = scale.getValue();
            if (scaleValue.scaleX != 1 || scaleValue.scaleY != 1) {
                matrix.preScale(scaleValue.scaleX, scaleValue.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF anchor = anchorPoint.getValue();
            if (anchor.x != 0 || anchor.y != 0) {
                matrix.preTranslate(-anchor.x, -anchor.y);
            }
        }
        return matrix;
    }

    /**
     * Scales the current position and rotation linearly by progress and raises the scale to the
     * power of progress, so progress 0 gives the identity and progress 1 gives the full values;
     * for example, a scale of 4 at progress 0.5 becomes 2. The rotation pivots on the anchor
     * point, or on (0, 0) when there is none.
     */
    public Matrix getMatrixAtProgress(float progress) {
        PointF positionValue = position == null ? null : position.getValue();
        ScaleXY scaleValue = scale == null ? null : scale.getValue();
        matrix.reset();
        // Points are rotated first, then scaled, then translated, which is the reverse of the call
        // order.
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }
        if (scaleValue != null) {
            this.matrix.preScale((float)Math.pow(scaleValue.scaleX, progress),
                    (float)Math.pow(scaleValue.scaleY, progress));
        }
        if (rotation != null) {
            float rotationValue = rotation.getValue();
            PointF anchor = anchorPoint == null ? null : anchorPoint.getValue();
            matrix.preRotate(rotationValue * progress, anchor == null ? 0 : anchor.x,
                    anchor == null ? 0 : anchor.y);
        }
        return matrix;
    }
}
