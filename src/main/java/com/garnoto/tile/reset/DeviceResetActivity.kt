/*
 * Hosts the device reset flow in a single frame, acting as the navigator's host and swapping
 * fragments for each screen. onCreate reads the node id and coverage flag from the intent, then
 * opens the device list for a Group node or the intro screen for any other node. The intro and
 * device list screens first pop the existing back stack. The done screen replaces the current one
 * without a back-stack entry, and transfer opens a separate activity carrying the coverage flag.
 */
package com.garnoto.tile.reset

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Tile
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class DeviceResetActivity : Hilt_DeviceResetActivity(),
    DeviceResetNavigatorHost,
    NodeIdProvider {

    @Inject lateinit var navigator: DeviceResetNavigator

    private lateinit var nodeId: String

    override fun getNodeId(): String? = nodeId

    private var coverage = false

    private val binding: ActivityActionbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    /**
     * The node id is read before super.onCreate, so a missing extra throws
     * IllegalArgumentException before any fragment is restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getStringExtra("com.pelsaza.device.reset.node_id")?.let {
            nodeId = it
        } ?: throw IllegalArgumentException("Required value was null.")

        // Missing extras or a missing key give false.
        coverage = intent.extras?.getBoolean("com.pelsaza.device.reset.coverage") ?: false

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The host must be set before the navigator.host calls below, which dispatch back into
        // this activity.
        navigator.host = this

        if (navigator.nodeCache.findNodeById(nodeId) is Group) {
            navigator.host?.showResetDevices()
        } else {
            navigator.host?.showResetIntro(nodeId)
        }
    }

    override fun getSmartActionBar(): DynamicActionBarView {
        return binding.actionBar
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    /* Navigation Commands */

    override fun showResetIntro(tileId: String) {
        clearFragmentBackStack()
        val resetIntroFragment = ResetIntroFragment()
        val bundle = Bundle()
        bundle.putString("com.pelsaza.dcs.extra.screen", "device_reset_screen")
        bundle.putBoolean("EXTRA_COVERAGE", coverage)
        bundle.putString("ARG_TILE_UUID", tileId)
        resetIntroFragment.arguments = bundle
        replaceFragment(resetIntroFragment, ResetIntroFragment.TAG, true)
    }

    override fun showResetDevices() {
        clearFragmentBackStack()
        val resetDevicesFragment = ResetDevicesFragment()
        replaceFragment(resetDevicesFragment, ResetDevicesFragment.TAG, true)
    }

    override fun showResetDone(productCode: String?, didDisown: Boolean) {
        val resetDoneFragment = ResetDoneFragment()
        resetDoneFragment.arguments = bundleOf(
            "product_code" to productCode,
            "did_disown" to didDisown
        )
        replaceFragment(resetDoneFragment, ResetDoneFragment.TAG, false)
    }

    override fun openTransferTile(tile: Tile?) {
        NativeTransferTileActivityImpl.start(this, tile, coverage)
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    /**
     * Pops back to and including the entry named by the first fragment's tag; with no fragments,
     * nothing happens.
     */
    private fun clearFragmentBackStack() {
        supportFragmentManager.fragments.getOrNull(0)?.let { fragment ->
            supportFragmentManager.popBackStack(
                fragment.tag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * After state is saved, the whole transaction is skipped, so that screen change is dropped
     * instead of committed. A back-stack entry, named by the tag, is added only when a fragment
     * already occupies the frame, so the first screen shown has no entry of its own.
     */
    private fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
        if (!supportFragmentManager.isStateSaved) {
            val trans = supportFragmentManager.beginTransaction()
            trans.replace(R.id.frame, fragment, tag)
            if (addToBackStack && currentFragment != null) {
                trans.addToBackStack(tag)
            }
            trans.commit()
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
