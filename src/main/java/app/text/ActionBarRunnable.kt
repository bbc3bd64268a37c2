/*
 * Handles the keyboard for a DynamicActionBarView. Kind 0 hides the keyboard from the root view.
 * Any other kind focuses the search field and then shows the keyboard. Both paths skip the
 * keyboard call when the view has no context.
 */
package app.text

import com.pelsaza.utils.GeneralUtils
import com.garnoto.tile.views.DynamicActionBarView

class ActionBarRunnable(val view: DynamicActionBarView, val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val context = view.context
                if (context != null) GeneralUtils.hideKeyboard(context, view.rootView)
            }
            else -> {
                view.searchEditText.requestFocus()
                val context = view.context
                if (context != null) GeneralUtils.showKeyboard(context)
            }
        }
    }
}
