package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelProviderHelpers
import app.viewmodel.internal.canonicalName
import kotlin.reflect.KClass

/**
 * Builder for [ViewModelProvider.Factory] to construct a set of [ViewModelInitializer] objects
 * into a single [ViewModelProvider.Factory].
 *
 * Example of creating a factory for two different implementations, `MyViewModel`
 * and `SavedStateViewModel`:
 * ```
 * viewModelFactory {
 *     addInitializer(MyViewModel::class) {
 *         MyViewModel(myAppDependency)
 *     }
 *     addInitializer(SavedStateViewModel::class) {
 *         SavedStateViewModel(get(VIEW_MODEL_KEY)!!, get(DEFAULT_ARGS_KEY)!!))
 *     }
 * }
 * ```
 */
@ViewModelFactoryDsl
class ViewModelInitializerBuilder {
    /**
     * Keyed by class, so each ViewModel type has at most one initializer. mutableMapOf keeps
     * insertion order, so values come out in the order they were added.
     */
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Define that the factory being built should be able to construct [clazz] with [initializer].
     *
     * @param clazz The class for the [ViewModel] subclass that can be built from [initializer].
     * @param initializer A lambda that constructs an instance of [clazz] when provided with the
     * [ViewModelExtras] from the [ViewModelProvider].
     * @throws IllegalArgumentException if the [clazz] has already been added to the builder. The
     * same class cannot be added twice.
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: ViewModelExtras.() -> T
    ) {
        // Checked before inserting. A second add of the same class throws IllegalArgumentException
        // and leaves the first initializer in place.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.canonicalName}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Creates a [ViewModelProvider.Factory] instance based on the configuration defined in
     * [ViewModelInitializerBuilder.addInitializer].
     */
    fun build(): ViewModelProvider.Factory {
        // Each call builds a new factory from the entries present now. An empty builder passes an
        // empty collection.
        return ViewModelProviderHelpers.createInitializerFactory(initializers.values)
    }
}
