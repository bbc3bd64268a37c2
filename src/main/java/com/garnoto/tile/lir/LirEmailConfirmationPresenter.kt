package com.garnoto.tile.lir

import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * The end of a claim whose next step is confirmed by e-mail: shows the user's address, and done,
 * back and the navigator's dismiss leave the flow with its result (the destination has no
 * actions).
 */
class LirEmailConfirmationPresenter(
    val lirNavigator: LirNavigator,
    nodeId: String,
    private val persistenceDelegate: PersistenceDelegate,
    val startFlow: StartFlow
) : BaseLifecyclePresenter<LirEmailConfirmationView>() {

    override fun onCreate() {
        view?.showEmail(persistenceDelegate.email)
        lirNavigator.onDismissCallback = {
            onActionDone()
        }
    }

    fun onActionDone() {
        lirNavigator.finishWithResult()
    }
}
