/*
 * Click handler that unshares a node from one recipient after checking the node against the cache.
 */
package share.ui

import android.content.Context
import android.view.View
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.share.UnshareNodeCallListener
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node

class UnshareNodeClickListener(val shareLaunchHelper: ShareLaunchHelper, val context: Context, val node: Node, val recipient: String?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val id = node.id
        // A null recipient becomes an empty string, used for both the request and the call
        // listener.
        val recipientEmail = recipient ?: ""
        val currentNode = shareLaunchHelper.nodeCache.getNode(id)
        // The id comes from the given node but the type check uses the cached copy. A node that is
        // uncached or is a Group throws instead of being unshared.
        if (currentNode == null || currentNode is Group) {
            throw RuntimeException("Group unsharing is not supported.")
        }
        shareLaunchHelper.shareDelegate.unshare(id, recipientEmail, UnshareNodeCallListener(context, recipientEmail))
    }
}
