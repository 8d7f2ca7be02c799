/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): an animation over keyframes that turns an overall progress into the current keyframe's
 * interpolated value.
 */
package animation;

import app.animation.keyframe.Keyframe;
import callback.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /** Told each time the progress moves. */
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public ValueCallback2 valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setValueCallback(ValueCallback2 callback) {
        this.valueCallback = callback;
    }

    public void setProgress(float progress) {
        if (keyframes.isEmpty()) {
            return;
        }
        float clamped = Math.max(keyframes.get(0).getStartProgress(), Math.min(getEndProgress(), progress));
        if (clamped == this.progress) {
            return;
        }
        this.progress = clamped;
        notifyListeners();
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /** The keyframe the progress falls in; before the first or past the last, that one. */
    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.isInRange(progress)) {
                return keyframe;
            }
        }
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /** How far through the current keyframe the progress is, 0 to 1; a hold keyframe stays at 0. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isHold()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        return span <= 0f ? 1f : Math.max(0f, Math.min(1f, (progress - keyframe.getStartProgress()) / span));
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        return keyframe.isHold() ? 0f : keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float interpolated = getInterpolatedCurrentKeyframeProgress();
        if (valueCallback != null) {
            float endFrame = keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame;
            return (A) valueCallback.computeValue(keyframe.startFrame, endFrame, keyframe.startValue, keyframe.endValue,
                    getLinearCurrentKeyframeProgress(), interpolated, progress);
        }
        return getValue(keyframe, interpolated);
    }

    /** The value at the keyframe progress, 0 at its start value and 1 at its end value. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }
}
