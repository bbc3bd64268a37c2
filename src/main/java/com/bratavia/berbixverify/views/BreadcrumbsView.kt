/*
 * Inflates the breadcrumbs layout into itself and exposes its breadcrumb and spacer rows, then
 * sizes itself to fill the parent's width, centered horizontally with weight 1.
 */
package com.bratavia.berbixverify.views

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.bratavia.berbixverify.activities.BrataviaActivity
import com.garnoto.tile.R

class BreadcrumbsView(context: BrataviaActivity) : FrameLayout(context) {

    init {
        View.inflate(context, R.layout.breadcrumbs_view, this)
    }

    val breadcrumbLayout = findViewById<LinearLayoutCompat>(R.id.breadcrumb_layout)
    val spacerLayout = findViewById<LinearLayoutCompat>(R.id.spacer_layout)

    /**
     * LinearLayout params are used, so weight and gravity only take effect when the parent is a
     * LinearLayout.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            weight = 1f
        }
    }

    var first: Boolean = true
}
