/*
 * Runs a block while holding the monitor of a SynchronizedLock.
 */
package app.collections

inline fun <T> SynchronizedLock.runSynchronized(block: () -> T): T {
    return synchronized(this) {
        block.invoke()
    }
}
