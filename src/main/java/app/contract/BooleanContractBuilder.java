/*
 * Declares a contract-builder interface that is itself an Effect and offers returnsBoolean, which
 * turns a boolean result into a ConditionalEffect.
 */
package app.contract;

import kotlin.SinceKotlin;
import kotlin.contracts.ConditionalEffect;
import kotlin.contracts.Effect;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
@ContractsDsl
@ContractMarker
public interface BooleanContractBuilder extends Effect {
    @ContractsDsl
    @ContractMarker
    @NotNull
    ConditionalEffect returnsBoolean(boolean value);
}
