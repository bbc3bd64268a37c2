/*
 * Singleton BrataviaError with no fields, so it is matched by identity.
 */
package com.bratavia.berbixverify.exceptions

object CameraStateError : BrataviaError()
