/*
 * Keeps the local node store in step with the app lifecycle. On foreground, upgrade and log-in it
 * zeroes the repository's last nodes response time and then asks the repository to sync nodes. On
 * log-out it zeroes that time, clears the seen-user-tiles-response flag and empties the user,
 * user-node relation, group and tile tables.
 */
package com.garnoto.tile.tiles.truewireless

import com.garnoto.tile.applifecycle.AppLifecycleObject
import timber.log.Timber

class NodeManager(
    private val nodeRepository: NodeRepository
) : AppLifecycleObject {

    fun syncNodes() {
        Timber.d("sync")
        nodeRepository.syncNodes(null)
    }

    private fun resetLastNodesResponseTime() {
        nodeRepository.lastNodesResponseTime = 0L
    }

    /**
     * The reset always runs before the sync, so each sync starts with the last response time at
     * zero.
     */
    override fun onAppForeground() {
        resetLastNodesResponseTime()
        syncNodes()
    }

    override fun onAppUpgrade(oldVersionCode: Int, newVersionCode: Int) {
        resetLastNodesResponseTime()
        syncNodes()
    }

    override fun onLogIn(userId: String) {
        resetLastNodesResponseTime()
        syncNodes()
    }

    /**
     * Log-out starts no sync; it only wipes the local tables.
     */
    override fun onLogOut() {
        resetLastNodesResponseTime()
        nodeRepository.persistenceDelegate.setHasSeenUserTilesResponse(false)
        nodeRepository.userDb.clear()
        Timber.d("cleared users")
        nodeRepository.userNodeRelationDb.clear()
        Timber.d("cleared user-node relationships")
        nodeRepository.groupDb.clear()
        Timber.d("cleared groups")
        nodeRepository.tileDb.clear()
        Timber.d("cleared tiles")
    }
}
