/*
 * Drives the contact-the-owner screen shown when notify-when-found is on, reading the tile from a
 * shared BehaviorSubject. On resume it picks the screen mode from whether the owner can be
 * contacted, and it streams the tile's name and icon requester to the view. onActionTaken later
 * logs the choice and either opens notify-when-found or closes the screen, so discoveryPoint must
 * be set before it runs.
 */
package com.garnoto.tile.contacttheowner

import com.garnoto.tile.helpers.NodeIconHelper
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.data.table.Tile
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ContactTheOwnerNwfOnPresenter @Inject constructor(
    private val iconHelper: NodeIconHelper,
    tileSubject: BehaviorSubject<Tile>,
    tileSchedulers: TileSchedulers,
    private val contactTheOwnerManager: ContactTheOwnerManager,
) :
    BaseLifecyclePresenter<ContactTheOwnerNwfOnView>() {

    private val tileSubject = tileSubject
    /**
     * Captured once at construction; it stays null if the subject had no tile then, and
     * onActionTaken does nothing even if a tile arrives later.
     */
    private val tileId = tileSubject.value?.id
    /**
     * Set by the caller; reading it before that throws UninitializedPropertyAccessException, which
     * happens when onActionTaken logs.
     */
    lateinit var discoveryPoint: String

    private val tileSchedulers = tileSchedulers

    override fun onResume() {
        updateCtoMode()
        // The icon lookup runs on the io2 scheduler and delivery on the main thread; the
        // subscription lives in viewDisposables, and each later tile the subject emits updates the
        // icon again.
        viewDisposables.add(
            tileSubject
                .subscribeOn(tileSchedulers.io2())
                .map { Pair(it.name, iconHelper.getNodeImageRequester(it)) }
                .observeOn(tileSchedulers.mainThread())
                .subscribe {
                    // A null requester ends this emission without touching the view.
                    view?.showNodeIcon(it.second ?: return@subscribe, it.first)
                }
        )
    }

    fun onActionTaken() {
        if (tileId == null) return
        // Uses the subject's current tile id, not the cached tileId, so the current tile is the
        // one checked, logged and passed on.
        tileSubject.value?.id?.let {
            if (contactTheOwnerManager.canContactOwner(it)) {
                logTileEvent(it, "DID_TAKE_ACTION_NOTIFY_WHEN_FOUND_SCREEN") {
                    put("action", "next")
                    put("discovery_point", discoveryPoint)
                }
                view?.showNotifyWhenFound(it)
            } else {
                logTileEvent(it, "DID_TAKE_ACTION_NOTIFY_WHEN_FOUND_SCREEN") {
                    put("action", "done")
                    put("discovery_point", discoveryPoint)
                }
                view?.close()
            }
        }
    }

    private fun updateCtoMode() {
        tileSubject.value?.id?.let {
            // No mode is shown when the subject holds no tile.
            val isTag = tileSubject.value?.isTagType() ?: return
            val mode = if (contactTheOwnerManager.canContactOwner(it)) {
                CTOMode.OWNER_CONTACT_FORM
            } else {
                CTOMode.PARTNER_OR_NO_CONTACT
            }
            view?.showCtoMode(
                mode,
                isTag,
            )
        }
    }
}
