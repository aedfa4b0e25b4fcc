/*
 * Three projection kinds whose toString gives the keyword used in source: "in", "out", or no
 * keyword for INV. A private entries list is built once from values().
 */
package types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Projection {
    IN("in"),
    OUT("out"),
    INV("");

    private static final EnumEntries<Projection> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    private Projection(String value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return this.value;
    }

}
