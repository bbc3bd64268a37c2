package com.bratavia.berbixverify

/**
 * Events that the flow records through BrataviaEventLogger.
 */
enum class BrataviaEventType {
    CREATE_SESSION_REQUEST,
    CREATE_SESSION_SUCCESS,
    CREATE_SESSION_ERROR,
    CAMERA_PREVIEW_RESOLUTION,
    USER_EXIT,
}
