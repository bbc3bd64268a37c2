package com.bratavia.berbixverify.exceptions

/**
 * Thrown when an error occurred configuring or starting camera.
 */
object CameraStartError : BrataviaError()
