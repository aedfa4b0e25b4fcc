/*
 * Maps each of the three x0_2 values to the matching v_2 constant.
 */
package types

import types.v_2
import kotlin.reflect.jvm.internal.impl.types.x0_2

fun x0_2.toProjection(): v_2 =
    when (this) {
        x0_2.INVARIANT -> v_2.INV
        x0_2.IN_VARIANCE -> v_2.IN
        x0_2.OUT_VARIANCE -> v_2.OUT
    }
