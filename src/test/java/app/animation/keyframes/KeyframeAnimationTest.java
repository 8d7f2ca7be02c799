/*
 * Checks keyframe animations against a composition spanning frames 0 to 100, so progress p maps to
 * frame 100p. Each test builds animatable data from keyframes made by frame(), asks it for an
 * animation, sets progress and reads the value. The last test combines animated parts into a
 * Matrix and maps a point through it.
 */
package app.animation.keyframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import animation.AnimatableTransform;
import animation.BaseKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import app.animation.keyframe.ScaleXY;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyframeAnimationTest {
    private final LottieComposition composition = new LottieComposition(0f, 100f);

    private <T> Keyframe<T> frame(T start, T end, float startFrame, float endFrame, boolean hold) {
        // A null interpolator makes a hold keyframe, which keeps its start value. Otherwise the
        // value moves linearly from start to end.
        return new Keyframe<>(composition, start, end, hold ? null : new LinearInterpolator(), startFrame, endFrame);
    }

    @Test
    public void aKeyframeAnimationGivesTheValueBetweenFrames() {
        // Two linear segments: 0 to 10 over frames 0–50, then 10 to 30 over frames 50–100.
        FloatData data = new FloatData(Arrays.asList(frame(0f, 10f, 0f, 50f, false), frame(10f, 30f, 50f, 100f, false)));
        assertFalse(data.isStatic());
        BaseKeyframeAnimation<Float, Float> animation = data.createAnimation();
        int[] changes = {0};
        animation.listeners.add(() -> changes[0]++);

        animation.setProgress(0.25f);
        // Progress 0.25 is frame 25, halfway through the first segment: 0 + 0.5 × 10 = 5.
        assertEquals(5f, animation.getValue(), 1e-4f);
        animation.setProgress(0.75f);
        // Frame 75 is halfway through the second segment: 10 + 0.5 × 20 = 20.
        assertEquals(20f, animation.getValue(), 1e-4f);
        animation.setProgress(0.75f);
        // Setting the same progress again does not notify, so two distinct progress values give
        // two calls.
        assertEquals(2, changes[0]);
        animation.setProgress(3f);
        // Progress beyond 1 gives the last keyframe's end value, 30.
        assertEquals(30f, animation.getValue(), 1e-4f);
    }

    @Test
    public void holdKeyframesKeepTheirStartValueAndPointsMoveInBothAxes() {
        IntegerData opacity = new IntegerData(Arrays.asList(frame(100, 0, 0f, 100f, true)));
        BaseKeyframeAnimation<Integer, Integer> held = opacity.createAnimation();
        held.setProgress(0.9f);
        // The hold keyframe reports its start value of 100 at 90% of its span, not the linear 10.
        assertEquals(Integer.valueOf(100), held.getValue());

        List<Keyframe<PointF>> path = Arrays.asList(frame(new PointF(0, 0), new PointF(10, 20), 0f, 100f, false));
        BaseKeyframeAnimation<PointF, PointF> point = new PointAnimatable(path).createAnimation();
        point.setProgress(0.5f);
        // Both axes move by the same fraction: half of (10, 20) is (5, 10).
        assertEquals(new PointF(5, 10), point.getValue());

        // Data made with no keyframes counts as static.
        assertTrue(new FloatData().isStatic());
    }

    @Test
    public void aTransformPutsItsAnimatedPartsIntoOneMatrix() {
        // Only position (x from 0 to 40) and a fixed scale of 2 are given; every other part is
        // null.
        TransformData data = new TransformData(null,
                new PointAnimatable(Arrays.asList(frame(new PointF(0, 0), new PointF(40, 0), 0f, 100f, false))),
                new ScaleData(Arrays.asList(new Keyframe<>(new ScaleXY(2f, 2f)))),
                null, null, null, null, null, null);
        AnimatableTransform transform = new AnimatableTransform(data);
        transform.position.setProgress(0.5f);
        Matrix matrix = transform.getMatrix();
        float[] point = {1f, 1f};
        matrix.mapPoints(point);
        // At progress 0.5, position is (20, 0). The point (1, 1) is scaled to (2, 2) and then
        // shifted 20 in x, which shows that scale is applied before translation.
        assertEquals(22f, point[0], 1e-4f);
        assertEquals(2f, point[1], 1e-4f);

        assertTrue(transform.addValueCallback(LottieProperty.TRANSFORM_ROTATION,
                (startFrame, endFrame, start, end, linear, interpolated, overall) -> 90f));
        // The callback's value replaces the rotation animation's own value.
        assertEquals(90f, transform.rotation.getValue(), 0f);
        // A skew callback is refused here, and the method reports this by returning false.
        assertFalse(transform.addValueCallback(LottieProperty.TRANSFORM_SKEW,
                (startFrame, endFrame, start, end, linear, interpolated, overall) -> 1f));
    }
}
