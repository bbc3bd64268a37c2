/*
 * Handles a pick in the endpoint popup menu by showing the item title in the text view, saving the
 * choice on the dialog and revealing the custom endpoint field for Other.
 */
package dialogs.developer

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.EndpointDialog

class EndpointMenuItemListener(val textView: TextView, val dialog: EndpointDialog) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        textView.text = item.title

        when (item.itemId) {
            R.id.development, R.id.beta, R.id.alpha, R.id.production -> dialog.selectedEndpoint = "${item.title}"
            R.id.other -> dialog.run {
                selectedEndpoint = "Other"
                endpointContainer.visibility = View.VISIBLE
            }

            else -> {
                dialog.endpointContainer.visibility = View.GONE
                // Unknown items hide the field and return false, leaving the event unhandled.
                return false
            }

        }
        return true
    }
}
