/*
 * Wraps an inflated text input layout that holds an EditText and an error label, and exposes their
 * settings as properties that read and write those inner views directly. The constructor reads XML
 * attributes into these properties, each defaulting to the value the inflated layout already
 * holds. The listener setters forward to the inner EditText.
 */
package com.garnoto.tile.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garnoto.tile.R
import com.pelsaza.utils.R as UtilsR
import com.pelsaza.utils.databinding.InputLayoutEditTextBinding

class TileInputLayoutEditText(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    private lateinit var binding: InputLayoutEditTextBinding

    var inputType: Int
        get() = binding.editText.inputType
        set(value) {
            // Setting inputType can replace the typeface, as password types do, so the current
            // typeface is restored afterwards.
            val savedTypeface = binding.editText.typeface
            binding.editText.inputType = value
            binding.editText.typeface = savedTypeface
        }

    var imeOptions: Int
        get() = binding.editText.imeOptions
        set(value) { binding.editText.imeOptions = value }

    var errorText: CharSequence?
        get() = binding.errorTextView.text
        set(value) { binding.errorTextView.text = value }

    var errorTextVisibility: Int
        get() = binding.errorTextView.visibility
        set(value) { binding.errorTextView.visibility = value }

    var errorTextColor: Int
        get() = binding.errorTextView.currentTextColor
        set(value) { binding.errorTextView.setTextColor(value) }

    var errorTextSize: Float
        get() = binding.errorTextView.textSize
        set(value) { binding.errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value) }

    var hint: CharSequence?
        get() = binding.inputLayout.hint
        set(value) { binding.inputLayout.hint = value }

    /**
     * Returns an empty string when the EditText holds no Editable.
     */
    var text: String
        get() = binding.editText.text?.toString() ?: ""
        set(value) { binding.editText.setText(value) }

    init {
        // The layout is inflated against this view to get its layout params, then attached
        // explicitly and bound to reach the inner views.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.input_layout_edit_text, this, false)
        addView(view)
        binding = InputLayoutEditTextBinding.bind(view)

        context.theme.obtainStyledAttributes(
            attributeSet,
            UtilsR.styleable.TileInputLayout,
            0, 0
        ).apply {
            // getText returns null for an absent attribute, so the hint and the error text are
            // cleared when XML doesn't set them.
            hint = getText(UtilsR.styleable.TileInputLayout_android_hint)
            errorText = getText(UtilsR.styleable.TileInputLayout_inputErrorText)
            // These defaults read the property getters, so a missing attribute keeps the value
            // from the inflated layout.
            errorTextColor = getColor(UtilsR.styleable.TileInputLayout_inputErrorTextColor, errorTextColor)
            errorTextSize = getDimension(UtilsR.styleable.TileInputLayout_inputErrorTextSize, errorTextSize)
            errorTextVisibility = getInt(UtilsR.styleable.TileInputLayout_inputErrorTextVisibility, errorTextVisibility)
            setPasswordToggleEnabled(getBoolean(UtilsR.styleable.TileInputLayout_inputPasswordToggleEnabled, binding.inputLayout.isPasswordVisibilityToggleEnabled))
            inputType = getInt(UtilsR.styleable.TileInputLayout_android_inputType, inputType)
            imeOptions = getInt(UtilsR.styleable.TileInputLayout_android_imeOptions, imeOptions)
            // The inner EditText takes the id from inputEditTextId, or this view's own id when
            // absent; it is read before recycle(), after which the array can't be used.
            val resourceId = getResourceId(UtilsR.styleable.TileInputLayout_inputEditTextId, id)
            recycle()
            binding.editText.parentView = binding.rootLayout
            binding.editText.id = resourceId
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        binding.editText.setOnEditorActionListener(listener)
    }

    /**
     * Routes focus changes of the inner EditText to the listener, so this view's own focus
     * listener is never set.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        binding.editText.onFocusChangeListener = listener
    }

    fun setOnEditorActionCallback(
        actionId: Int,
        callback: () -> Unit
    ) {
        // Replaces any listener set through setOnEditorActionListener. Returning false for other
        // actions leaves them to the default handling.
        setOnEditorActionListener(TextView.OnEditorActionListener { _, editorActionId, _ ->
            // react only to the requested IME action
            if (editorActionId == actionId) {
                callback()
                true
            } else {
                false
            }
        })
    }

    /**
     * The constructor calls this while the attribute array is still open, defaulting to the
     * layout's current toggle state.
     */
    fun setPasswordToggleEnabled(value: Boolean) {
        binding.inputLayout.setPasswordVisibilityToggleEnabled(value)
    }
}
