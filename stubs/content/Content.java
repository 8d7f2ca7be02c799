/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): something drawn from a content model.
 */
package content;

public interface Content {
}
