package app.contract;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
@ContractsDsl
@ContractMarker
public interface BooleanContractBuilder extends ContractBase {
    /**
     * This is declared to return a non-null ConditionalEffect for the given value.
     */
    @ContractsDsl
    @ContractMarker
    @NotNull
    ConditionalEffect returnsBoolean(boolean value);
}
