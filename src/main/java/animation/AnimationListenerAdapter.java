package animation;

import android.view.animation.Animation;

import callbacks.FinishListener;

/** A view animation's listener that tells the wrapped listener when the animation ends. */
public class AnimationListenerAdapter implements Animation.AnimationListener {
    public final FinishListener listener;

    public AnimationListenerAdapter(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        listener.onFinish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
