package com.bratavia.berbixverify.types

/**
 * How a photo was taken. The captureMethod text is what is uploaded in the
 * "capture-method-<output>" part.
 */
enum class CaptureMethod(val captureMethod: String) {
    AUTOCAPTURE("autocapture"),
    BRATAVIA_OVERLAY("bratavia_overlay"),
    FILE_UPLOAD("file_upload");
}
