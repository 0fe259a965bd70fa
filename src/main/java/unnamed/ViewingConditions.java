/*
 * Computes one shared DEFAULT set of color-appearance values at class load from the white point,
 * matrix and scale in AppUtils4, and stores them in immutable fields. The static block works in a
 * fixed order: it applies the matrix to the white point, derives a clamped adaptation degree, then
 * per-channel gains, a luminance-level factor, background terms and finally the achromatic
 * response of the white. It runs once, so the values never change afterward.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float surround;
    public final float discountFactor;
    public final float[] normalizedWhitePoint;
    public final float backgroundInduction;
    public final float nonlinearity;
    public final float flRoot;

    static {
        float[] whitePoint = AppUtils4.whitePoint;
        float luminance = (float) (AppUtils4.getLabCutoffScale() * 63.66197723675813d / 100.0d);
        float[][] matrix = AppUtils4.bradfordMatrix;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        // rW, gW and bW are the three matrix rows each applied to the white point, a matrix-vector
        // product.
        float rW = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gW = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bW = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        float degree = (1.0f - (float) Math.exp((-luminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        double degreeValue = degree;
        // Clamps degree to the range 0 to 1 before it is used.
        if (degreeValue > 1.0d) {
            degree = 1.0f;
        } else if (degreeValue < 0.0d) {
            degree = 0.0f;
        }
        // Blends full adaptation (100/rW) with none (1) by degree; for example, degree 1 gives
        // 100/rW and degree 0 gives 1.
        float rD = 100.0f / rW * degree + 1.0f - degree;
        float gD = 100.0f / gW * degree + 1.0f - degree;
        float bD = 100.0f / bW * degree + 1.0f - degree;
        float[] rgbD = {rD, gD, bD};
        float kFactor = 1.0f / (5.0f * luminance + 1.0f);
        float k4 = kFactor * kFactor * kFactor * kFactor;
        float k4F = 1.0f - k4;
        // k4 weights luminance itself against a cube-root term; as luminance grows, k4 shrinks
        // toward 0 and 0.1 times the cube root of 5 times luminance dominates.
        float fl = 0.1f * k4F * k4F * (float) Math.cbrt(luminance * 5.0d) + k4 * luminance;
        float backgroundRatio = AppUtils4.getLabCutoffScale() / whitePoint[1];
        double ratio = backgroundRatio;
        // Example: a backgroundRatio of 1 gives a zExponent of 2.48 and an nbb of 0.725.
        float zExponent = (float) Math.sqrt(ratio) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(ratio, 0.2d);
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rW / 100.0d, 0.42d),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0d, 0.42d), (float) Math.pow(rgbD[2] * fl * bW / 100.0d, 0.42d)};
        float rFactor = rgbAFactors[0];
        float gFactor = rgbAFactors[1];
        float bFactor = rgbAFactors[2];
        // Each factor p maps through 400p/(p+27.13), so p = 27.13 gives 200 and large p approaches
        // 400.
        float[] rgbA = {rFactor * 400.0f / (rFactor + 27.13f), gFactor * 400.0f / (gFactor + 27.13f), 400.0f * bFactor / (bFactor + 27.13f)};
        float redGreen = rgbA[0] * 2.0f + rgbA[1];
        // The white's achromatic response weights red twice, green once and blue by 0.05, then
        // scales the sum by nbb.
        float aw = (rgbA[2] * 0.05f + redGreen) * nbb;
        // The slots are filled in order: adaptingLuminance gets backgroundRatio,
        // achromaticResponse gets aw, nbb and ncb both get nbb, surround gets 0.69, discountFactor
        // gets 1, normalizedWhitePoint gets rgbD, backgroundInduction gets fl, nonlinearity gets
        // fl to the 0.25 power and flRoot gets zExponent.
        DEFAULT = new ViewingConditions(backgroundRatio, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25d), zExponent);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float surround, float discountFactor, float[] normalizedWhitePoint, float backgroundInduction, float nonlinearity, float flRoot) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.discountFactor = discountFactor;
        this.normalizedWhitePoint = normalizedWhitePoint;
        this.backgroundInduction = backgroundInduction;
        this.nonlinearity = nonlinearity;
        this.flRoot = flRoot;
    }
}
