/*
 * Describes a point source that can build its animation, expose keyframes and report whether it is
 * static.
 */
package app.animation.keyframes;

import java.util.List;

import animation.BaseKeyframeAnimation;
import app.animation.keyframe.Keyframe;

public interface PositionData<K, A> {
   BaseKeyframeAnimation<K, A> createAnimation();

   List<Keyframe<K>> getKeyframes();

   boolean isStatic();
}
