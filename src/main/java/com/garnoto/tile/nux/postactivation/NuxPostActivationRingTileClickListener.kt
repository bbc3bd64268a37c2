/*
 * Handles the two ring-screen buttons. Action 0 starts a ring on each of the presenter's ring
 * managers; any other action cancels the ring and reports it done. Both paths log a user-action
 * event with flow, tile and product group. Both then post runnable action 6, which disables both
 * buttons and shows the progress bar.
 */
package com.garnoto.tile.nux.postactivation

import android.view.View
import com.pelsaza.android.analytics.dcs.Dcs
import ringing.RingTileAfterActivationTask

class NuxPostActivationRingTileClickListener(
    val fragment: NuxPostActivationRingTileFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val presenter = fragment.requirePresenter()
                for (manager in presenter.ringManagers.values) {
                    // Each manager's ringer is prepared for that manager's own tile before the
                    // ring task is queued on that manager's executor.
                    manager.tileRinger.prepare(manager.tileId)
                    manager.executor.execute(RingTileAfterActivationTask(manager, 3))
                }
                val event = Dcs.createEvent("DID_TAKE_ACTION_RING_TILE_ACTIVATION_SCREEN", "UserAction", "B")
                val params = event.bundle
                params.put("flow", presenter.flow)
                params.put("action", "play_sound")
                params.put("tile_id", presenter.nodeId)
                // A null product group puts a null code into the event.
                params.put("product_group_code", presenter.productGroup?.code)
                event.send()
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 6))
            }

            else -> {
                val presenter = fragment.requirePresenter()
                // The ring is cancelled before the view is told ringing is done; onRingDone is
                // skipped when the presenter has no view.
                presenter.cancelRing()
                presenter.view?.onRingDone(presenter.tileUuid)
                val event = Dcs.createEvent("DID_TAKE_ACTION_RING_TILE_ACTIVATION_SCREEN", "UserAction", "B")
                val params = event.bundle
                params.put("flow", presenter.flow)
                params.put("action", "done")
                params.put("tile_id", presenter.nodeId)
                params.put("product_group_code", presenter.productGroup?.code)
                event.send()
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 6))
            }
        }
    }
}
