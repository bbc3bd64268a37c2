/*
 * Extends a Material text field so that its focused and globally visible rectangles stretch down
 * to the bottom of the nearest enclosing TextInputLayout, and scroll requests reveal that layout's
 * bottom edge too. The ancestor is found lazily and cached in parentView. parentOrThis falls back
 * to this view when there is no such ancestor, and the overrides then leave the rectangles as the
 * superclass computed them. The single tempRect is reused across calls.
 */
package com.garnoto.tile.views

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MyTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs, android.R.attr.editTextStyle) {

    var parentView: View? = null
        get() {
            // The ancestor is cached once found; while none exists, the parent chain is walked
            // again on every read.
            if (field == null) {
                var parent: ViewParent? = this.parent
                while (parent !is TextInputLayout && parent != null) {
                    parent = parent.parent
                }
                if (parent != null) {
                    field = parent as View
                }
            }
            return field
        }


    private val tempRect = Rect()


    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        r?.apply {
            val parent = parentOrThis
            if (parent === this@MyTextInputEditText) return@apply
            parent.getFocusedRect(tempRect)
            r.bottom = tempRect.bottom
        }
    }

    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        val visible = super.getGlobalVisibleRect(r, globalOffset)
        r?.apply {
            val parent = parentOrThis
            if (parent === this@MyTextInputEditText) return@apply
            parent.getGlobalVisibleRect(tempRect, globalOffset)
            r.bottom = tempRect.bottom
        }
        return visible
    }

    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        val result = super.requestRectangleOnScreen(rectangle)
        // After the normal request, asks the layout to show a 10-pixel strip at its bottom, and
        // passing true asks for that scroll to be immediate.
        this.tempRect.set(
            0,
            parentOrThis.height - 10, parentOrThis.right,
            parentOrThis.height
        )
        this.parentOrThis.requestRectangleOnScreen(tempRect, true)
        return result
    }

    private val parentOrThis: View
        get() = parentView ?: this
}
