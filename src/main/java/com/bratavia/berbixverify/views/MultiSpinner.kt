/*
 * Spinner that opens a multi-choice dialog over items when tapped instead of the usual dropdown.
 * Checking entries edits selected by index; OK cancels the dialog, so onCancel runs for both OK
 * and dismissal, rebuilds the single displayed entry and calls selectionListener. items and
 * selectionListener must be set first, as both are force-unwrapped.
 */
package com.bratavia.berbixverify.views

import android.content.DialogInterface
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner

import com.bratavia.berbixverify.activities.BrataviaActivity

internal class MultiSpinner(context: BrataviaActivity) : AppCompatSpinner(context), DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var items: List<String>? = null
    var selected: MutableSet<Int> = mutableSetOf()
    var emptyText: String? = null
    var selectionListener: ((selectedItems: Set<Int>) -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        var spinnerText = ""

        // Labels join in the set's iteration order; with the default insertion-ordered set,
        // selecting 2 then 0 of [a, b, c] shows "c, a".
        selected.forEach { item ->
            if (spinnerText.isNotEmpty()) spinnerText += ", "
            spinnerText += items!![item]
        }

        val text = if (spinnerText.isEmpty()) emptyText else spinnerText

        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, arrayOf(text))

        selectionListener!!(selected)
    }

    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (isChecked) {
            selected.add(which)
        } else {
            selected.remove(which)
        }
    }

    override fun performClick(): Boolean {
        AlertDialog.Builder(context)
                .setMultiChoiceItems(items!!.toTypedArray(), items?.mapIndexed { index, _ -> selected.contains(index) }?.toBooleanArray(), this)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }.setOnCancelListener(this@MultiSpinner)
                .show()
        return true
    }
}
