/*
 * The monitor of each instance is the one used by both withLock and runSynchronized, so the two
 * exclude each other.
 */
package app.collections

class SynchronizedLock {
    inline fun <T> withLock(block: () -> T): T {
        return synchronized(this) {
            block.invoke()
        }
    }
}
