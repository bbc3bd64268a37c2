/*
 * Inflates the breadcrumb item layout into itself and exposes its counter, icon and label views;
 * the init block runs before the property lookups, so the views exist when found.
 */
package com.bratavia.berbixverify.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garnoto.tile.R

internal class BreadcrumbItemView(context: Context) : ConstraintLayout(context) {
    init {
        View.inflate(context, R.layout.breadcrumb_item_view, this)
    }

    val counterView: TextView = findViewById<TextView>(R.id.counter)!!
    val iconView: ImageView = findViewById<ImageView>(R.id.icon)!!
    val labelView: TextView = findViewById<TextView>(R.id.label)!!
}
