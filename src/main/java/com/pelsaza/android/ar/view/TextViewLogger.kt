/*
 * Keeps a rolling list of recent log messages with optional colours. When a TextView is attached,
 * it rebuilds the whole coloured text and posts it to the main thread. Messages are stored even
 * while no view is attached, so they appear with the next message logged after attaching.
 */
package com.pelsaza.android.ar.view

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

class TextViewLogger(@Suppress("UNUSED_PARAMETER") maxLogLines: Int) {
    private val messages = mutableListOf<Pair<String, Int?>>()

    var textView: TextView? = null

    private val handler = Handler(Looper.getMainLooper())

    fun addMessage(message: String, color: Int?) {
        // Hold only the last 15 lines
        while (messages.size >= 15) {
            messages.removeFirst()
        }

        messages.add(message to color)

        if (textView == null) return

        val consolidatedSpannable = SpannableStringBuilder()
        messages.forEach { (message, color) ->
            if (color != null) {
                SpannableString(message).apply {
                    // The colour span covers the whole message, from 0 to its length.
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        message.length,
                        0
                    )
                }.let {
                    consolidatedSpannable.append(it).append('\n')
                }
            } else {
                consolidatedSpannable.append(message).append('\n')
            }
        }
        val appended: CharSequence = consolidatedSpannable
        // The text is set on the main looper, and textView is read again when the block runs, so a
        // view that was detached in the meantime is skipped.
        handler.post {
            textView?.text = appended
        }
    }
}
