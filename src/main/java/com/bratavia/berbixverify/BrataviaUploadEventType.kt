package com.bratavia.berbixverify

/**
 * A request whose outcome is logged: successEvent when it succeeds, errorEvent when it fails.
 */
enum class BrataviaUploadEventType(val successEvent: BrataviaEventType?, val errorEvent: BrataviaEventType?) {
    CREATE_SESSION(BrataviaEventType.CREATE_SESSION_SUCCESS, BrataviaEventType.CREATE_SESSION_ERROR),
}
