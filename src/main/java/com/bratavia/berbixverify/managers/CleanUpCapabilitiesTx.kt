package com.bratavia.berbixverify.managers

import com.bratavia.berbixverify.BrataviaAPI
import com.bratavia.berbixverify.datatypes.DirectiveResponse
import com.bratavia.berbixverify.datatypes.Output
import com.bratavia.berbixverify.exceptions.BrataviaError
import com.bratavia.berbixverify.util.Either

/**
 * Deferred submit of a directive's outputs: on run, the values go to
 * BrataviaAPI.uploadDirectiveOutputs, whose callback is posted back to the main looper.
 */
class CleanUpCapabilitiesTx(
    private val outputs: List<Output>?,
    private val api: BrataviaAPI,
    private val directiveId: Long,
    private val callback: (Either<BrataviaError, DirectiveResponse>) -> Unit,
    private val outputValues: Map<String, Any>
) : Runnable {

    override fun run() {
        BrataviaAPI.uploadDirectiveOutputs(outputs, api, directiveId, callback, outputValues)
    }
}
