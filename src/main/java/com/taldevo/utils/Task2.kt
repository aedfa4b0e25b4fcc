package com.taldevo.utils

/**
 * A task that runs at once on the caller's thread and returns its result.
 */
interface Task2<T> {
    fun execute(): T
}
