package app.viewmodel

/**
 * Set of typed entries that may be used for customizing the creation of [ViewModel]s.
 *
 * @param initialExtras The initial data to put in the mutableMap.
 */
class MutableViewModelExtras(
    initialExtras: ViewModelExtras = EmptyExtras
) : ViewModelExtras() {
    /**
     * Entries are copied once. Later changes to this map or to initialExtras do not reach the
     * other, though the values themselves are shared.
     */
    init {
        getMap().putAll(initialExtras.getMap())
    }

    /**
     * @return the entry under [key] as an `Object` instance. This will be safely
     * castable to `T` and only places that guarantee this should invoke this method.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: ExtrasKey<T>): T? {
        // Unchecked cast. A value of the wrong type is not caught here; it fails where the caller
        // uses it as T.
        return getMap()[key] as T?
    }

    /**
     * Adds the [element] to scope identified by the [key]. It overrides existing ones.
     *
     * @param key a key type for creation
     * @param element an instance of type [T] to initialize an entry in the mutableMap
     */
    operator fun <T> set(key: ExtrasKey<T>, element: T) {
        getMap()[key] = element
    }
}
