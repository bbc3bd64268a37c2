/*
 * Ignores its argument and asks the view to show the delete dialog.
 */
package com.garnoto.tile.peltedor.v1.edit

internal class BindViewDeleteAction(private val view: EditNodeView) : (Any) -> Unit {
    override fun invoke(optional: Any) {
        view.showDeleteDialog()
    }
}
