/*
 * Combines two point-valued animatables, one per axis, into a single path animation built from the
 * two axis animations. It has no keyframe list of its own, so getKeyframes always throws, and it
 * counts as static only when both axes are.
 */
package keyframes;

import anim.KeyframeAnimation;
import anim.PointKeyframeAnimation;
import anim.SplitDimensionPathAnimation;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final PointValueFactory xDimension;
    public final PointValueFactory yDimension;

    public SplitDimensionPathValue(PointValueFactory pointValueFactory, PointValueFactory pointValueFactory2) {
        this.xDimension = pointValueFactory;
        this.yDimension = pointValueFactory2;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // The casts hold because PointValueFactory always returns a PointKeyframeAnimation.
        return new SplitDimensionPathAnimation((PointKeyframeAnimation) this.xDimension.createAnimation(), (PointKeyframeAnimation) this.yDimension.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }
}
