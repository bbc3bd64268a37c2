package com.pelsaza.utils.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet with an anchor: besides collapsed and expanded it rests half expanded at
 * [setAnchorHeight] pixels from the bottom. When hidden it can keep [hiddenOffset] pixels of the
 * sheet in view.
 */
class HistoryBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var anchorHeight = 0

    /** Pixels of the sheet that stay visible while it is hidden. */
    var hiddenOffset: Int = 0

    var hideable: Boolean
        @JvmName("getHideableFlag")
        get() = isHideable
        @JvmName("setHideableFlag")
        set(value) {
            isHideable = value
        }

    /** The peek height follows the default (16:9 keyline) height. */
    val peekHeightAuto: Boolean
        get() = peekHeight == PEEK_HEIGHT_AUTO

    /** The height of the half-expanded (anchor) state, in pixels. */
    fun setAnchorHeight(height: Int) {
        anchorHeight = height
        if (height > 0) {
            isFitToContents = false
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (anchorHeight > 0 && parent.height > 0) {
            halfExpandedRatio = (anchorHeight.toFloat() / parent.height).coerceIn(0.01f, 0.99f)
        }
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        if (state == STATE_HIDDEN && hiddenOffset > 0) {
            ViewCompat.offsetTopAndBottom(child, -hiddenOffset)
        }
        return handled
    }

    companion object {
        /** The HistoryBottomSheetBehavior set on the view, which must sit in a CoordinatorLayout. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): HistoryBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? HistoryBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with HistoryBottomSheetBehavior")
        }
    }
}
