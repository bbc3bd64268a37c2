/*
 * When run, calls onError on the listener for type 4, 5 or 6 and onSuccess for every other type,
 * including negatives.
 */
package app.runnables

import com.pelsaza.android.network.GenericCallListener

class GenericCallRunnable(
    private val listener: GenericCallListener,
    private val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            4, 5, 6 -> listener.onError()
            else -> listener.onSuccess()
        }
    }
}
