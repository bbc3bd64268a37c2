/*
 * Sealed wrapper that lets a possibly absent value travel as non-null: of maps null to None and
 * anything else to Some, and valueOrNull reverses it.
 */
package com.pelsaza.android.data.objectbox

sealed class Optional<out T : Any> {

    class Some<T : Any>(val element: T) : Optional<T>()

    object None : Optional<Nothing>()

    companion object {
        fun <T : Any> of(element: T?): Optional<T> = element?.let { Some(element) } ?: None
    }

    val valueOrNull: T?
        get() = when (this) {
            is None -> null
            is Some -> element
        }
}
