package helium.liteapps.color;

import android.graphics.Color;

/**
 * Shifts a color's HSL lightness by a fixed 0.12 and keeps hue and saturation. Pure red is HSV
 * (0,1,1), which is HSL (0,1,0.5). Darkening gives HSL (0,1,0.38), which converts back to HSV
 * (0,1,0.76).
 */
public final class ColorUtils {

    /**
     * Returns a darker version of a base color
     *
     * @param color       The base color from which the darker color must be generated
     * @return            The generated color
     */
    public static int darkenColor(final int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hsl = hsvToHsl(hsv);
        hsl[2] -= 0.12f;
        // Black and white give a 0/0 saturation in hsvToHsl, so NaN can appear here. Each
        // component is clamped or reset before converting back.
        if(hsl[2]<0 || Float.valueOf(hsl[2]).isNaN()) {
            hsl[2] = 0;
        }
        if(Float.valueOf(hsl[0]).isNaN()) {
            hsl[0] = 0;
        }
        if(Float.valueOf(hsl[1]).isNaN()) {
            hsl[1] = 0;
        }
        hsv = hslToHsv(hsl);
        return Color.HSVToColor(hsv);
    }

    /**
     * Returns a shade lighter than a base color
     *
     * @param color       The base colour from which the lighter shade needs to be generated
     * @return            The generated color
     */
    public static int lightenColor(final int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float[] hsl = hsvToHsl(hsv);
        hsl[2] += 0.12f;
        if(hsl[2]>1 || Float.valueOf(hsl[2]).isNaN()) {
            hsl[2] = 1;
        }
        // Unlike darkenColor, a NaN hue or saturation falls back to 1, not 0.
        if(Float.valueOf(hsl[0]).isNaN()) {
            hsl[0] = 1;
        }
        if(Float.valueOf(hsl[1]).isNaN()) {
            hsl[1] = 1;
        }
        hsv = hslToHsv(hsl);
        return Color.HSVToColor(hsv);
    }

    private static float[] hsvToHsl(final float[] hsv) {
        final float h = hsv[0];
        final float s = hsv[1];
        final float v = hsv[2];
        // l spans 0..2 here and is halved only in the result, so the l < 1 test picks the lower
        // half of the lightness range.
        final float l = v * (2f - s);
        final float s2 = (s * v) / (l < 1 ? l : 2f - l);
        return new float[]{h, s2 > 1 ? 1 : s2, l / 2};
    }

    private static float[] hslToHsv(final float[] hsl) {
        final float h = hsl[0];
        final float s = hsl[1];
        final float l = hsl[2];
        // v is the offset added to lightness, not the HSV value; the returned value is l + v.
        final float v = s * (l < 0.5 ? l : 1f - l);
        final float s2 = (2 * v) / (l + v);
        return new float[]{h, s2, l + v};
    }


}
