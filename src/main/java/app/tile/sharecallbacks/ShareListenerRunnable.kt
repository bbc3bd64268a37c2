/*
 * Calls listener.onSuccess() when run; types 0, 1 and any other value all make that same call.
 */
package app.tile.sharecallbacks

import com.garnoto.tile.network.ShareCallListener

class ShareListenerRunnable(
    val listener: ShareCallListener,
    val type: Int
) : Runnable {

    override fun run() {
        when(type) {
            0 -> listener.onSuccess()
            1 -> listener.onSuccess()
            else -> listener.onSuccess()
        }
    }
}
