package app.viewmodel

/**
 * Set of typed data items that may be used for customizing the creation of [ViewModel]s.
 */
abstract class ViewModelExtras {
    /**
     * Subclasses reach this map only through getMap(). EmptyExtras never reads it, so its get
     * returns null for every key whatever the map holds.
     */
    private val map = mutableMapOf<ExtrasKey<*>, Any?>()

    /**
     * Get an entry from the mutableMap.
     *
     * @return the entry under [key] as an `Object` instance. This will be safely
     * castable to `T` and only places that guarantee this should invoke this method.
     */
    @Suppress("UNCHECKED_CAST")
    internal abstract operator fun <T> get(key: ExtrasKey<T>): T?

    /**
     * Returns the backing [MutableMap].
     */
    internal fun getMap(): MutableMap<ExtrasKey<*>, Any?> = map

    /**
     * Key for all the [ViewModelExtras] that a [ViewModelProvider.Factory]
     * can utilize for the creation of a [ViewModel] instance.
     *
     * While the key has no inherent type itself, the [T] parameter is used to prevent
     * incorrect type usage for a given key for the caller of [ViewModelExtras.get].
     *
     * @param [T] type required for consumers of an entry stored with this key.
     */
    interface ExtrasKey<T>

    /**
     * An empty [ViewModelExtras] object.
     *
     * This is a [ViewModelExtras] object with no items which is the default for
     * [ViewModel]s that aren't created with extras.
     */
    object EmptyExtras : ViewModelExtras() {
        /**
         * Every key yields null, regardless of T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
