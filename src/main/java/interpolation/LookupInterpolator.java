/*
 * Maps an input in 0 to 1 by linear interpolation over a table of evenly spaced samples, and
 * returns exactly 0 or 1 at or beyond the ends. The table needs at least two values.
 */
package interpolation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // The segment index is clamped to length-2 so min+1 stays in range. With 5 values and
        // input 0.6, min is 2 and fraction is 0.4, giving values[2] plus 0.4 of the gap to
        // values[3].
        int min = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float step = this.step;
        float fraction = (input - (min * step)) / step;
        float start = values[min];
        return (values[min + 1] - start) * fraction + start;
    }
}
