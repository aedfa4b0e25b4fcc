/*
 * An immutable width and height pair with value equality, hashing, positional components and copy
 * helpers, shaped like a Kotlin data class. Two sizes are equal exactly when both dimensions
 * match. toString renders a size as widthxheight, for example 1920x1080.
 */
package app.geometry2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Size2 {

    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Size2)) return false;

        Size2 size2 = (Size2) o;

        if (width != size2.width) return false;
        return height == size2.height;
    }

    @Override
    public int hashCode() {
        // The hash is 31*width + height, so 10x20 gives 330. Different sizes can collide: 0x31 and
        // 1x0 both give 31.
        int result = width;
        result = 31 * result + height;
        return result;
    }

    public final int component1() {
        return width;
    }

    public final int component2() {
        return height;
    }

    // Each set bit in the mask takes that argument from the current instance.
    public static /* synthetic */ Size2 copy$default(Size2 size2, int width, int height, int mask, Object marker) {
        // Mask 2 keeps the passed width and takes the height from size2. Mask 3 returns a copy
        // equal to size2.
        if ((mask & 1) != 0) width = size2.width;
        if ((mask & 2) != 0) height = size2.height;
        return size2.copy(width, height);
    }

    @NotNull
    public final Size2 copy(int width, int height) {
        // Always returns a new instance, because the fields cannot be reassigned.
        return new Size2(width, height);
    }

    @Override
    @NotNull
    public String toString() {
        return width + "x" + height;
    }
}
