/*
 * Closed set of three stateless button styles, each a singleton object.
 */
package com.pelsaza.android.ar.ui

sealed class ButtonStyle {
    object None : ButtonStyle()
    object FoundAhead : ButtonStyle()
    object Visible : ButtonStyle()
}
