/*
 * Serves three click actions from three untyped arguments whose meaning depends on mode; each
 * branch casts them to its own types, so a mismatched mode and argument set throws
 * ClassCastException on click.
 */
package ui.clicklisteners

import android.view.View
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter
import com.garnoto.tile.leftbehind.separationalerts.ui.AddAPlaceEmptyItem
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertAdapterListener
import com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertItem
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.android.data.table.Tile

class ClickActionListener(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            1 -> FeatureFlagAdapter.ParamViewHolder.onParamClick(
                firstArg as FeatureFlagAdapter.ParamViewHolder,
                secondArg as FeatureFlagAdapter.FeatureItem.FeatureParam,
                thirdArg as String,
                v
            )

            // Mode 2 shows the disabled overlay only while the item is off, then calls the
            // listener if one was given.
            2 -> {
                val item = firstArg as SeparationAlertItem
                val holder = secondArg as AddAPlaceEmptyItem.ViewHolder
                val listener = thirdArg as SeparationAlertAdapterListener?
                ViewUtils.setVisible(!item.isEnabled, holder.binding.disabledOverlay.root)
                listener?.onAddAPlaceClicked()
            }

            else -> (firstArg as RingNotifier).run {
                trackRingDuration(secondArg as Tile?)
                pelteDorLauncher.launchDetails(context, thirdArg as String, false, false)
            }
        }
    }
}
