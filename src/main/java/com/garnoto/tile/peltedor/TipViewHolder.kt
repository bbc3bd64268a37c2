/*
 * Holds the icon and text views of one tip row, looked up once when the holder is built, so
 * binding never searches the layout again.
 */
package com.garnoto.tile.peltedor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnoto.tile.R

class TipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconView: ImageView = view.findViewById(R.id.tipIcon)
    val textView: TextView = view.findViewById(R.id.tipText)
}
