/*
 * Trims the fraction part of a field's text to maxDecimals digits as the user types, rewriting the
 * field and moving the cursor to the end.
 */
package com.garnoto.tile.views

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Prevents [EditText] from accepting more than X number of decimals.
 * 
 * For example. [maxDecimals] is 2:
 *          5.123 -> 5.12
 */
class MaxDecimalWatcher(private val maxDecimals: Int, editText: FontEditText) : TextWatcher {

    private val editText: EditText = editText

    private var selfUpdating: Boolean = false
    private var lastText: CharSequence = ""

    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // setText below fires this callback again, and the flag stops that nested call from
        // processing the trimmed text.
        if (selfUpdating) {
            return
        }

        val text = s.toString()
        if (text == lastText) {
            return
        }
        
        // With no dot, substringAfter returns the whole text, which the check below excludes; "5."
        // gives an empty fraction and is left alone.
        val precision = text.substringAfter(".", text)
        if (precision.isNotEmpty() && precision != text && precision.length > maxDecimals) {
            val sb = StringBuffer(text.substringBefore("."))
            sb.append(".")
            sb.append(precision.substring(0, Math.min(precision.length, maxDecimals)))
            lastText = sb

            selfUpdating = true
            editText.setText(sb)
            editText.setSelection(sb.length)
            selfUpdating = false
        } else {
            lastText = text
        }
    }
}
