package com.garnoto.tile.homescreen.v2

/**
 * What the node list offers for drag reordering: move one row, stop taking new lists while the
 * order is being changed, and redraw the rows.
 */
interface ItemDragListener {
    fun moveItem(fromPos: Int, toPos: Int)
    fun freezeList()
    fun refreshNodes()
}
