package app.callbacks2

import com.bratavia.berbixverify.datatypes.responses.BrataviaStructuredAPIError
import com.bratavia.berbixverify.exceptions.BrataviaStructuredError
import com.bratavia.berbixverify.util.Either

/**
 * Every kind delivers the API error wrapped in BrataviaStructuredError to the callback as an
 * Either.Error.
 */
class StructuredErrorRunnable(
    val callback: (Either.Error<BrataviaStructuredError>) -> Unit,
    val structuredError: BrataviaStructuredAPIError,
    val kind: Int
): Runnable {

    override fun run() {
        when (kind) {
            0 -> callback(Either.Error(BrataviaStructuredError(structuredError)))
            else -> callback(Either.Error(BrataviaStructuredError(structuredError)))
        }
    }

}
