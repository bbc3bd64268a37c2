/*
 * Lets ArrayAdapter build both the closed spinner row and each open list row, then restyles
 * whichever view it returns, so both kinds of row get the same font.
 */
package com.bratavia.berbixverify.presenters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.bratavia.berbixverify.managers.V1Manager

/**
 * Items of a v1 dropdown, shown in the flow's body typeface.
 */
internal class DropdownArrayAdapter(
    context: Context,
    items: List<String>,
    private val manager: V1Manager?
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return applyTypeface(super.getView(position, convertView, parent))
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return applyTypeface(super.getDropDownView(position, convertView, parent))
    }

    /**
     * Only a TextView is changed, and other views pass through untouched; with a null manager or a
     * null bodyTypeface the typeface is set to null rather than left as it was on a recycled view.
     */
    private fun applyTypeface(view: View): View {
        (view as? TextView)?.typeface = manager?.bodyTypeface
        return view
    }
}
