/*
 * Enumerates the four invocation kinds passed to ContractBuilder.callsInPlace; UNKNOWN is what its
 * defaults bridge passes when the kind is omitted.
 */
package app.contract;

import kotlin.SinceKotlin;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
@ContractsDsl
@ContractMarker
public enum InvocationKind {
    @ContractsDsl
    AT_MOST_ONCE,
    @ContractsDsl
    AT_LEAST_ONCE,
    @ContractsDsl
    EXACTLY_ONCE,
    @ContractsDsl
    UNKNOWN;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries<InvocationKind> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InvocationKind> getEntries() {
        return entries;
    }
}
