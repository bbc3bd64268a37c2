/*
 * Chooses the first protect-flow screen when its view is created. It inflates the start layout,
 * binds the error view and the presenter, then reads the start flow, tile id and navigator from
 * the presenter. The troubleshoot flow goes to replacements, with an instruction type taken from
 * the node's set-up type. Every other flow is routed by DCS source and then by the protect status
 * in the navigation arguments. Error display is handed to a mixin that the fragment owns.
 */
package com.garnoto.tile.lir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.garnoto.tile.R
import com.garnoto.tile.replacements.InstructionType
import com.garnoto.tile.replacements.TroubleshootMode
import com.garnoto.tile.replacements.TroubleshootSource
import com.pelsaza.android.data.table.Tile
import dagger.MembersInjector
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LirProtectStartFragment : Hilt_LirProtectStartFragment(), LirErrorView {

    /**
     * Hilt injects this field before onCreateView runs, so the presenter is already set when it is
     * read there.
     */
    @Inject
    lateinit var presenter: LirProtectPresenter

    /**
     * This injector is passed to the mixin through bindErrorView, so the mixin's own dependencies
     * are filled in there.
     */
    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    /**
     * The mixin is created with the fragment, and both LirErrorView overrides delegate to it.
     */
    private val lirErrorViewMixin = LirErrorViewMixin()

    override fun showError(error: Throwable) = lirErrorViewMixin.showError(error)

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) = lirErrorViewMixin.bindErrorView(injector, lifecycle, view, onError)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.frag_start_lir, container, false)
        // The args are resolved lazily from the fragment's arguments on first access, which is the
        // read of protectStatus below.
        val args by navArgs<LirProtectStartFragmentArgs>()

        // This call passes only two arguments, so view and onError take the defaults declared on
        // LirErrorView.
        bindErrorView(lirErrorViewInjector, lifecycle)
        val protectStatus = args.protectStatus
        presenter.bind(this, lifecycle)

        val startFlow = presenter.startFlow
        val tileId = presenter.tileId
        val lirNavigator = presenter.lirNavigator

        // Navigation runs inside onCreateView, so it happens again each time this view is
        // recreated.
        when (startFlow) {
            StartFlow.Troubleshoot -> {
                val source = TroubleshootSource.PUSH_NOTIFICATION
                val lirManager = presenter.lirManager
                // The instruction type is picked by the node's set-up type. A null tileId gives
                // REPLACE_BATTERY, a rechargeable partner node gives PARTNER_RECHARGEABLE, and a
                // non-partner node that is not an Urb node gives REPLACE_TILE.
                val type = when {
                    tileId == null -> {
                        InstructionType.REPLACE_BATTERY
                    }

                    lirManager.getSetUpType(tileId) == SetUpType.Partner -> {
                        val isRechargeable = lirManager.canRecharge(tileId)
                        if (isRechargeable) {
                            InstructionType.PARTNER_RECHARGEABLE
                        } else {
                            InstructionType.PARTNER_NON_RECHARGEABLE
                        }
                    }

                    // getSetUpType may be called twice here, once for Partner and again for
                    // NonPartner.
                    lirManager.getSetUpType(tileId) == SetUpType.NonPartner -> {
                        val requiresCredentials =
                            lirManager.isUrbNode(tileId)
                        if (requiresCredentials) {
                            InstructionType.REPLACE_BATTERY
                        } else {
                            InstructionType.REPLACE_TILE
                        }
                    }

                    else -> InstructionType.REPLACE_BATTERY
                }
                val mode = when {
                    tileId == null -> TroubleshootMode.LEGACY
                    source == TroubleshootSource.COVERAGE_SUSPENDED -> TroubleshootMode.RECOVERY
                    else -> TroubleshootMode.LEGACY
                }

                lirNavigator.navigateToReplacements(
                    source = source,
                    instructionType = type,
                    troubleshootMode = mode,
                    nodeId = tileId
                )
            }

            else -> {
                // An attention-box source goes to the cancelled screen whatever the protect status
                // is.
                when (presenter.dcsSource) {
                    DcsSource.ListScreenAttentionBox ->
                        lirNavigator.navigateToCancelled()

                    else ->
                        when (protectStatus) {
                            // SETUP is also the argument's default, so a missing protect_status
                            // lands here with the tile id.
                            Tile.ProtectStatus.SETUP,
                            Tile.ProtectStatus.DEAD_TILE,
                            ->
                                lirNavigator.navigateTo(
                                    lirScreenId = LirScreenId.Setup,
                                    nodeId = tileId
                                )

                            // Only the source is passed here, not the tile id.
                            Tile.ProtectStatus.COMPLETED,
                            Tile.ProtectStatus.PROCESSING,
                            ->
                                lirNavigator.navigateTo(
                                    lirScreenId = LirScreenId.ClaimProcessing,
                                    source = LirScreenId.ReimburseMe
                                )

                            Tile.ProtectStatus.CANCELLED,
                            Tile.ProtectStatus.OFF,
                            ->
                                lirNavigator.navigateTo(LirScreenId.Cancelled)

                            Tile.ProtectStatus.INTERMEDIATE,
                            Tile.ProtectStatus.ON,
                            ->
                                lirNavigator.navigateTo(LirScreenId.ReimburseMe)

                            Tile.ProtectStatus.PENDING ->
                                lirNavigator.navigateTo(LirScreenId.WhatHappened)

                            // This is the only branch that passes both a source and the node id.
                            Tile.ProtectStatus.ATTENTION ->
                                lirNavigator.navigateTo(
                                    lirScreenId = LirScreenId.ArchetypeScreen,
                                    source = LirScreenId.SevenDaysPeriod,
                                    nodeId = tileId
                                )

                            Tile.ProtectStatus.ERROR ->
                                lirNavigator.navigateTo(LirScreenId.Error)

                            else -> Unit
                        }
                }
            }
        }
        return view
    }

}
