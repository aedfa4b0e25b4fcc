package com.taldevo.extended_screen.view

/**
 * A pair whose two values can be changed in place.
 */
data class ValuePair<A, B>(var first: A, var second: B)
