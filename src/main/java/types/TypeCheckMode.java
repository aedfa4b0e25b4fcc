/*
 * Three modes for a type check, with a private entries list built once from values().
 */
package types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeCheckMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION;

    private static final EnumEntries<TypeCheckMode> entries = EnumEntriesKt.enumEntries(values());

}
