package com.pelsaza.extensions

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * Set onClickListener on all ids in group
 */
fun Group.setOnClickListenerOnAll(listener: (View) -> Unit) {
    referencedIds.forEach {
        // Views are searched from rootView. Every referenced id must resolve there, or the null
        // view throws.
        rootView.findViewById<View>(it)!!.setOnClickListener(listener)
    }
}
