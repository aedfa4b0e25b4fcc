/*
 * A mutable integer rectangle with value equality, hashing, positional components and copy
 * helpers, shaped like a Kotlin data class. Equality and the hash both read all four edges. A rect
 * kept in a hash set or used as a map key must not change through the setters while stored, or
 * lookups will miss it. Nothing checks that left is at most right or that top is at most bottom.
 */
package app.geometry2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Rect2 {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public Rect2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Rect2)) return false;

        Rect2 rect = (Rect2) o;

        if (left != rect.left) return false;
        if (top != rect.top) return false;
        if (right != rect.right) return false;
        return bottom == rect.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges with multiplier 31 in the order left, top, right, bottom. For example
        // (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    /**
     * Positional accessors follow the constructor order: left, top, right, bottom.
     */
    public final int component1() {
        return left;
    }

    public final int component2() {
        return top;
    }

    public final int component3() {
        return right;
    }

    public final int component4() {
        return bottom;
    }

    public final void setLeft(int left) {
        this.left = left;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    public final void setRight(int right) {
        this.right = right;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    // Each set bit in the mask takes that argument from the current instance.
    public static /* synthetic */ Rect2 copy$default(Rect2 rect2, int left, int top, int right, int bottom, int mask, Object marker) {
        // For example, mask 5 (bits 1 and 4) keeps left and right from rect2 and uses the passed
        // top and bottom. The marker argument is never read.
        if ((mask & 1) != 0) left = rect2.left;
        if ((mask & 2) != 0) top = rect2.top;
        if ((mask & 4) != 0) right = rect2.right;
        if ((mask & 8) != 0) bottom = rect2.bottom;
        return rect2.copy(left, top, right, bottom);
    }

    @NotNull
    public final Rect2 copy(int left, int top, int right, int bottom) {
        // Always builds a new instance and leaves this one unchanged.
        return new Rect2(left, top, right, bottom);
    }

    @Override
    @NotNull
    public String toString() {
        // Prints with a "Rect(" prefix, for example Rect(left=1, top=2, right=3, bottom=4).
        return "Rect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
