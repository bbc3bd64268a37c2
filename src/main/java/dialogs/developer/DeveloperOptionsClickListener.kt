/*
 * Routes a click in the developer options dialog by a fixed mode: 0 opens the feature flag screen,
 * 1 starts the debug options page, and any other value builds and shows the endpoint dialog.
 */
package dialogs.developer

import android.content.Intent
import android.view.View
import com.garnoto.tile.activities.CoreActivity
import com.garnoto.tile.activities.Page
import com.garnoto.tile.dialogs.DeveloperOptionsDialog
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.featureflags.ui.FeatureFlagActivity

class DeveloperOptionsClickListener(val dialog: DeveloperOptionsDialog, val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> dialog.run { startActivity(Intent(context, FeatureFlagActivity::class.java)) }
            1 -> dialog.run {
                CoreActivity.start(
                    requireContext(),
                    Page.DebugOptions,
                    null,
                    null
                )
            }

            else -> dialog.run { EndpointDialog().createDialog(requireContext()).show() }
        }
    }
}
