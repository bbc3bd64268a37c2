/*
 * Reacts to the find-your-phone switch. It hands the new checked state to a mode 0 ReverseRingTask
 * on the presenter's work executor. It then sends an analytics event with "enable" or "disable" as
 * the action.
 */
package app.peltedor.actions

import android.widget.CompoundButton
import com.garnoto.tile.peltedor.DetailsFypFragment
import com.pelsaza.android.analytics.dcs.Dcs
import util.MapHelper

class FindPhoneCheckListener(private val fragment: DetailsFypFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val fypPresenter = this.fragment.presenter
        fypPresenter.workExecutor.execute(ReverseRingTask(fypPresenter, isChecked, 0))
        val dcsEvent = Dcs.createEvent(
            "DID_TAKE_ACTION_FIND_YOUR_PHONE_SCREEN", "UserAction", "B")
        val bundle = dcsEvent.bundle
        val action = if (isChecked) "enable" else "disable"
        MapHelper.putPairs(bundle, "action", action, "screen", "redesign_detail_screen")
        dcsEvent.send()
    }
}
