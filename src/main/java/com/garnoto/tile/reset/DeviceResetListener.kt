/*
 * Callbacks for disowning a node: started, error, success and finished.
 */
package com.garnoto.tile.reset

interface DeviceResetListener {
    fun onDisownStarted()
    fun onDisownError()
    fun onDisownSuccess()
    fun onDisownFinished()
}
