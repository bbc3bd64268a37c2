/*
 * Draws the theme's list divider under each row of a vertical RecyclerView except the last adapter
 * item. getItemOffsets reserves the divider's intrinsic height below each row, and onDraw paints
 * the drawable into that gap. Both use isLast, so the reserved space and the drawn lines stay in
 * step.
 */
package com.pelsaza.utils.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The theme's list divider below each row of a vertical list but the last, inset by [padding]
 * pixels on both sides.
 */
class VericalItemDivider(private val padding: Int, context: Context) : RecyclerView.ItemDecoration() {

    private val divider = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    /**
     * Compares adapter positions, so a child at NO_POSITION (-1) counts as last only when the
     * adapter is empty or missing.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (divider == null || isLast(view, parent)) 0 else divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(parent.paddingLeft + padding, top, parent.width - parent.paddingRight - padding, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
