/*
 * Builds one shared set of viewing conditions in a static block from a fixed white, a 3x3 matrix
 * and a fixed background ratio. The steps run in order: matrix-transformed white channels, a
 * clamped adaptation degree, per-channel white factors and a luminance factor, and from those the
 * compressed achromatic response. The constructor only copies its arguments, so the whitePoint
 * array is stored as given.
 */
package app.task;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float backgroundInduction;
    public final float surroundInduction;
    public final float surroundFactor;
    public final float discountFactor;
    public final float[] whitePoint;
    public final float luminanceFactor;
    public final float fourthRootLuminanceFactor;
    public final float zFactor;

    // Default conditions, derived from the shared white point, matrix and background luminance
    static {
        float surroundOffset;
        float surroundBase;
        float[] whiteXyz = {95.047F, 100.0F, 108.883F};
        // adapting comes to about 11.73; the same cubed term is used again below for ratio.
        float adapting = (float) ((float) Math.pow(66.0 / 116.0, 3.0) * 100.0F * 63.66197723675813 / 100.0);
        float[][] matrix = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
        float whiteX = whiteXyz[0];
        float[] row0 = matrix[0];
        // Each channel white is one matrix row dotted with the white XYZ; for this row
        // 0.401288*95.047 + 0.650173*100 - 0.051461*108.883 is about 97.56.
        float redPartial = row0[0] * whiteX;
        float whiteY = whiteXyz[1];
        redPartial = row0[1] * whiteY + redPartial;
        float whiteZ = whiteXyz[2];
        float redWhite = row0[2] * whiteZ + redPartial;
        float[] row1 = matrix[1];
        float greenPartial = row1[0] * whiteX;
        greenPartial = row1[1] * whiteY + greenPartial;
        float greenWhite = row1[2] * whiteZ + greenPartial;
        float[] row2 = matrix[2];
        float bluePartial = whiteX * row2[0];
        bluePartial = whiteY * row2[1] + bluePartial;
        float blueWhite = whiteZ * row2[2] + bluePartial;
        // The constant 1.0 always takes this branch, so surround is about 0.69.
        if (1.0F >= 0.9) {
            surroundOffset = 0.100000046F;
            surroundBase = 0.59F;
        } else {
            surroundOffset = 0.12999998F;
            surroundBase = 0.525F;
        }
        float surround = surroundOffset + surroundBase;
        // With adapting near 11.73 the exponent is about -0.584, giving a degree near 0.845; the
        // clamp keeps any result within 0 to 1.
        float degree = (1.0F - (float) Math.exp((-adapting - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends 100 divided by the channel white with 1, weighted by degree: degree 0
        // gives 1, and degree 1 scales that channel's white to exactly 100.
        float[] whitePoint = {100.0F / redWhite * degree + 1.0F - degree, 100.0F / greenWhite * degree + 1.0F - degree,
                100.0F / blueWhite * degree + 1.0F - degree};
        // k is near 0.0168, so k4 is tiny and luminanceFactor is almost 0.1 times the cube root of
        // 5*adapting, about 0.388.
        float k = 1.0F / (5.0F * adapting + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float luminanceFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adapting * 5.0) + k4 * adapting;
        float ratio = (float) Math.pow(66.0 / 116.0, 3.0) * 100.0F / whiteXyz[1];
        double ratioValue = ratio;
        // ratio is about 0.184, which gives zFactor near 1.909 and induction near 1.017; the one
        // induction value fills both induction fields.
        float zFactor = (float) Math.sqrt(ratioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(ratioValue, 0.2);
        float[] adapted = new float[3];
        // Each adapted channel is the factor-scaled white raised to 0.42, which then goes through
        // the 400*x/(x+27.13) compression in the achromatic sum.
        adapted[0] = (float) Math.pow(whitePoint[0] * luminanceFactor * redWhite / 100.0, 0.42);
        adapted[1] = (float) Math.pow(whitePoint[1] * luminanceFactor * greenWhite / 100.0, 0.42);
        float adaptedBlue = (float) Math.pow(whitePoint[2] * luminanceFactor * blueWhite / 100.0, 0.42);
        adapted[2] = adaptedBlue;
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        // The first argument is ratio, so adaptingLuminance holds ratio rather than adapting. The
        // achromatic response is 2R + G + 0.05B of the compressed channels times induction, and
        // the discount factor is fixed at 1.
        DEFAULT = new ViewingConditions(ratio,
                (400.0F * adaptedBlue / (adaptedBlue + 27.13F) * 0.05F
                + (adaptedRed * 400.0F / (adaptedRed + 27.13F) * 2.0F + adaptedGreen * 400.0F / (adaptedGreen + 27.13F))) * induction,
                induction, induction, surround, 1.0F,
                whitePoint, luminanceFactor, (float) Math.pow(luminanceFactor, 0.25), zFactor);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float backgroundInduction, float surroundInduction, float surroundFactor, float discountFactor, float[] whitePoint, float luminanceFactor, float fourthRootLuminanceFactor, float zFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.backgroundInduction = backgroundInduction;
        this.surroundInduction = surroundInduction;
        this.surroundFactor = surroundFactor;
        this.discountFactor = discountFactor;
        this.whitePoint = whitePoint;
        this.luminanceFactor = luminanceFactor;
        this.fourthRootLuminanceFactor = fourthRootLuminanceFactor;
        this.zFactor = zFactor;
    }
}
