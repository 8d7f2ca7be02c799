/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): a callback that gives a property's value in place of its keyframes.
 */
package callback;

public interface ValueCallback2 {
    Object computeValue(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
