package app.contract

/**
 * Takes a [ContractBuilder] block; the block is never run.
 */
@ContractMarker
@SinceKotlin("1.3")
@kotlin.internal.b_2
@kotlin.internal.f_2
private inline fun build(builder: ContractBuilder.() -> Unit) {
}
