/*
 * Adapts a fixed set of initializers into a ViewModelProvider factory. Each create call converts
 * the Java class to a KClass and passes it, with the extras, to the shared helper that picks and
 * runs an initializer.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.internal.ViewModelProviderHelpers

internal class ViewModelInitializerFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: ViewModelExtras): VM {
        return ViewModelProviderHelpers.createViewModelFromInitializers(modelClass.kotlin, extras, *initializers)
    }
}
