/*
 * Adapts a Kotlin zero-argument function to Runnable, discarding its result.
 */
package app.concurrent

class Function0Runnable(private val callback: Function0<*>) : java.lang.Runnable {
    override fun run() {
        callback.invoke()
    }
}
