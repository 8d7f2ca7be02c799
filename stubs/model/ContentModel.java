/*
 * Stand-in for Lottie's keyframe animation runtime (Lottie is served only as an AAR): a model that becomes content of a layer.
 */
package model;

import com.airbnb.lottie.i_2;

import content.Content;
import layer.AnimationTarget;

public interface ContentModel {
    Content toContent(i_2 owner, AnimationTarget target);
}
