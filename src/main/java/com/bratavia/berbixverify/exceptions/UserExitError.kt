package com.bratavia.berbixverify.exceptions

/**
 * Error indicating that user exited.
 */
object UserExitError : BrataviaError()
