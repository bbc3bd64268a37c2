package com.garnoto.tile.views.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the section under the list's top edge over the content, pinned to the top,
 * and slides it up as the next header arrives. The header view is built apart from the list's own
 * rows and cached in stickyHeader.
 */
class StickyHeaderItemDecoration(
    view: RecyclerView,
    private val isHeaderPosition: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val useAlphaFade = false
    /**
     * Adapter position and holder of the header now drawn. Set to null to force a rebind and
     * re-measure.
     */
    var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Registers only if an adapter is already set when this is built. Only onChanged is
        // overridden, so range inserts, removals and moves keep the cache.
        view.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyHeader = null
            }
        })
        // Any layout change, such as a new width, drops the cache so the header is measured again.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> stickyHeader = null }
        view.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    // A down touch at or above the cached header's bottom is taken by the list, so
                    // rows beneath the header don't get it. The header is laid out from 0, so this
                    // bottom equals its height. With no cache only y <= 0 is taken.
                    return e.y <= (stickyHeader?.second?.itemView?.bottom ?: 0)
                }
                return false
            }
        })
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The child at the top-left content corner sets which section's header is shown.
        val topChild = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
            ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Find the header view for this position
        val headerView = findHeaderView(parent, topPosition)
            ?: return

        // Bottom edge of the sticky header within the parent
        val headerTop = headerView.bottom + parent.paddingTop
        // Find the child that crosses the sticky header's bottom edge
        var nextView: View? = null
        for (index in 0 until parent.childCount) {
            val currentChild = parent.getChildAt(index)
            val currentChildBounds = Rect().apply {
                parent.layoutManager?.getDecoratedBoundsWithMargins(currentChild, this)
            }
            // Picks the child that straddles the header's bottom edge: top at or above it, bottom
            // below it.
            if (currentChildBounds.bottom > headerTop && currentChildBounds.top <= headerTop) {
                nextView = currentChild
                break
            }
        }

        // If no child crosses that edge, nothing is drawn.
        nextView ?: return

        if (isHeaderPosition(parent.getChildAdapterPosition(nextView))) {
            // Next view is a header, it pushes the sticky header up
            val savedPosition = parent.paddingTop
            canvas.save()

            // Clip to the sticky header's area
            if (!useAlphaFade) {
                // The header's bottom is placed on the next header's top. With height 48 and next
                // top 30 it is drawn from -18 to 30, and the clip cuts off the part above the
                // padding.
                canvas.clipRect(
                    0,
                    savedPosition,
                    canvas.width,
                    savedPosition + headerView.height
                )
            } else {
                // Fade out the header as the next header approaches the top
                canvas.saveLayerAlpha(
                    RectF(
                        0f,
                        0f,
                        canvas.width.toFloat(),
                        canvas.height.toFloat()
                    ),
                    (255 * ((nextView.top - savedPosition).toFloat() / nextView.height)).toInt()
                )
            }

            // Draw header
            canvas.translate(0f, (nextView.top - headerView.height).toFloat())
            headerView.draw(canvas)

            // saveLayerAlpha pushes its own save, so the fade path restores twice.
            if (useAlphaFade) {
                canvas.restore()
            }
            canvas.restore()
        } else {
            // Next view is not a header, just draw the header pinned at the top
            val savedPosition = parent.paddingTop
            canvas.save()
            // The header was laid out at y = 0, so it is moved down by the top padding.
            canvas.translate(0f, savedPosition.toFloat())
            headerView.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Returns null if there is no adapter or no header at or before startPosition. The backward
     * scan costs one isHeaderPosition call per position passed.
     */
    private fun findHeaderView(parent: RecyclerView, startPosition: Int): View? {
        val adapter = parent.adapter ?: return null
        // Find the actual sticky header position
        val headerPosition = (startPosition downTo 0).firstOrNull { isHeaderPosition(it) }
            ?: RecyclerView.NO_POSITION
        // No header at or above this position
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }
        // If we have the position cached, use it
        // Otherwise create a new view holder and cache it
        val type = adapter.getItemViewType(headerPosition)
        // The cache is reused only when both the position and the view type match.
        stickyHeader?.let { pair ->
            if (pair.first == headerPosition && pair.second.itemViewType == type) {
                return pair.second.itemView
            }
        }

        // The holder is created and bound outside the list's recycling, so it is never attached as
        // a child.
        return parent.adapter?.createViewHolder(parent, type)?.also { viewHolder ->
            parent.adapter?.onBindViewHolder(viewHolder, headerPosition)

            // Measure the view
            val headerView = viewHolder.itemView
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            // Width is fixed to the parent and height is left unspecified, so the header takes its
            // natural height. getChildMeasureSpec then takes off the padding and applies the
            // layout params.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.paddingLeft + parent.paddingRight,
                headerView.layoutParams.width
            )
            val childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.paddingTop + parent.paddingBottom,
                headerView.layoutParams.height
            )

            // Layout the view
            headerView.measure(childWidthSpec, childHeightSpec)
            headerView.layout(
                0,
                0,
                headerView.measuredWidth,
                headerView.measuredHeight
            )

            // Cache the view holder
            stickyHeader = Pair(headerPosition, viewHolder)
        }?.itemView
    }
}
