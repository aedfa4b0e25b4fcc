package com.taldevo.utils

/** Turns a value into another (a loader, a writer, a mapper). */
interface Transformer<P, R> {
    fun transform(param: P): R
}
