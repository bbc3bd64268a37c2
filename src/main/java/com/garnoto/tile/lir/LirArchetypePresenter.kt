package com.garnoto.tile.lir

import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.time.TileClock
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.pelsaza.utils.android.TileSchedulers

/**
 * Drives the archetype screen (nav_lir lirArchetypeFragment; the protect start routes an
 * ATTENTION coverage here with SevenDaysPeriod as the screen to go back to). It shows the node's
 * archetypes to claim it under; the claim goes on to the coverage details screen with
 * ArchetypeScreen as its source, and back goes to the source screen.
 */
class LirArchetypePresenter(
    private val lirNavigator: LirNavigator,
    private val lirManager: LirManager,
    private val startFlow: StartFlow,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val lirFeatureManager: LirFeatureManager,
    private val schedulers: TileSchedulers,
    private val nodeRepository: NodeRepository,
    private val tileLocationRepository: TileLocationRepository,
    private val tileClock: TileClock,
) : BaseLifecyclePresenter<LirArchetypeView>() {

    /** Set from the screen's arguments before the presenter is bound. */
    var nodeId: String? = null
    var source: LirScreenId = LirScreenId.SevenDaysPeriod
    var coverageInfo: LirCoverageInfo? = null

    override fun onCreate() {
        val nodeId = nodeId ?: return
        view?.showArchetypes(lirManager.getTile(nodeId)?.name.orEmpty(), lirManager.getArchetypeDisplayNames(nodeId))
        // The lir Archetype names the categories coverage doesn't take; any other is eligible.
        view?.showArchetype(lirManager.getArchetype(nodeId).takeIf { it != Archetype.ELIGIBLE_ARCHETYPE })
    }

    override fun onStart() {
        lirNavigator.onDismissCallback = { onActionBack() }
    }

    override fun onStop() {
        lirNavigator.onDismissCallback = null
    }

    fun onActionBack() {
        lirNavigator.navigateTo(source, LirScreenId.ArchetypeScreen, nodeId)
    }

    /** The claim of the node under the chosen category (the coverage's own if none is chosen). */
    fun onActionClaim(category: String?) {
        val nodeId = nodeId ?: return
        // The coverage details screen clears the claim node once the claim is submitted.
        nodeRepository.setClaimNodeId(nodeId)
        val info = coverageInfo
        lirNavigator.navigateToClaim(
            LirCoverageInfo(info?.coverageUuid, category ?: info?.category, info?.brand, info?.description,
                info?.price, info?.currency, info?.hasPhoto ?: false),
            LirScreenId.ArchetypeScreen, null, nodeId, null
        )
    }
}
