package com.taldevo.webphone.utils

import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** Ids of share items: one counter for the process, started at a random value like IdGenerator's. */
class ShareIdGenerator {
    fun nextId(): Int = counter.incrementAndGet()

    private companion object {
        val counter = AtomicInteger(Random.nextInt())
    }
}
