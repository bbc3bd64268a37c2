/*
 * Entry point of the basic protection flow. When its view is created, it binds the error view and
 * the presenter, reads the protect status argument, and routes straight to the screen for that
 * status. For the registration case it first checks the tile's days since activation. All
 * navigation goes through the presenter's navigator.
 */
package com.garnoto.tile.lir.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.lir.LirErrorView
import com.garnoto.tile.lir.LirErrorViewMixin
import com.garnoto.tile.lir.LirScreenId
import dagger.MembersInjector
import javax.inject.Inject

class LirBasicStartFragment : Hilt_LirBasicStartFragment(), LirErrorView by LirErrorViewMixin() {

    @Inject
    internal lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    @Inject
    internal lateinit var presenter: LirBasicPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_start_lir, container, false)
        val args: LirBasicStartFragmentArgs by navArgs()
        bindErrorView(lirErrorViewInjector, lifecycle)

        val protectStatus = args.protectStatus
        presenter.bind(this, lifecycle)

        // Without a tile id nothing navigates and the start layout stays on screen.
        presenter.tileId?.also { tileId ->
            presenter.daysSinceStart = presenter.lirManager.getDaysSinceActivation(tileId)
            // The check is strictly greater: a value of 30 still goes to registration, while 31
            // goes to the ineligible screen.
            val overThirtyDays = presenter.daysSinceStart > 30
            // Branches on the declaration order of the protect status values
            when (protectStatus.ordinal) {
                // Ordinal 0, and any ordinal above 11, matches no branch, so the fragment stays on
                // its own layout.
                4 -> presenter.navigator.navigateTo(LirScreenId.Error)
                // For example, 45 days opens the ineligible registration screen with 45 as its
                // argument, while 12 days opens BasicRegistration.
                3, 1 -> if (overThirtyDays) {
                    // With no nav controller this call is skipped and no navigation happens.
                    presenter.navigator.navController?.navigate(
                        LirBasicStartFragmentDirections.ActionLirBasicStartFragmentToLirInEligibleRegistrationFragment(presenter.daysSinceStart)
                    )
                } else {
                    presenter.navigator.navigateTo(LirScreenId.BasicRegistration)
                }
                5 -> presenter.navigator.navigateTo(LirScreenId.Cancelled)
                8, 2 -> presenter.navigator.navigateTo(LirScreenId.BasicReimburseMe)
                6, 7 -> presenter.navigator.navigateTo(LirScreenId.WhatHappened, source = LirScreenId.BasicReimburseMe)
                10, 11, 9 -> presenter.navigator.navigateTo(LirScreenId.ClaimProcessing, source = LirScreenId.BasicReimburseMe)
            }
        }
        return view
    }
}
