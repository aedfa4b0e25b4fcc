package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal fun <VM : ViewModel> createViewModel(
    factory: ViewModelProvider.Factory,
    modelClass: KClass<VM>,
    extras: ViewModelExtras
): VM {
    // The JVM throws AbstractMethodError when the factory class has no body for the called method.
    // Each step then tries the next overload; any other exception propagates.
    return try {
        // first, we try to use the Factory that supports ViewModelExtras
        factory.create(modelClass, extras)
    } catch (e: AbstractMethodError) {
        // if the Factory doesn't implement create(KClass, ViewModelExtras),
        // fall back to create(Class, ViewModelExtras).
        try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            // if the Factory only implements create(Class), the extras are ignored.
            @Suppress("DEPRECATION")
            factory.create(modelClass.java)
        }
    }
}
