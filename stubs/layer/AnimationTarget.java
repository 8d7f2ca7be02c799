/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): a layer that runs the animations added to it.
 */
package layer;

import animation.BaseKeyframeAnimation;

public interface AnimationTarget {
    void addAnimation(BaseKeyframeAnimation<?, ?> animation);
}
