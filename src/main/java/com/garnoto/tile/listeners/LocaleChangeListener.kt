/*
 * Single no-argument callback, so implementers must look up the new locale themselves.
 */
package com.garnoto.tile.listeners

interface LocaleChangeListener {
    fun onLocaleChanged()
}
