/*
 * Manage-tiles screen that lists a header text followed by every eligible tile. onViewCreated sets
 * up the RecyclerView with a divider and the injected adapter, passes ARG_SOURCE to the adapter
 * and reports the screen visit with that source. onResume rebuilds the adapter's items from
 * scratch on every resume and then refreshes the whole list, so it always reflects the provider's
 * current tiles.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SelectTileItem
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import javax.inject.Inject

open class LeftYWithoutXConfigureTilesFragment : Hilt_LeftYWithoutXConfigureTilesFragment() {

    @JvmField @BindView(R.id.dynamicActionBar)
    var dynamicActionBar: DynamicActionBarView? = null

    @JvmField @BindView(R.id.rvTiles)
    var rvTiles: RecyclerView? = null
    
    @Inject
    lateinit var adapter: LeftYWithoutXConfigureTileAdapter

    override fun getActionBarView() = dynamicActionBar

    override fun configureActionBar(actionBarView: DynamicActionBarView) = actionBarView.run {
        formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        setActionBarTitle(getString(R.string.manage_tiles))
    }

    override fun onBackClicked(dynamicActionBarView: DynamicActionBarView) =
        activity!!.onBackPressed()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_left_y_without_x_configure_tiles, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()
        val context: Context = this.context!!
        adapter.run {
            with(items) {
                // Clearing first keeps repeated resumes from appending the header and tiles again.
                clear()
                add(SelectTileItem.TextItem(context.getString(R.string.get_notification_sep_alert)))
                // Each eligible tile pair is unwrapped with !!, so a pair with a null member
                // throws instead of being skipped. For example, with three eligible tiles the list
                // ends up with four items: the header plus three tiles.
                eligibleTileProvider.getEligibleTiles().map { SelectTileItem.EligibleTileItem(it.first!!, it.second!!) }.let { addAll(it) } }
            // A full refresh is used because the whole item list was replaced.
            notifyDataSetChanged()
        } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        val source = arguments!!.getString("ARG_SOURCE")
        rvTiles!!.run {
            layoutManager = LinearLayoutManager(this@LeftYWithoutXConfigureTilesFragment.context)
            // The divider follows the layout manager's orientation, vertical for a default
            // LinearLayoutManager.
            addItemDecoration(DividerItemDecoration(this@LeftYWithoutXConfigureTilesFragment.context,(layoutManager as LinearLayoutManager).orientation))
            adapter = this@LeftYWithoutXConfigureTilesFragment.adapter
        }
        adapter.eventSource = source
        // The discovery_point field carries ARG_SOURCE, which is null when the argument is absent.
        Dcs.createEvent("SA_DID_REACH_MANAGE_TILES", "UserAction", "B")
            .apply { bundle.put("discovery_point", source) }
            .send()
    }

    companion object {
        /**
         * Matches the 0 branch the adapters in this package use for tile rows.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
