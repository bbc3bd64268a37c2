/*
 * Implements an Rx Action whose work is chosen by the integer mode, and target must be the type
 * that mode expects. Mode 0 logs an event and moves a contact-the-owner off presenter to its
 * confirmation screen. Modes 1 to 3 show a toast, tell a banner presenter its action completed, or
 * clear a manager's device subscription. Any other value registers a state manager as a listener
 * on its own interaction delegate.
 */
package com.garnoto.tile.contacttheowner

import android.widget.Toast
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.fragments.HomeBannerControllerFragment
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.tilestate.PhoneDetailStateManager
import com.pelsaza.android.analytics.dcs.logTileEvent
import io.reactivex.functions.Action

/**
 * Runs one of several actions on [target], selected by [mode].
 */
class ContactTheOwnerAction(
    private val target: Any,
    private val mode: Int
) : Action {
    /**
     * Each branch casts target with as, so a mode paired with the wrong target type throws
     * ClassCastException when run is called.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val presenter = target as ContactTheOwnerNwfOffPresenter
                logTileEvent(presenter.id, "DID_REACH_TURN_NOTIFY_WHEN_FOUND_OFF_SCREEN") {
                    put("discovery_point", presenter.discoveryPoint)
                }

                // Falls back to false when the subject holds no tile, so the confirmation is then
                // shown with isTag false.
                val isTag = presenter.tileSubject.value?.isTagType() ?: false
                // Only the two turn-off modes move on, each to its matching confirmation mode; in
                // any other mode the event is still logged but the view is left unchanged.
                when (presenter.ctoMode) {
                    CTOMode.TURN_OFF_NWF_WITHOUT_CONTACT -> {
                        presenter.view?.showCtoMode(CTOMode.OFF_CONFIRM_WITHOUT_CONTACT, isTag)
                    }

                    CTOMode.TURN_OFF_NWF_WITH_CONTACT -> {
                        presenter.view?.showCtoMode(CTOMode.OFF_CONFIRM_WITH_CONTACT, isTag)
                    }

                    else -> {
                        // no-op
                    }
                }
                return
            }

            1 -> {
                val presenter = target as DebugOptionsPresenter
                Toast.makeText(
                    presenter.context,
                    "Cleared Replacements Settings",
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            2 -> {
                val fragment = target as HomeBannerControllerFragment
                fragment.bannerPresenter().onBannerActionComplete()
                return
            }

            3 -> {
                val manager = target as TileLocationUpdateManager
                manager.tileDeviceSubscription = null
                return
            }

            else -> {
                // Reached for every mode outside 0 to 3, negative values included.
                val manager = target as PhoneDetailStateManager
                manager.interactionDelegate.addListener(manager)
                return
            }
        }
    }
}
