/*
 * Answers share questions from a node's cached user-node relations. Grantee and invitee modes
 * count as one side of a share, and granter and inviter modes as the other. The email and display
 * name come from the other user of the first grantee or invitee relation. getEmails lists the
 * email of every user the cache ties to the node. The cache is fetched from the dagger Lazy on
 * each use.
 */
package com.garnoto.tile.tiles.truewireless

import com.pelsaza.android.data.table.UserNodeRelation
import dagger.Lazy

class NodeShareHelperImpl(private val nodeCacheLazy: Lazy<NodeCache>) : NodeShareHelper {

    private val nodeCache: NodeCache
        get() = nodeCacheLazy.get()

    /**
     * Returns email of the grantee user, found via [findGranteeUserId].
     */
    override fun getEmail(nodeId: String): String? {
        val user = findGranteeUserId(nodeId)?.let {
            nodeCacheLazy.get().getUserById(it)
        }
        return user?.email
    }

    override fun isGrantee(nodeId: String): Boolean {
        val relations = nodeCache.getUserNodeRelations(nodeId)
        return relations.any {
            it.mode == UserNodeRelation.Mode.GRANTEE || it.mode == UserNodeRelation.Mode.INVITEE
        }
    }

    override fun isGranter(nodeId: String): Boolean {
        val relations = nodeCache.getUserNodeRelations(nodeId)
        return relations.any {
            it.mode == UserNodeRelation.Mode.GRANTER || it.mode == UserNodeRelation.Mode.INVITER
        }
    }

    override fun getEmails(nodeId: String): ArrayList<String?> {
        return nodeCache
            .getUsersForNode(nodeId)
            .mapTo(arrayListOf()) { it.email }
    }

    override fun getDisplayName(nodeId: String): String? {
        val user = findGranteeUserId(nodeId)?.let {
            nodeCacheLazy.get().getUserById(it)
        }
        // Falls back to the email when the full name is null. Returns null when there is no
        // grantee or invitee relation, no cached user, or neither value is set.
        return user?.fullName ?: user?.email
    }

    private fun findGranteeUserId(nodeId: String): String? {
        // find returns the first matching relation in whatever order the cache returns them.
        return nodeCache.getUserNodeRelations(nodeId).find {
            it.mode == UserNodeRelation.Mode.GRANTEE || it.mode == UserNodeRelation.Mode.INVITEE
        }?.otherUserId
    }
}
