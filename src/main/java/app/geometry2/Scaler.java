/*
 * Maps values between a fixed reference size and a current width and height. setSize stores each
 * axis ratio as size divided by reference; the scale methods multiply by that ratio and the
 * unscale methods divide by it. The ratios start at zero, so scaling returns 0 until setSize runs.
 */
package app.geometry2;

public final class Scaler {

    private final int referenceSize;
    private int width;
    private int height;
    private double widthRatio;
    private double heightRatio;

    public Scaler(int referenceSize) {
        this.referenceSize = referenceSize;
    }

    private boolean isInvalid() {
	    return width == 0 || height == 0 || widthRatio <= 0d || heightRatio <= 0d;
    }

    public final int scaleWidth(int value) {
        // Truncates toward zero. With reference 1000 and width 500, scaleWidth(300) gives 150.
        return referenceSize <= 0 ? 0 : (int) (widthRatio * value);
    }

    public final int scaleHeight(int value) {
        return referenceSize <= 0 ? 0 : (int) (heightRatio * value);
    }

    public final int unscaleWidth(int value) {
        // Returns 0 while no positive size is set, so it never divides by a zero ratio.
        return referenceSize <= 0 || isInvalid() ? 0 : (int) (value / widthRatio);
    }

    public final int unscaleHeight(int value) {
        return referenceSize <= 0 || isInvalid() ? 0 : (int) (value / heightRatio);
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        widthRatio = (double) width / referenceSize;
        heightRatio = (double) height / referenceSize;
    }
}
