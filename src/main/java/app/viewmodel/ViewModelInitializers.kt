package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Add an [initializer] for the generic [VM] to the builder.
 *
 * @see [ViewModelInitializerBuilder.addInitializer]
 */
inline fun <reified VM : ViewModel> ViewModelInitializerBuilder.initializer(
    noinline initializer: ViewModelExtras.() -> VM
) {
    // VM::class is the reified type argument, not the runtime type the lambda returns.
    // initializer<Base> { Sub() } registers Base.
    addInitializer(VM::class, initializer)
}

/**
 * DSL function to construct a [ViewModelProvider.Factory] that can construct multiple
 * view model types.
 */
fun viewModelFactory(
    builder: ViewModelInitializerBuilder.() -> Unit
): ViewModelProvider.Factory = ViewModelInitializerBuilder().apply(builder).build()
