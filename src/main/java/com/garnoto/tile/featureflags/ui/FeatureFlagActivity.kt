/*
 * Shows every feature and its params in a list and lets the user override or reset them. onCreate
 * binds the views, builds the list and hands itself to the presenter as its view. The adapter is
 * given this activity, whose FeatureUpdateHelper methods write to the presenter's storeManager and
 * then re-render. The action bar listener is attached in onResume and detached in onPause, and it
 * handles search and back.
 */
package com.garnoto.tile.featureflags.ui

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.garnoto.tile.R
import com.garnoto.tile.featureflags.di.FeatureManagerInjector
import com.garnoto.tile.featureflags.ui.FeatureFlagAdapter.FeatureItem
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class FeatureFlagActivity : Hilt_FeatureFlagActivity(), FeatureFlagView, FeatureUpdateHelper {

    companion object {
        const val DEFAULT_SCROLL_POSITION = 0
    }

    /**
     * The Kotlin getter is renamed because its default JVM name would clash with the
     * getSmartActionBar() override below.
     */
    @BindView(R.id.smart_action_bar)
    @get:JvmName("smartActionBarView")
    lateinit var smartActionBar: DynamicActionBarView

    @BindView(R.id.rv_feature_flags)
    lateinit var rvFeatureFlags: RecyclerView

    @Inject
    lateinit var featureStoreManager: FeatureStoreManager

    @Inject
    lateinit var dataStore: DefaultFeatureFlagDataStore

    @Inject
    lateinit var featureManagerInjector: FeatureManagerInjector

    @Inject
    lateinit var presenter: FeatureFlagPresenter

    /**
     * Created in onCreate with this activity as its FeatureUpdateHelper.
     */
    private lateinit var featureFlagAdapter: FeatureFlagAdapter

    /**
     * Built once on the first onResume and reused, so the same instance can be removed in onPause
     * and added again.
     */
    private var actionBarListener: SetupActionBarListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_flag)
        ButterKnife.bind(this)
        featureFlagAdapter = FeatureFlagAdapter(this)

        val layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        rvFeatureFlags.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(
            this,
            layoutManager.orientation
        )

        rvFeatureFlags.addItemDecoration(dividerItemDecoration)
        rvFeatureFlags.adapter = featureFlagAdapter
        // The view must be assigned first, since refreshView dereferences it with !! and would
        // throw otherwise.
        presenter.view = this
        presenter.refreshView()
    }

    override fun onPause() {
        super.onPause()
        actionBarListener?.let { smartActionBar.removeListener(it) }
    }

    override fun onResume() {
        super.onResume()

        // The action bar is formatted only on the first resume; later resumes just reattach the
        // existing listener.
        if (actionBarListener == null) {
            setupActionBar()
            actionBarListener = SetupActionBarListener(this)
        }

        actionBarListener?.let { smartActionBar.addListener(it) }
    }

    override fun getSmartActionBar(): DynamicActionBarView {
        return smartActionBar
    }

    override fun getToastFrame(): FrameLayout? {
        return null
    }

    override fun getActionBarTitle(): String {
        return getString(R.string.feature_flags)
    }

    override fun setFeatureItems(items: ArrayList<FeatureItem>) {
        val adapter = featureFlagAdapter
        adapter.items = items
        // Items are swapped and the adapter is notified in the same call, so the list never lays
        // out with an item count it was not told about.
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the override, then re-renders presenter.items, the list kept from the last search, so
     * an active filter stays applied.
     */
    override fun setParamValue(feature: String, param: String, newValue: String) {
        presenter.storeManager.setModifiedParam(feature, param, newValue)
        presenter.view!!.setFeatureItems(presenter.items)
    }

    override fun getParamIconRes(feature: String, param: String): Int {
        // Only the first component of the returned pair is read; 0 maps to red, 1 to green, and
        // any other value or null to blue.
        val (source) = presenter.storeManager.getParamWithSource(feature, param)
        source?.let {
            return when (it) {
                0 -> R.drawable.shape_circle_red
                1 -> R.drawable.shape_circle_green
                else -> R.drawable.shape_circle_blue
            }
        }

        return R.drawable.shape_circle_blue
    }

    override fun removeParam(feature: String, param: String) {
        presenter.storeManager.resetModifiedParam(feature, param)
        presenter.view!!.setFeatureItems(presenter.items)
    }

    /**
     * The stored value is cast to String, so a value of another type throws ClassCastException
     * here.
     */
    override fun getParamValue(feature: String, param: String): String {
        val (_, value) = presenter.storeManager.getParamWithSource(feature, param)
        return value as String
    }

    /**
     * Restores the action bar, clears every override, then rebuilds the full list with the reset
     * row on top.
     */
    override fun resetFeatures() {
        setupActionBar()
        presenter.storeManager.resetAllModifiedParams()
        presenter.refreshView()
    }

    /**
     * Called from the first onResume, from resetFeatures and when the search bar is detached.
     */
    fun setupActionBar() {
        smartActionBar.formatSearchActionBar(ActionBarBaseFragment.ACTION_BAR_SEARCH_AND_BACK_FLAGS)
        smartActionBar.setActionBarTitle(getString(R.string.feature_flags))
        smartActionBar.setBtnRightText(getString(R.string.reset))
    }
}
