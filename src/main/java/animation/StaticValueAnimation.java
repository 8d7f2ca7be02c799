/*
 * Animation with no keyframes whose value always comes from its value callback, which receives the
 * static value as both start and end and the stored progress for every progress argument.
 */
package animation;

import java.util.Collections;

import callback.ValueCallback2;
import app.animation.keyframe.Keyframe;

public class StaticValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A staticValue;

    public StaticValueAnimation(ValueCallback2 callback, A value) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(callback);
        staticValue = value;
    }

    @Override
    public A getValue() {
        return (A) valueCallback.computeValue(0.0F, 0.0F, staticValue, staticValue, progress, progress, progress);
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float progress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        // Listeners are not notified while no callback is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        // Progress is only stored, since there are no keyframes to search.
        this.progress = progress;
    }

    @Override
    public float getEndProgress() {
        return 1;
    }
}
