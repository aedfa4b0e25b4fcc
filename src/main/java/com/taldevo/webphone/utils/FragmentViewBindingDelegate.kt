/*
 * Lazily builds a view binding from the fragment's root view on first property read, caches it,
 * and clears that cache when the view lifecycle ends.
 */
package com.taldevo.webphone.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<B : ViewBinding>(
    private val fragment: Fragment,
    private val binder: (View) -> B
) : LifecycleObserver {

    private var binding: B? = null

    // Drops the cached binding once the fragment's view is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        binding = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    operator fun getValue(fragment: Fragment, property: KProperty<*>): B {
        if (binding == null) {
            // Registering only while nothing is cached ties one observer to the current view
            // lifecycle, so its next ON_DESTROY clears the binding.
            this.fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }
        // If read before a view exists, requireView throws rather than binding nothing.
        return binding ?: binder(fragment.requireView()).also { binding = it }
    }
}
