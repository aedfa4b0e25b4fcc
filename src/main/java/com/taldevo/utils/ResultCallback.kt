package com.taldevo.utils

/** A source of results: each subscriber is handed the next result the source produces. */
interface ResultCallback<T> {
    fun subscribe(callback: (T) -> Unit)
}
