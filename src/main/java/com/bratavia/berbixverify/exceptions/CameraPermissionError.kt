package com.bratavia.berbixverify.exceptions

/**
 * Error indicating that camera permission is unavailable.
 */
object CameraPermissionError : BrataviaError()
