/*
 * Adapts a Kotlin lambda to Runnable and discards whatever the lambda returns.
 */
package com.garnoto.tile.reset

class ResetIntroPresenterRunnable(private val function: () -> Any) : Runnable{

    override fun run() {
        function.invoke()
    }
}
