/*
 * Turns on separation and place alerts by default for nodes that pass a set of checks, and records
 * the ids it turned on in a shared-preferences string set. enableForNodes takes either one node by
 * id or all home nodes from nodeCache, filters them, writes the settings through the repository
 * held by leftBehindEligibleTileProvider, and adds each id to the stored set. isEnabledByDefault
 * later reads that set, but only for nodes the provider reports eligible.
 */
package com.garnoto.tile.leftbehind.common.onbydefault

import android.content.SharedPreferences
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.Node
import com.pelsaza.utils.android.StringSetSharedPreference
import timber.log.Timber

/**
 * Used to enable Smart alerts by default on a specific set of Nodes
 */
class SmartAlertsOnByDefaultHelper(
    @TilePrefs sharedPreferences: SharedPreferences,
    private val leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider,
    private val nodeCache: NodeCache,
    private val leftBehindHeimdall: LeftBehindHeimdall,
    private val nodeShareHelper: NodeShareHelper,
) {

    // Archetypes set to on by default
    private val archetypeCodes = listOf(
        "KEYS",
        "WALLET",
        "OTHER",
        "PURSE",
        "BACKPACK",
        "HEADPHONES",
        "BRIEFCASE",
        "ID_BADGE",
        "TABLET",
        "LAPTOP"
    )

    private var nodeIsEnabledByDefault by StringSetSharedPreference(
        sharedPreferences, "NODE_IDS_ON_BY_DEFAULT"
    )

    /**
     * Set the initial tag specific Smart Alerts configuration.
     * @param baseNodeId if not specified, executes for all Home nodes.
     * @return the list of Nodes that SA was enabled for
     */
    fun enableForNodes(baseNodeId: String?): List<Node> {
        val allNodesOfInterest = if (baseNodeId != null) {
            // An unknown id returns an empty list before any setting is written.
            val node = nodeCache.findNodeById(baseNodeId) ?: return emptyList()
            listOf(node)
        } else {
            nodeCache.getHomeNodes()
        }

        // Collects the Node objects whose settings were written, in the order of
        // allNodesOfInterest.
        val enabledIds = mutableListOf<Node>()
        allNodesOfInterest.forEach { node ->
            val shouldEnable = if (leftBehindHeimdall.isJapanLeftBehindActive()) {
                // A node qualifies only while isJapanLeftBehindActive() is true, the node is found
                // again in nodeCache, its archetypeCode is in archetypeCodes, the user is not a
                // grantee of it, its productCode is non-null and lacks "GEN2", and it is a tile or
                // group type. A null productCode gives null == false, which is false, so such a
                // node is skipped.
                nodeCache.findNodeById(node.id)?.let {
                    val isGrantee = nodeShareHelper.isGrantee(node.id)
                    it.archetypeCode in archetypeCodes && !isGrantee && it.productCode?.contains("GEN2") == false && (it.isTileType() || it.isGroupType())
                } ?: false
            } else false
            if (shouldEnable) {
                Timber.i("Enabling Smart Alerts for ${node.id}")
                leftBehindEligibleTileProvider.smartAlertRepository.apply {
                    setSeparationAlertEnabled(node.id, true)
                    setAlertEnabledForPlace(node.id, true)
                }
                // The stored set is copied, extended and assigned back, so the change goes through
                // the preference delegate's setter; an id already present leaves the set
                // unchanged.
                nodeIsEnabledByDefault = nodeIsEnabledByDefault.toMutableSet().also {
                    it.add(node.id)
                }
                enabledIds.add(node)
            }
        }
        return enabledIds
    }

    fun isEnabledByDefault(nodeId: String): Boolean {
        // An ineligible node reports false even when its id is in the stored set.
        return if (!leftBehindEligibleTileProvider.isEligible(nodeId)) {
            false
        } else {
            nodeIsEnabledByDefault.find { it == nodeId } != null
        }
    }
}
