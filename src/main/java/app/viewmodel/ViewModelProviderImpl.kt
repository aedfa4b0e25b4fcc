package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.internal.ViewModelProviderHelpers
import kotlin.reflect.KClass

/**
 * ViewModelProvider is a class that can provide the [ViewModel]s scoped to a
 * [ViewModelStoreOwner].
 *
 * [ViewModel]s would be created by [factory] and retained inside the [store].
 *
 * @param [store] `ViewModelStore` where ViewModels will be stored.
 * @param [factory] factory a `Factory` which will be used to instantiate new `ViewModels`
 * @param [extras] the default extras used when creating [ViewModel].
 *
 * @constructor Creates a `ViewModelProvider`, which will create `ViewModels` via the given
 * `Factory` and retain them in the given `ViewModelStore`.
 */
internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras
) {
    /**
     * viewModelStore is read once here, and this provider keeps that store even if the owner later
     * returns another.
     */
    constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: ViewModelExtras
    ) : this(owner.viewModelStore, factory, extras)

    /**
     * Returns an existing [ViewModel] or create a new one in the scope
     * (usually, a fragment or an activity).
     *
     * @param [modelClass] The class of the [ViewModel] to create an instance of it if it is not
     * present.
     * @param [key] The key to use to identify the [ViewModel].
     * @return A ViewModel that is an instance of the given [modelClass].
     */
    operator fun <T : ViewModel> get(
        modelClass: KClass<T>,
        key: String = ViewModelProviderHelpers.getDefaultKey(modelClass)
    ): T {
        // Lookup is by the string key, not the class. Two classes sharing a key replace each other
        // in the store.
        val viewModel: ViewModel? = store[key]

        // isInstance(null) is false, so a missing entry goes to the create branch. The !! below is
        // only reached with a non-null instance.
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)

            return viewModel as T
        } else {
            // A fresh copy per creation, so the key is added without changing the provider's
            // default extras.
            val extrasWithKey = MutableViewModelExtras(extras).also {
                it[ViewModelProviderHelpers.ViewModelKey] = key
            }
            return createViewModel(factory, modelClass, extrasWithKey).also {
                // Stored only after the factory returns. If creation throws, the store is
                // unchanged.
                store.put(key, it)
            }
        }
    }
}
