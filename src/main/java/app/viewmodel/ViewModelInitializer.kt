package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Initializer entry defining a [clazz] that can be constructed with an [initializer].
 *
 * [clazz]: gets the runtime type of [T] and enforces a type safe key for the initializer.
 * [initializer]: any time a [ViewModel] of type [T] needs to be constructed, the [initializer]
 * will be executed.
 */
class ViewModelInitializer<T : ViewModel>(
    val clazz: KClass<T>,
    val initializer: ViewModelExtras.() -> T
) {
    /**
     * Initializer entry defining a [clazz] that can be constructed with an [initializer].
     *
     * @param clazz gets the runtime type of [T] and enforces a type safe key for the initializer.
     * @param initializer any time a [ViewModel] of type [T] needs to be constructed, the [initializer]
     * will be executed.
     */
    constructor(
        clazz: Class<T>,
        initializer: ViewModelExtras.() -> T
    ) : this(clazz.kotlin, initializer)
}
