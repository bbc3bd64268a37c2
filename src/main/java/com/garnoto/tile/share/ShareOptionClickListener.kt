/*
 * Routes item clicks from a share-options list to one of two fragments, chosen by the mode passed
 * at construction. Mode 0 treats the fragment as a NodeSubscribersFragment, and any other value
 * treats it as a ShareNodeFragment. Each fragment type has a private performAction extension that
 * turns the clicked position into a presenter call.
 */
package com.garnoto.tile.share

import android.view.View
import android.widget.AdapterView
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import timber.log.Timber

class ShareOptionClickListener(
    val fragment: ActionBarBaseFragment,
    val mode: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            // The cast throws ClassCastException if the mode and the fragment's real type
            // disagree, so callers must pair them correctly.
            0 -> (fragment as NodeSubscribersFragment).performAction(position)
            else -> (fragment as ShareNodeFragment).performAction(position)
        }
    }
}

private fun ShareNodeFragment.performAction(position: Int) {
    val item = shareOptionListAdapter.getItem(position)
    (item as? ShareOptionListAdapter.ShareOption)?.let { shareOption ->
        val text = shareOption.label
        // The option is matched by comparing its label with localized strings, so a label that
        // matches neither string does nothing.
        if (getString(R.string.share_with_contacts) == text) {
            presenter.performShareWithContacts()
        } else if (getString(R.string.share_a_link) == text) {
            val nodeId = navArgs.nodeId
            presenter.performShareLink(nodeId)
        }
    }
}

private fun NodeSubscribersFragment.performAction(position: Int) {
    Timber.Forest.d("Selected subscriber with position $position")
    // Only a position strictly greater than count triggers adding: with 3 subscribers, position 4
    // adds, while 3 or less does nothing.
    if (position > subscriberAdapter.count) { // a position past the subscriber rows
        if (!isAddingDisabled) {
            presenter.addNewSubscriber()
        }
    }
}
