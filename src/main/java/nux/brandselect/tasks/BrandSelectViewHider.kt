/*
 * Hides a brand select layout by mode: 0 makes loading invisible but keeps its space, and other
 * modes remove the error layout.
 */
package nux.brandselect.tasks

import android.view.View
import com.garnoto.tile.nux.product.NuxBrandSelectFragment

class BrandSelectViewHider(val fragment: NuxBrandSelectFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.binding.loadingLayout.root.visibility = View.INVISIBLE
            else -> fragment.binding.errorLayout.root.visibility = View.GONE
        }
    }
}
