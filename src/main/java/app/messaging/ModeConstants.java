/*
 * Groups three integer mode values, zero for none and one and two for the others, behind a private
 * constructor with one shared instance.
 */
package app.messaging;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ModeConstants {
    @NotNull
    public static final ModeConstants INSTANCE = new ModeConstants();
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_NONE = 0;

    private ModeConstants() {
    }
}
