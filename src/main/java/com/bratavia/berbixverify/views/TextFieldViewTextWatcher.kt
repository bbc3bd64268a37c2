/*
 * Re-validates a TextFieldView on each text change: onTextChanged calls the validator and passes
 * its result to setupValidState, without the HIGHLIGHT check that setupComponent applies at first.
 * The other two callbacks do nothing.
 */
package com.bratavia.berbixverify.views

import android.text.Editable
import android.text.TextWatcher

class TextFieldViewTextWatcher(
    private val textFieldView: TextFieldView,
    private val validator: () -> Boolean
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to do
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textFieldView.setupValidState(validator.invoke())
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing to do
    }
}
