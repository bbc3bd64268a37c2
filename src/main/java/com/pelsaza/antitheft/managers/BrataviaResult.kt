package com.pelsaza.antitheft.managers

/**
 * Outcome of an identity verification run in BrataviaActivity. The failures carry the message to
 * show, when there is one.
 */
sealed class BrataviaResult(open val message: String? = null) {
    object Success : BrataviaResult()
    object UserExit : BrataviaResult()
    object NoCameraPermission : BrataviaResult()
    object UnableToLaunchCamera : BrataviaResult()
    data class BrataviaError(override val message: String?) : BrataviaResult(message)
    data class UnknownError(override val message: String?) : BrataviaResult(message)
}
