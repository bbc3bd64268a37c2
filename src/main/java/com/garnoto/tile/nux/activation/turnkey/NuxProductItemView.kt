package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R

/**
 * Row of the compatible-devices list: the product image and title; the whole row is clickable.
 */
class NuxProductItemView(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image_view)
    val titleView: TextView = view.findViewById(R.id.title)
    val clickView: View = view
}
