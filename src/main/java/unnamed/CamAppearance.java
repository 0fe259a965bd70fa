package unnamed;

/**
 * A color in the CAM16 appearance model: hue, chroma and lightness (J), and the CAM16-UCS
 * coordinates (jStar, aStar, bStar) that distances are measured in. The viewing conditions are
 * ViewingConditions.DEFAULT unless toColor is given others.
 */
public final class CamAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    CamAppearance(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /** The appearance of an sRGB color under the default viewing conditions. */
    public static CamAppearance fromColor(int color) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float red = AppUtils4.srgbToLinear(android.graphics.Color.red(color));
        float green = AppUtils4.srgbToLinear(android.graphics.Color.green(color));
        float blue = AppUtils4.srgbToLinear(android.graphics.Color.blue(color));
        float[][] toXyz = AppUtils4.srgbToXyzMatrix;
        float x = red * toXyz[0][0] + green * toXyz[0][1] + blue * toXyz[0][2];
        float y = red * toXyz[1][0] + green * toXyz[1][1] + blue * toXyz[1][2];
        float z = red * toXyz[2][0] + green * toXyz[2][1] + blue * toXyz[2][2];
        float[][] m = AppUtils4.bradfordMatrix;
        float rD = vc.normalizedWhitePoint[0] * (x * m[0][0] + y * m[0][1] + z * m[0][2]);
        float gD = vc.normalizedWhitePoint[1] * (x * m[1][0] + y * m[1][1] + z * m[1][2]);
        float bD = vc.normalizedWhitePoint[2] * (x * m[2][0] + y * m[2][1] + z * m[2][2]);
        float rA = adapt(rD, vc);
        float gA = adapt(gD, vc);
        float bA = adapt(bD, vc);
        // Opponent axes: a is red-green, b is yellow-blue.
        float a = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
        float b = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float ac = p2 * vc.nbb;
        // Fields of ViewingConditions by position: surround is c, flRoot is z,
        // discountFactor is nc, nonlinearity is the fourth root of fl, adaptingLuminance is n.
        float j = 100.0f * (float) Math.pow(ac / vc.achromaticResponse, vc.surround * vc.flRoot);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * ((float) Math.cos(Math.toRadians(huePrime) + 2.0d) + 3.8f);
        float p1 = 50000.0f / 13.0f * eHue * vc.discountFactor * vc.ncb;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, vc.adaptingLuminance), 0.73d) * (float) Math.pow(t, 0.9d);
        float chroma = alpha * (float) Math.sqrt(j / 100.0d);
        return fromJch(j, chroma, hue);
    }

    /** The appearance with the given lightness J, chroma and hue, under the default conditions. */
    public static CamAppearance fromJch(float j, float chroma, float hue) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float m = chroma * vc.nonlinearity;
        double hueRadians = Math.toRadians(hue);
        float jStar = 1.7f * j / (0.007f * j + 1.0f);
        float mStar = (float) Math.log1p(0.0228d * m) / 0.0228f;
        return new CamAppearance(hue, chroma, j, jStar, mStar * (float) Math.cos(hueRadians), mStar * (float) Math.sin(hueRadians));
    }

    /** The sRGB color that shows this appearance under the given viewing conditions. */
    public int toColor(ViewingConditions vc) {
        float alpha = (this.chroma == 0.0f || this.lightness == 0.0f) ? 0.0f : this.chroma / (float) Math.sqrt(this.lightness / 100.0d);
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, vc.adaptingLuminance), 0.73d), 1.0d / 0.9d);
        double hueRadians = Math.toRadians(this.hue);
        float eHue = 0.25f * ((float) Math.cos(hueRadians + 2.0d) + 3.8f);
        float ac = vc.achromaticResponse * (float) Math.pow(this.lightness / 100.0d, 1.0d / vc.surround / vc.flRoot);
        float p1 = eHue * (50000.0f / 13.0f) * vc.discountFactor * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        float rF = unadapt(rA, vc) / vc.normalizedWhitePoint[0];
        float gF = unadapt(gA, vc) / vc.normalizedWhitePoint[1];
        float bF = unadapt(bA, vc) / vc.normalizedWhitePoint[2];
        float[][] m = AppUtils4.inverseBradfordMatrix;
        float x = rF * m[0][0] + gF * m[0][1] + bF * m[0][2];
        float y = rF * m[1][0] + gF * m[1][1] + bF * m[1][2];
        float z = rF * m[2][0] + gF * m[2][1] + bF * m[2][2];
        return androidx.core.graphics.ColorUtils.XYZToColor(x, y, z);
    }

    /** Post-adaptation response of one cone channel (fl is backgroundInduction by position). */
    private static float adapt(float channel, ViewingConditions vc) {
        float factor = (float) Math.pow(vc.backgroundInduction * Math.abs(channel) / 100.0d, 0.42d);
        return Math.signum(channel) * 400.0f * factor / (factor + 27.13f);
    }

    /** Inverse of adapt. */
    private static float unadapt(float response, ViewingConditions vc) {
        float base = Math.max(0.0f, 27.13f * Math.abs(response) / (400.0f - Math.abs(response)));
        return Math.signum(response) * (100.0f / vc.backgroundInduction) * (float) Math.pow(base, 1.0d / 0.42d);
    }
}
