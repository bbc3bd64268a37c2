package com.garnoto.tile.contacttheowner

import com.garnoto.tile.helpers.NodeIconHelper
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.Tile
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The turn-notify-when-found-off screen of the contact-the-owner flow, for the activity's node.
 */
class ContactTheOwnerNwfOffPresenter(
    private val iconHelper: NodeIconHelper,
    val id: String?,
    private val tileSchedulers: TileSchedulers,
    private val lostModeManager: LostModeManager,
) : BaseLifecyclePresenter<ContactTheOwnerNwfOffView>() {

    /**
     * Must be set before onActionTaken's result arrives.
     */
    lateinit var discoveryPoint: String

    /** The tile as it was when the presenter was built; empty when the node is not a cached tile. */
    val tileSubject: BehaviorSubject<Tile> =
        lostModeManager.getTile(id)?.let { BehaviorSubject.createDefault(it) } ?: BehaviorSubject.create()

    /**
     * Read once, before turning off: whether the owner's contact goes off with notify when found.
     * After a recreation the fragment sets the mode it showed before.
     */
    var ctoMode = if (tileSubject.value?.isOwnerContactProvided == true) {
        CTOMode.TURN_OFF_NWF_WITH_CONTACT
    } else {
        CTOMode.TURN_OFF_NWF_WITHOUT_CONTACT
    }

    override fun onCreate() {
        view?.showCtoMode(ctoMode, tileSubject.value?.isTagType() ?: false)
    }

    override fun onResume() {
        viewDisposables.add(
            tileSubject
                .subscribeOn(tileSchedulers.io2())
                .map { Pair(it.name, iconHelper.getNodeImageRequester(it)) }
                .observeOn(tileSchedulers.mainThread())
                .subscribe {
                    view?.showNodeIcon(it.second ?: return@subscribe, it.first)
                }
        )
    }

    override fun onPause() {
        viewDisposables.clear()
    }

    /** Turns notify when found off; once the server has it, the confirmation shows. */
    fun onActionTaken() {
        val tileId = id ?: return
        disposables.add(
            lostModeManager.turnOffNotifyWhenFound(tileId)
                .subscribeOn(tileSchedulers.io2())
                .observeOn(tileSchedulers.mainThread())
                .subscribe({ onTurnedOff() }, { Timber.e(it) })
        )
    }

    /**
     * Case 0 of the hub ContactTheOwnerAction (left out: its other cases call members of other
     * versions): the event, then the confirmation matching ctoMode.
     */
    private fun onTurnedOff() {
        logTileEvent(id, "DID_REACH_TURN_NOTIFY_WHEN_FOUND_OFF_SCREEN") {
            put("discovery_point", discoveryPoint)
        }
        // A missing tile counts as not a tag.
        val isTag = tileSubject.value?.isTagType() ?: false
        when (ctoMode) {
            CTOMode.TURN_OFF_NWF_WITHOUT_CONTACT -> view?.showCtoMode(CTOMode.OFF_CONFIRM_WITHOUT_CONTACT, isTag)
            CTOMode.TURN_OFF_NWF_WITH_CONTACT -> view?.showCtoMode(CTOMode.OFF_CONFIRM_WITH_CONTACT, isTag)
            else -> {}
        }
    }

    fun onActionDone() {
        view?.close()
    }

    override fun onDestroy() {
        disposables.clear()
    }
}
