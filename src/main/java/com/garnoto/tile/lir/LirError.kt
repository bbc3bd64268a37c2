package com.garnoto.tile.lir

/**
 * Failures of the lost item reimbursement requests; carried in LirRequestResult.Error.
 */
sealed class LirError(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    object NoInternet : LirError()

    object UnknownError : LirError()

    object PhotoUploadFail : LirError()

    object NoCoverageFound : LirError()

    class NotFound(message: String?) : LirError(message)

    class Unspecified(message: String?, cause: Throwable?) : LirError(message, cause)

    /**
     * A request answered with an HTTP error code.
     */
    class Http(val code: Int, message: String?) : LirError(message)

    /**
     * This failure as an Error result.
     */
    fun toResult(): LirRequestResult = LirRequestResult.Error(this)
}
