/*
 * Builds a labelled input row from a TextFieldComponent. A layout is inflated in init,
 * setupComponent fills it from the component and an optional StringOutput, and a
 * TextFieldViewTextWatcher re-runs the validator on each edit and calls setupValidState. Date
 * fields keep the chosen day in selectedDate; it is shown in the locale's short style but
 * getTextFieldValue returns it as yyyy-MM-dd. setupComponent must run before setupValidState or
 * getTextFieldValue, because both read the lateinit component.
 */
package com.bratavia.berbixverify.views

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bratavia.berbixverify.activities.BrataviaActivity
import com.bratavia.berbixverify.datatypes.Icon
import com.bratavia.berbixverify.datatypes.Output
import com.bratavia.berbixverify.datatypes.StringOutput
import com.bratavia.berbixverify.datatypes.TextFieldComponent
import com.bratavia.berbixverify.datatypes.TextFieldStyle
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.bratavia.berbixverify.util.IconUtil
import com.garnoto.tile.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("SimpleDateFormat")
class TextFieldView(context: BrataviaActivity) : ConstraintLayout(context) {
    private val editText: EditText
    private val label: TextView
    private val iconView: ImageView
    private val dateFormat: DateFormat
    private val isoDateFormat: SimpleDateFormat
    var selectedDate: Calendar? = null
    var stringOutput: StringOutput? = null
    lateinit var component: TextFieldComponent

    fun setupComponent(
        component: TextFieldComponent,
        typeface: Typeface?,
        output: Output?,
        validator: () -> Boolean
    ) {
        this.component = component
        (output as? StringOutput)?.let { stringOutput = it }
        label.text = component.label
        label.setTypeface(typeface, Typeface.BOLD)
        editText.typeface = typeface
        if (component.inputType == "date") {
            // Date fields can't be typed into or long-pressed, so the click listener below is the
            // only way to change them.
            editText.isFocusableInTouchMode = false
            editText.isLongClickable = false
            // The initial value must be yyyy-MM-dd; if it doesn't parse, the field stays empty and
            // selectedDate stays null.
            stringOutput?.initialValue?.let { setDateToEditText(it) }
            editText.setOnClickListener(SwitchingClickListener(this, 3))
        } else {
            // The placeholder is set as real text, not as a hint, so getTextFieldValue returns it
            // until the user edits it.
            editText.setText(Editable.Factory.getInstance().newEditable(stringOutput?.initialValue ?: component.placeholder ?: ""))
        }
        // A HIGHLIGHT style always starts in the failed state, whatever the validator says; the
        // watcher later uses the validator alone.
        setupValidState(validator.invoke() && component.style != TextFieldStyle.HIGHLIGHT)
        // The watcher is added after the initial text is set, so that setText does not trigger it.
        editText.addTextChangedListener(TextFieldViewTextWatcher(this, validator))
    }

    private fun setDateToEditText(date: String) {
        try {
            // A parse failure throws and is logged below, leaving both selectedDate and the shown
            // text unchanged.
            val parsedDate = isoDateFormat.parse(date)
            if (parsedDate != null) {
                if (selectedDate == null) {
                    selectedDate = Calendar.getInstance()
                    selectedDate?.timeInMillis = System.currentTimeMillis()
                }
                selectedDate?.time = parsedDate
                editText.setText(
                    Editable.Factory.getInstance().newEditable(dateFormat.format(parsedDate))
                )
            }
        } catch (e: Exception) {
            Log.e("TextFieldView", "Unable to set date to edit text", e)
        }
    }

    init {
        inflate(context, R.layout.text_field_view, this)
        setPadding(
            0, 0, 0, resources.getDimensionPixelSize(R.dimen.text_field_view_padding_bottom)
        )
        editText = findViewById(R.id.text_field)
        label = findViewById(R.id.label)
        iconView = findViewById(R.id.icon_field)
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        // This pattern also parses one-digit months and days, so the unpadded string built by
        // onDateSet still parses.
        isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
    }

    internal fun setupValidState(isValid: Boolean) {
        if (isValid) {
            editText.setBackgroundResource(R.drawable.v1_input_background)
        } else {
            editText.setBackgroundResource(R.drawable.v1_input_background_validation_failed)
        }
        // Date fields always show the calendar icon and signal validity by its tint; other fields
        // show a red info icon only when invalid.
        if (component.inputType == "date") {
            iconView.setImageDrawable(
                VectorDrawableCompat.create(
                    resources, R.drawable.ic_baseline_calendar_today_24, null
                )
            )
            if (isValid) {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(Color.BLACK))
            } else {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(Color.RED))
            }
        } else {
            if (isValid) {
                iconView.visibility = GONE
            } else {
                iconView.visibility = VISIBLE
                val iconDrawable = IconUtil.vectorDrawable(resources, Icon.INFO)
                iconView.setImageDrawable(iconDrawable)
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(Color.RED))
            }
        }
    }

    fun getTextFieldValue(): String {
        if (component.inputType == "date") {
            // A date field returns the picked day in ISO form, not the localized text shown, or an
            // empty string if no day was picked or parsed.
            return if (selectedDate != null) {
                isoDateFormat.format(selectedDate!!.time)
            } else {
                ""
            }
        }
        return editText.text.toString()
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Forwarded to the inner EditText, so a later call replaces the listener that
        // setupComponent gave a date field.
        editText.setOnClickListener(l)
    }

    companion object {
        // Picker months are zero-based, so the month is shifted by one before parsing.
        @JvmStatic
        fun onDateSet(view: TextFieldView, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // The parts are not zero-padded, so month 0 and day 9 give year-1-9, which
            // isoDateFormat still parses.
            view.setDateToEditText(String.format("%s-%s-%s", year, month + 1, dayOfMonth))
        }
    }
}
