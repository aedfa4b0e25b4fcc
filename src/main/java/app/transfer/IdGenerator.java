/*
 * Hands out transfer ids from a counter that starts at a random int and rises by one on each
 * nextId call.
 */
package app.transfer;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import java.util.Random;

@StabilityInferred(parameters = 0)
public final class IdGenerator {
    @NotNull
    public static final IdGenerator INSTANCE = new IdGenerator();
    public static final int STABILITY_BITS = 8;

    private static int counter = new Random().nextInt();

    private IdGenerator() {
    }

    /**
     * Uses pre-increment, so a counter at 41 returns 42, then 43. Past Integer.MAX_VALUE it wraps
     * to Integer.MIN_VALUE.
     */
    public final int nextId() {
        return ++counter;
    }
}
