/*
 * Single callback that reports the value picked in a bottom sheet, together with its anchor view.
 */
package com.garnoto.tile.listeners

import android.view.View

interface BottomSheetListener {
    fun onBottomSheetItemSelected(anchor: View, selectedValue: String)
}
