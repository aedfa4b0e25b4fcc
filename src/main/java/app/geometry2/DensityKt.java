/*
 * Converts between pixels and density-independent units against the platform default density of
 * 160, rounding to the nearest integer. For example, 100 px at densityDpi 320 gives 100 / 320 *
 * 160 = 50 dp.
 */
package app.geometry2;

import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DensityKt {

    public static final int pxToDp(int px, float densityDpi) {
        return MathKt.roundToInt((px / densityDpi) * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static final int dpToPx(int dp, float densityDpi) {
        return MathKt.roundToInt((densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dp);
    }
}
