/*
 * Single no-argument callback, so listeners must re-read any data saver state themselves.
 */
package com.garnoto.tile.listeners

interface DataSaverChangedListener {

    fun onDataSaverChanged()

}
