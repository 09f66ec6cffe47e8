/*
 * A read-only property delegate for a DialogFragment's view binding. It inflates the binding once
 * through the binding class's static inflate(LayoutInflater) method and returns the same instance
 * every time after that.
 */
package com.drarevik.module_base.utils

import android.view.LayoutInflater

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) : ReadOnlyProperty<DialogFragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: DialogFragment, property: KProperty<*>): T {
        // The inflater comes from the fragment's context, so the first read must happen once the
        // fragment has a context.
        return binding ?: (bindingClass
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(thisRef.context)) as T)
            .also { binding = it }
    }
}
