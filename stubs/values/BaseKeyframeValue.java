/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): the keyframes of one animated property, which make its animation.
 */
package values;

import animation.BaseKeyframeAnimation;
import app.animation.keyframe.Keyframe;
import app.animation.keyframes.PositionData;

import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeValue<V, O> implements PositionData<V, O> {
    public final List<Keyframe<V>> keyframes;

    /** A value that does not move. */
    public BaseKeyframeValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value)), 1);
    }

    /** Keyframes in time order; the version of the format they were read from. */
    public BaseKeyframeValue(List<Keyframe<V>> keyframes, int version) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    /** True when there is nothing to animate: no keyframes, or one that holds its value. */
    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).startValue == keyframes.get(0).endValue);
    }

    @Override
    public abstract BaseKeyframeAnimation<V, O> createAnimation();
}
