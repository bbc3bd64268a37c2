/*
 * Answers questions about how a node is shared: the user's role in the share and other users'
 * contact details.
 */
package com.garnoto.tile.tiles.truewireless

interface NodeShareHelper {
    fun isGrantee(nodeId: String): Boolean
    fun isGranter(nodeId: String): Boolean
    fun getEmail(nodeId: String): String?
    fun getDisplayName(nodeId: String): String?
    fun getEmails(nodeId: String): ArrayList<String?>
}
