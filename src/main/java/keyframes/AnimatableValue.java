/*
 * Contract for an animatable property: build its keyframe animation, expose its keyframes and
 * report whether it is static.
 */
package keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
