/*
 * Contract that decides whether the first KotlinTypeMarker is a subtype of the second.
 */
package types;

import org.jetbrains.annotations.NotNull;

public interface TypeComparator {
    boolean isSubtypeOf(@NotNull KotlinTypeMarker kotlinTypeMarker, @NotNull KotlinTypeMarker kotlinTypeMarker2);
}
