/*
 * Holds one decoded QR string, its box and the source image size.
 */
package com.pelsaza.camera

import android.graphics.RectF

data class QrPayload(
    val payload: String,
    val box: RectF,
    val height: Int,
    val width: Int
)
