/*
 * Hosts brand selection in one frame, R.id.frame. onCreate puts the brand list there, passing the
 * intent's flow and screen source as fragment arguments, and when the intent carries a brand code
 * it stacks that brand's compatible-device screen on top at once. The list fragment calls
 * showCompatibleDevices when a brand is tapped. The device screen reports a pick through
 * onProductGroupSelected, which starts TurnKeyNuxActivity. The companion starters build the
 * intents whose extras onCreate reads. The action bar and toast frame are looked up once in
 * onCreate and handed out by the two getters.
 */
package com.garnoto.tile.nux.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.garnoto.tile.R
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory
import com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceInteractionListener
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher
import com.garnoto.tile.views.DynamicActionBarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Brand selection at the start of activation. Started for a flow with the screen that sent the
 * user, from a partner link with the brand's code, or to pick the product replacing a tile.
 */
@AndroidEntryPoint
class NuxBrandSelectActivity : Hilt_NuxBrandSelectActivity(), TurnKeyCompatibleDeviceInteractionListener {

    @Inject
    lateinit var bleAccessHelper: BleAccessHelper

    @Inject
    lateinit var turnKeyCompatibleDeviceFragmentFactory: TurnKeyCompatibleDeviceFragmentFactory

    @Inject
    lateinit var nuxPermissionsLauncher: NuxPermissionsLauncher

    private var smartActionBar: DynamicActionBarView? = null
    private var frameToast: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_actionbar_frame)
        smartActionBar = findViewById(R.id.smartActionBar)
        frameToast = findViewById(R.id.frame_toast)
        // After a recreation the fragment manager restores the brand list itself.
        if (savedInstanceState == null) {
            val fragment = NuxBrandSelectFragment()
            fragment.arguments = Bundle().apply {
                // A missing flow extra is stored as null here; the fragment then falls back to
                // "activation" itself.
                putString(NuxBrandSelectFragment.ARG_FLOW, intent.getStringExtra(EXTRA_FLOW))
                putString(NuxBrandSelectFragment.ARG_ENTRY_POINT, intent.getStringExtra(EXTRA_SCREEN_SOURCE))
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame, fragment, NuxBrandSelectFragment.TAG)
                .commit()
            // This is queued after the list's commit, so the device screen replaces the list with
            // a back-stack entry, and Back returns to the list; a null code opens only the list.
            intent.getStringExtra(EXTRA_BRAND_CODE)?.let { showCompatibleDevices(it) }
        }
    }

    /** The brand's compatible devices (one product group, or the list to pick from). */
    fun showCompatibleDevices(brandCode: String) {
        // A commit after the state is saved would throw IllegalStateException; here the request is
        // dropped instead.
        if (supportFragmentManager.isStateSaved) return
        // The flow defaults to "activation", the same default the list fragment uses; the
        // fragment's class simple name becomes its tag.
        val fragment = turnKeyCompatibleDeviceFragmentFactory.create(brandCode, intent.getStringExtra(EXTRA_FLOW) ?: "activation")
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commit()
    }

    /** The product group is picked: its activation starts with the turn-on step. */
    override fun onProductGroupSelected(productGroupCode: String) {
        // The picked code is passed as a one-element array.
        TurnKeyNuxActivity.startActivation(this, arrayOf(productGroupCode), false, null)
    }

    /**
     * Null until onCreate has run.
     */
    override fun getSmartActionBar(): DynamicActionBarView? = smartActionBar

    override fun getToastFrame(): FrameLayout? = frameToast

    companion object {
        const val EXTRA_FLOW = "EXTRA_FLOW"
        const val EXTRA_SCREEN_SOURCE = "EXTRA_SCREEN_SOURCE"
        const val EXTRA_FROM_BRANCH_LINK = "EXTRA_FROM_BRANCH_LINK"
        const val EXTRA_BRAND_CODE = "EXTRA_BRAND_CODE"
        const val EXTRA_REPLACED_TILE_UUID = "EXTRA_REPLACED_TILE_UUID"

        @JvmStatic
        fun start(context: Context, flow: String, screenSource: String?, fromBranchLink: Boolean) {
            val intent = Intent(context, NuxBrandSelectActivity::class.java)
                .putExtra(EXTRA_FLOW, flow)
                .putExtra(EXTRA_SCREEN_SOURCE, screenSource)
                .putExtra(EXTRA_FROM_BRANCH_LINK, fromBranchLink)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startFromBranchLink(context: Context, brandCode: String?) {
            val intent = Intent(context, NuxBrandSelectActivity::class.java)
                .putExtra(EXTRA_FLOW, "activation")
                .putExtra(EXTRA_FROM_BRANCH_LINK, true)
                .putExtra(EXTRA_BRAND_CODE, brandCode)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startReplacingTile(activity: Activity, tileUuid: String?) {
            val intent = Intent(activity, NuxBrandSelectActivity::class.java)
                .putExtra(EXTRA_FLOW, "activation")
                .putExtra(EXTRA_REPLACED_TILE_UUID, tileUuid)
            activity.startActivity(intent)
        }
    }
}
