/*
 * Animatable value over a keyframe list; createAnimation picks the animation class from an int
 * type code fixed at construction. Each call builds a new animation over the same stored list.
 */
package keyframes;

import anim.FallbackKeyframeAnimation;
import anim.KeyframeAnimation;
import anim.ListKeyframeAnimation;
import anim.ModalKeyframeAnimation;
import anim.PlainKeyframeAnimation;
import anim.ValueKeyframeAnimation;

import java.util.List;

import animatable.BaseAnimatableValue;

public final class KeyframeProviderFactory extends BaseAnimatableValue {
    public final int type;

    public KeyframeProviderFactory(List list, int keyframeType) {
        super(list, 3);
        this.type = keyframeType;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Types 1, 3 and 4 all use ModalKeyframeAnimation, with modes 0, 1 and 2. Any code outside
        // 0 to 5, negatives included, falls back to FallbackKeyframeAnimation.
        int value = this.type;
        Object obj = this.keyframes;
        switch (value) {
            case 0:
                return new ListKeyframeAnimation((List) obj);
            case 1:
                return new ModalKeyframeAnimation((List) obj, 0);
            case 2:
                return new PlainKeyframeAnimation((List) obj);
            case 3:
                return new ModalKeyframeAnimation((List) obj, 1);
            case 4:
                return new ModalKeyframeAnimation((List) obj, 2);
            case 5:
                return new ValueKeyframeAnimation((List) obj);
            default:
                return new FallbackKeyframeAnimation((List) obj);
        }
    }
}
