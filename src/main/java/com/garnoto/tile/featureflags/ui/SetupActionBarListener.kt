/*
 * Action bar callbacks for FeatureFlagActivity: back finishes the screen, detaching the search bar
 * restores the full list and scrolls to the top, and search text filters the rows.
 */
package com.garnoto.tile.featureflags.ui

import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem
import com.garnoto.tile.listeners.ActionBarListener
import com.garnoto.tile.views.DynamicActionBarView
import java.util.Locale

class SetupActionBarListener(private val activity: FeatureFlagActivity) : ActionBarListener {

    override fun onActionBarDetached(actionBarView: DynamicActionBarView) {
        activity.setupActionBar()
        activity.presenter.refreshView()
        activity.rvFeatureFlags.scrollToPosition(FeatureFlagActivity.DEFAULT_SCROLL_POSITION)
    }

    override fun onActionBarClicked(actionBar: DynamicActionBarView) {
        activity.finish()
    }

    override fun onSearchTextChanged(searchText: String) {
        // Stops any fling before the rows are swapped.
        activity.rvFeatureFlags.stopScroll()
        val presenter = activity.presenter
        val items = presenter.dataAdapter.getFeatureItems()
        val data = ArrayList(listOf(FeatureItem.ResetFeatureItem()) + items)
        // Each row is tested against the lowercased text with item.matches; the matches are saved
        // in presenter.items, so later edits re-render the same filtered list.
        val s = searchText.lowercase(Locale.getDefault())
        presenter.items = ArrayList()
        data.forEach { item ->
            if (item.matches(s)) {
                presenter.items.add(item)
            }
        }
        presenter.view!!.setFeatureItems(ArrayList(listOf(FeatureItem.ResetFeatureItem()) + presenter.items))
    }
}
