/*
 * Holder of final viewing-condition values, with one shared instance, DEFAULT, computed once in
 * the static initializer from ContextUtils' reference white, cone matrix and target luminance. The
 * initializer turns the white into cone responses, derives a degree of adaptation, per-channel
 * white scaling, a luminance factor and compressed white responses, then hands them to the
 * positional constructor.
 */
package color;

import util.ContextUtils;

public final class AppearanceModel {
    public static final AppearanceModel DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float lightness;
    public final float alpha;
    public final float[] whitePoint;
    public final float backgroundRatio;
    public final float fourthRootFl;
    public final float zFactor;
    static {
        float[] referenceWhite = ContextUtils.REFERENCE_WHITE;
        float adaptingLuminance = (float) (ContextUtils.getTargetLuminance() * 63.66197723675813 / 100.0);
        float[][] coneMatrix = ContextUtils.CONE_MATRIX;
        // Each row of the cone matrix dotted with the reference white gives one of the white's
        // three cone responses.
        float whiteL = referenceWhite[0] * coneMatrix[0][0] + referenceWhite[1] * coneMatrix[0][1] + referenceWhite[2] * coneMatrix[0][2];
        float whiteM = referenceWhite[0] * coneMatrix[1][0] + referenceWhite[1] * coneMatrix[1][1] + referenceWhite[2] * coneMatrix[1][2];
        float whiteS = referenceWhite[0] * coneMatrix[2][0] + referenceWhite[1] * coneMatrix[2][1] + referenceWhite[2] * coneMatrix[2][2];
        float ncb;
        float c;
        if (1.0F >= 0.9) {
            ncb = 0.59F;
            c = 0.100000046F;
        } else {
            ncb = 0.525F;
            c = 0.12999998F;
        }

        // The exponential term shrinks as luminance grows, pushing the value toward 1: at
        // adaptingLuminance 0 it is about 1 - 0.633 × 0.278 ≈ 0.824. The clamp keeps it within
        // 0..1.
        float degreesOfAdaptation = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (degreesOfAdaptation > 1.0) {
            degreesOfAdaptation = 1.0F;
        } else if (degreesOfAdaptation < 0.0) {
            degreesOfAdaptation = 0.0F;
        }

        // Blends full white normalization with none: at degree 1 each entry is 100 divided by that
        // cone response, at degree 0 each is 1.
        float[] whitePoint = new float[]{100.0F / whiteL * degreesOfAdaptation + 1.0F - degreesOfAdaptation, 100.0F / whiteM * degreesOfAdaptation + 1.0F - degreesOfAdaptation, 100.0F / whiteS * degreesOfAdaptation + 1.0F - degreesOfAdaptation};
        // fl falls from 1 toward 0 as luminance grows; at luminance 0, fl4 = 1, flComplement = 0
        // and so lightnessTemp = 0.
        float fl = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float fl4 = fl * fl * fl * fl;
        float flComplement = 1.0F - fl4;
        float lightnessTemp = 0.1F * flComplement * flComplement * (float) Math.cbrt(adaptingLuminance * 5.0) + fl4 * adaptingLuminance;
        // E.g. a ratio of 0.2 gives adaptingLuminance2 ≈ 0.447 + 1.48 ≈ 1.93 and lightness ≈ 0.725
        // / 0.725 ≈ 1.0.
        float adaptingLuminance1 = ContextUtils.getTargetLuminance() / referenceWhite[1];
        float adaptingLuminance2 = (float) Math.sqrt(adaptingLuminance1) + 1.48F;
        float lightness = 0.725F / (float) Math.pow(adaptingLuminance1, 0.2);
        float[] blueRed = new float[3];
        blueRed[0] = (float) Math.pow(whitePoint[0] * lightnessTemp * whiteL / 100.0, 0.42);
        blueRed[1] = (float) Math.pow(whitePoint[1] * lightnessTemp * whiteM / 100.0, 0.42);
        blueRed[2] = (float) Math.pow(whitePoint[2] * lightnessTemp * whiteS / 100.0, 0.42);
        // Each compressed response x maps to 400x/(x + 27.13), weighted 2, 1 and 0.05 and scaled
        // by lightness. The constructor is positional: the luminance ratio lands in
        // adaptingLuminance, lightness fills both nbb and ncb, and c + ncb fills lightness.
        DEFAULT = new AppearanceModel(adaptingLuminance1, (400.0F * blueRed[2] / (blueRed[2] + 27.13F) * 0.05F + (blueRed[0] * 400.0F / (blueRed[0] + 27.13F) * 2.0F + blueRed[1] * 400.0F / (blueRed[1] + 27.13F))) * lightness, lightness, lightness, c + ncb, 1.0F, whitePoint, lightnessTemp, (float) Math.pow(lightnessTemp, 0.25), adaptingLuminance2);
    }

    public AppearanceModel(float adaptingLuminance, float achromaticResponse, float nbb, float ncb, float lightness, float alpha,
                           float[] whitePoint, float backgroundRatio, float fourthRootFl, float zFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.lightness = lightness;
        this.alpha = alpha;
        this.whitePoint = whitePoint;
        this.backgroundRatio = backgroundRatio;
        this.fourthRootFl = fourthRootFl;
        this.zFactor = zFactor;
    }

}
