/*
 * Declares the contract-building interface, whose methods produce return, non-null return and
 * in-place call effects, plus a Defaults bridge that fills in callsInPlace's omitted kind
 * argument.
 */
package app.contract;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.Effect;
import kotlin.contracts.Returns;
import kotlin.contracts.ReturnsNotNull;
import kotlin.internal.ContractsDsl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
@ContractsDsl
@ContractMarker
public interface ContractBuilder {
    @ContractsDsl
    @NotNull
    Returns returns();

    @ContractsDsl
    @NotNull
    Returns returnsValue(@Nullable Object value);

    @ContractsDsl
    @NotNull
    <R> Effect callsInPlace(@NotNull Function<? extends R> predicate, @NotNull InvocationKind kind);

    @ContractsDsl
    @NotNull
    ReturnsNotNull returnsNotNull();

    final class Defaults {
        public static Effect callsInPlace$default(ContractBuilder receiver, Function lambda, InvocationKind kind, int magic, Object kotlinDefaultsBridge) {
            // A non-null last argument marks a super call, which this bridge rejects with
            // UnsupportedOperationException before delegating.
            if (kotlinDefaultsBridge != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // Bit value 2 in magic flags the kind argument as omitted; for example magic 2 passes
            // UNKNOWN, while magic 0 passes the given kind.
            return receiver.callsInPlace(lambda, ((magic & 2) != 0) ? InvocationKind.UNKNOWN : kind);
        }
    }
}
