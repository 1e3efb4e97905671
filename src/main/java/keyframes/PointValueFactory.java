/*
 * Animatable value whose keyframes always animate as points: each createAnimation call wraps the
 * stored list in a new PointKeyframeAnimation.
 */
package keyframes;

import anim.KeyframeAnimation;
import anim.PointKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

import animatable.BaseAnimatableValue;

public final class PointValueFactory extends BaseAnimatableValue {
    public PointValueFactory(ArrayList list) {
        super(list, 3);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new PointKeyframeAnimation((List) this.keyframes);
    }
}
