/*
 * Runs UI steps on the edit fragment, keyed by actionId. Ids 1 to 3 check isAdded first, so a
 * detached fragment's views and activity are left alone; id 0 and the default branch do no such
 * check. Id 2 only re-posts id 4 through runOnUiThread, and id 4 lands in the default branch,
 * which refreshes the view and then rebuilds the UI.
 */
package app.peltedor.edit

import android.view.View
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.peltedor.v1.edit.EditNodeFragment
import com.pelsaza.utils.GeneralUtils

class EditNodeRunnable(val fragment: EditNodeFragment, val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                fragment.binding.editNodeName.requestFocus()
                val text = fragment.binding.editNodeName.text
                if (text != null) {
                    // This moves the cursor to the end of the current name. A null text skips this
                    // step, but the keyboard still opens.
                    fragment.binding.editNodeName.setSelection(text.length)
                }
                GeneralUtils.showKeyboard(fragment.activity)
            }
            1 -> {
                if (fragment.isAdded) {
                    fragment.binding.loadingLayout.loadingContainer.visibility = View.GONE
                    fragment.setUpUi()
                }
            }
            2 -> {
                if (fragment.isAdded) {
                    fragment.activity?.runOnUiThread(EditNodeRunnable(fragment, 4))
                }
            }
            3 -> {
                if (fragment.isAdded) {
                    // Tag-type nodes show the edited_tile_label toast and others show edited_tile.
                    // The loading overlay is then hidden and the UI rebuilt, the same as in id 1.
                    val labelId = if (fragment.node.isTagType()) {
                        R.string.edited_tile_label
                    } else {
                        R.string.edited_tile
                    }
                    Toast.makeText(fragment.activity, labelId, Toast.LENGTH_SHORT).show()
                    fragment.binding.loadingLayout.loadingContainer.visibility = View.GONE
                    fragment.setUpUi()
                }
            }
            else -> {
                fragment.refreshView()
                fragment.setUpUi()
            }
        }
    }
}
