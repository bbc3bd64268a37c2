/*
 * Runs a stored callback when run() is called, directly for most kinds or through
 * ObjectBoxDbTxHelper.runInTx or runInReadTx for kinds 7 and 8.
 */
package app.callbacks2

import com.pelsaza.android.data.objectbox.ObjectBoxDbTxHelper

class CallbackRunnable(
    val kind: Int,
    val callback: () -> Unit
): Runnable {

    override fun run() {
        // Kinds 0 to 6 and any unlisted value all invoke the callback directly on the calling
        // thread.
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            6 -> callback()
            7 -> ObjectBoxDbTxHelper.runInTx(callback)
            8 -> ObjectBoxDbTxHelper.runInReadTx(callback)
            else -> callback()
        }
    }

}
