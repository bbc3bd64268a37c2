/*
 * Handles clicks, and kind decides how the group is cast and what happens. Kind 0 reports a right
 * selection and kind 1 a left selection to the toggle view's listener, doing nothing when no
 * listener is set. Any other kind switches the action bar to its search-box format.
 */
package app.text

import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.DynamicActionBarView.ActionBarFlag
import com.garnoto.tile.views.TwhLeftRightToggleView
import java.util.EnumSet

class ToggleClickListener (
    val group: ViewGroup,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (this.kind) {
            0 -> {
                val toggleView = this.group as TwhLeftRightToggleView
                val toggleListener = toggleView.onToggleListener
                toggleListener?.onRightSelected()
            }
            1 -> {
                val toggleView = this.group as TwhLeftRightToggleView
                val toggleListener = toggleView.onToggleListener
                toggleListener?.onLeftSelected()
            }
            else -> {
                val actionBar = this.group as DynamicActionBarView
                actionBar.formatActionBar(EnumSet.of(ActionBarFlag.SEARCH_BOX))
                // Posting runs the focus-and-keyboard step later from the search frame's message
                // queue instead of inside this click, after the format change above.
                actionBar.searchFrame.post(ActionBarRunnable(actionBar, 1))
            }
        }
    }
}
