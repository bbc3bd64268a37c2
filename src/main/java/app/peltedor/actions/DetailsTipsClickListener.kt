/*
 * Click handler for tip screens, with the fragment cast according to mode. Mode 0 tells a
 * DetailsTipsForFindingFragment's interaction listener that dismiss was clicked. Any other mode
 * closes the current tip of a DetailsTipsFragment and reports the close as a
 * DID_TAKE_ACTION_DETAILS_TIP event.
 */
package app.peltedor.actions

import android.view.View
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.peltedor.DetailsTipsForFindingFragment
import com.garnoto.tile.peltedor.DetailsTipsFragment
import com.garnoto.tile.peltedor.TipInfo
import com.pelsaza.android.analytics.dcs.Dcs

class DetailsTipsClickListener(private val fragment: BaseFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                val findingFragment = fragment as DetailsTipsForFindingFragment
                val listener = findingFragment.interactionListener
                if (listener != null) {
                    listener.onDismissClicked()
                }
            }
            else -> {
                val tipsFragment = fragment as DetailsTipsFragment
                val presenter = tipsFragment.tipsPresenter()
                val info = presenter.tipInfo
                val bundle = presenter.stateDelegate
                bundle.clearTip(info)

                val tipsView = presenter.view
                if (tipsView != null) {
                    tipsView.dismissTip()
                }
                // The event takes its name from the tip. The tile id is added only for the two
                // smart-alert tip types, so a battery tip's close event carries only action and
                // name.
                val event = presenter.tipInfo
                val dcsEvent = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_TIP")
                val dcsBundle = dcsEvent.bundle
                dcsBundle.put("action", "close")
                if ((event is TipInfo.SmartAlertTip) || (event is TipInfo.SmartAlertAutoOnTip)) {
                    dcsBundle.put("tile_id", presenter.tileId)
                }
                dcsBundle.put("name", event.analyticsName())
                dcsEvent.send()
            }
        }
    }
}
