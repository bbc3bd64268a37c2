/*
 * Click handler for a subscriber row. It reaches the fragment through the adapter's
 * removeListener, which must be a MultiCallbackAdapter targeting a NodeSubscribersFragment. It
 * then unshares the node with that row's sanitized email.
 */
package share.ui

import android.view.View
import app.callbacks.MultiCallbackAdapter
import com.garnoto.tile.share.EmbeddedListenerAdapter
import com.garnoto.tile.share.NodeSubscribersFragment
import com.garnoto.tile.share.NodeSubscribersPresenter
import com.pelsaza.utils.StringUtils
import timber.log.Timber

class SubscriberUnshareClickListener(val listenerAdapter: EmbeddedListenerAdapter<*>, val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = (listenerAdapter.removeListener as MultiCallbackAdapter).target as NodeSubscribersFragment
        // Clicks are ignored while an unshare is in flight, when the fragment is detached, or when
        // the position is past the current row count. Setting isUnsharing first blocks repeated
        // clicks, and nothing here resets it.
        if (!fragment.isUnsharing && fragment.isAdded && position < fragment.getSubscribersAdapter().count) {
            fragment.isUnsharing = true
            val item = fragment.getSubscribersAdapter().getItem(position) as String
            val presenter: NodeSubscribersPresenter = fragment.getPresenter()
            val email = StringUtils.sanitize(item)
            Timber.d("Unsharing $email")
            presenter.tilesDelegate.unshareTile(presenter.node.id, email, presenter.callListener)
        }
    }
}
