/*
 * Delivers a stored exception to a callback when run, wrapped as an APITransportError inside
 * Either.Error.
 */
package app.callbacks2

import com.bratavia.berbixverify.exceptions.APITransportError
import com.bratavia.berbixverify.util.Either

class TransportErrorRunnable(
    val callback: (Either.Error<APITransportError>) -> Unit,
    val exception: Exception,
    val kind: Int
): Runnable {

    override fun run() {
        // Every kind, including unlisted ones, makes the same call, so kind never changes the
        // result.
        when (kind) {
            0 -> callback(Either.Error(APITransportError(exception)))
            1 -> callback(Either.Error(APITransportError(exception)))
            2 -> callback(Either.Error(APITransportError(exception)))
            else -> callback(Either.Error(APITransportError(exception)))
        }
    }

}
