package keyframes;

import anim.KeyframeAnimation;

import java.util.List;

/**
 * Contract for values that build a KeyframeAnimation. getKeyframes may throw where no single list
 * exists.
 */
public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
