/*
 * Runnable that calls onComplete on the listener when type is 0, and onSuccess for any other type.
 */
package app.network

import com.pelsaza.android.network.GenericCallListener

class CallbackRunnable(
    val callback: GenericCallListener,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> callback.onComplete()
            else -> callback.onSuccess()
        }
    }
}
