package app.tile.sharecallbacks

import com.garnoto.tile.network.ShareCallListener
import com.pelsaza.android.network.GenericCallListener

class ShareListenerRunnable(
    val listener: ShareCallListener,
    val type: Int
) : Runnable {

    override fun run() {
        // Every type calls onSuccess.
        val callListener: GenericCallListener = listener
        when(type) {
            0 -> callListener.onSuccess()
            1 -> callListener.onSuccess()
            else -> callListener.onSuccess()
        }
    }
}
