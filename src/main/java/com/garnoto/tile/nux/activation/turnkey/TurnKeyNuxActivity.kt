package com.garnoto.tile.nux.activation.turnkey

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.databinding.ActivityActionbarFrameBinding
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.nux.postactivation.NuxPostActivationHost
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.nux.postactivation.NuxPostActivationStickerEducationInteractionListener
import com.garnoto.tile.nux.postactivation.NuxPostActivationView
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.tiles.TilesDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the turnkey activation flow: turn-on instructions for the product groups being activated,
 * education, verification and troubleshooting screens, then the post-activation screens that
 * NuxPostActivationManager chooses. Started for sign-up, for activation from the app or a deep
 * link, and to activate the missing member of a true-wireless assembly.
 */
@AndroidEntryPoint
class TurnKeyNuxActivity : Hilt_TurnKeyNuxActivity(),
    TurnKeyNavHost,
    NuxPostActivationView,
    TurnKeyTurnOnActivationInteractionListener,
    ActivationEducationInteractionListener,
    TurnKeyCompatibleDeviceInteractionListener,
    NuxPostActivationHost,
    NuxPostActivationStickerEducationInteractionListener,
    TurnKeyActivationTroubleshootInteractionListener,
    NuxActivationScanningInteractionListener,
    NuxActivationProductMismatchFragmentInteractionListener {

    @Inject
    lateinit var tilesDelegate: TilesDelegate

    @Inject
    lateinit var nuxPostActivationManager: NuxPostActivationManager

    @Inject
    lateinit var leftBehindLauncher: LeftBehindLauncher

    @Inject
    lateinit var tileBleClient: TileBleClient

    /** The flow this activation belongs to (sign_up, activation, activate_missing …). */
    var flow: String = FLOW_ACTIVATION

    var productGroupCodes: Array<String> = emptyArray()
        private set

    var deviceId: String? = null
        private set

    var nodeIds: Array<String> = emptyArray()
        private set

    var paidSubscription = false
        private set

    var skipPermissionCheck = false
        private set

    private var activationOverlay: ActivationOverlay? = null

    private val binding: ActivityActionbarFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityActionbarFrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Its screens bring their own header; the frame's bar, which nothing formats, stays gone.
        binding.actionBar.formatActionBar(null)
        flow = intent.getStringExtra(EXTRA_FLOW) ?: FLOW_ACTIVATION
        productGroupCodes = intent.getStringArrayExtra(EXTRA_PRODUCT_GROUP_CODES) ?: emptyArray()
        nodeIds = intent.getStringArrayExtra(EXTRA_NODE_IDS)?.filterNotNull()?.toTypedArray() ?: emptyArray()
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        paidSubscription = intent.getBooleanExtra(EXTRA_PAID_SUBSCRIPTION, false)
        skipPermissionCheck = intent.getBooleanExtra(EXTRA_SKIP_PERMISSION_CHECK, false)
        if (productGroupCodes.isEmpty()) {
            productGroupCodes = resolveProductGroupCodes()
        }
        nuxPostActivationManager.attach(this, this)
        if (savedInstanceState == null) {
            showTurnOnActivation(productGroupCodes)
        }
    }

    /**
     * Started with a product code (launch) or with the nodes to activate (activate missing):
     * their product groups are the ones to activate.
     */
    private fun resolveProductGroupCodes(): Array<String> {
        val catalog = nuxPostActivationManager.productCatalog
        intent.getStringExtra(EXTRA_PRODUCT_CODE)?.let { productCode ->
            return listOfNotNull(catalog.getProductGroupByProductCode(productCode)?.code).toTypedArray()
        }
        // An entry is a node id, or already the product group code of a missing set member.
        return nodeIds.mapNotNull { entry ->
            catalog.getProductGroup(entry)?.code
                ?: nuxPostActivationManager.trueWirelessAssemblyHelper.getProductCode(entry)
                    ?.let { catalog.getProductGroupByProductCode(it)?.code }
        }.distinct().toTypedArray()
    }

    override fun onDestroy() {
        nuxPostActivationManager.detach()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val current = supportFragmentManager.findFragmentById(R.id.frame)
        if (current is BackpressConsumer && current.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    /** Shows [overlay] over the screens until dismissActivationOverlay. */
    fun showActivationOverlay(overlay: ActivationOverlay) {
        dismissActivationOverlay()
        activationOverlay = overlay
        (window.decorView as ViewGroup).addView(overlay)
    }

    fun dismissActivationOverlay() {
        activationOverlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        activationOverlay = null
    }

    /* Screens */

    override fun showTurnOnActivation(productGroupCodes: Array<String>) {
        val fragment = TurnKeyTurnOnActivationFragment()
        fragment.arguments = Bundle().apply {
            putStringArray(TurnKeyTurnOnActivationFragment.ARG_PRODUCT_GROUP_CODES, productGroupCodes)
            putString(TurnKeyTurnOnActivationFragment.ARG_FLOW, flow)
            putString(TurnKeyTurnOnActivationFragment.ARG_SOURCE, intent.getStringExtra(EXTRA_SOURCE) ?: "")
        }
        replaceFragment(fragment, TurnKeyTurnOnActivationFragment.TAG)
    }

    override fun showActivationEducation(productGroupCode: String) {
        val fragment = ActivationEducationFragment()
        fragment.arguments = Bundle().apply {
            putString("product_group_code", productGroupCode)
            putString("flow", flow)
        }
        replaceFragment(fragment, ActivationEducationFragment.TAG)
    }

    override fun navigateToVerify(tileId: String, productGroupCode: String, isPostActivation: Boolean) {
        val fragment = TurnKeyVerifyProductFragment()
        fragment.arguments = Bundle().apply {
            putString("tile_uuid", tileId)
            putString("product_group_code", productGroupCode)
            putString("flow", flow)
            putBoolean("is_post_activation", isPostActivation)
        }
        replaceFragment(fragment, TurnKeyVerifyProductFragment.TAG)
    }

    override fun showTroubleshooting(type: String?, productGroupCodes: Array<String>) {
        val fragment = TurnKeyActivationTroubleshootFragment()
        fragment.arguments = Bundle().apply {
            putString("type", type)
            putStringArray("product_group_codes", productGroupCodes)
            putString("flow", flow)
        }
        replaceFragment(fragment, TurnKeyActivationTroubleshootFragment.TAG)
    }

    /** The devices are on; the scan for them comes next. */
    override fun onTurnOnDone(productGroupCodes: Array<String>) {
        this.productGroupCodes = productGroupCodes
        showScanning(productGroupCodes)
    }

    fun showScanning(productGroupCodes: Array<String>) {
        val fragment = TurnKeyScanningForDeviceFragment()
        fragment.arguments = Bundle().apply {
            putStringArray(TurnKeyScanningForDeviceFragment.ARG_PRODUCT_GROUP_CODES, productGroupCodes)
            putString(TurnKeyScanningForDeviceFragment.ARG_FLOW, flow)
        }
        replaceFragment(fragment, TurnKeyScanningForDeviceFragment.TAG)
    }

    /** The compatible products [productIds] (product group codes) are turned on next. */
    override fun onCompatibleProducts(productIds: Array<String>) {
        showTurnOnActivation(productIds)
    }

    /** A product code entered by the user: its product group is turned on next. */
    override fun onProductCode(productCode: String) {
        nuxPostActivationManager.productCatalog.getProductGroupByProductCode(productCode)?.let {
            showTurnOnActivation(arrayOf(it.code))
        }
    }

    /** The user picks the product by hand: brand selection, where activation starts. */
    override fun onEnterManually() {
        NuxBrandSelectActivity.start(this, flow, intent.getStringExtra(EXTRA_SOURCE), false)
        finish()
    }

    /** The scan activated [tileIds] (the first is the activated Tile) of [productCode]. */
    override fun onProductsFound(productCode: String, tileIds: Array<String>) {
        tileIds.firstOrNull()?.let { onTileActivated(it, productCode) }
    }

    override fun onScanCancelled() {
        onBackPressed()
    }

    override fun onSkip() {
        returnToMain()
    }

    override fun onHelp() {
        showTroubleshooting(null, productGroupCodes)
    }

    override fun onClose() {
        finish()
    }

    /** A scanned device whose product is not compatible with the picked groups: the mismatch screen. */
    override fun onDeviceScanned(deviceId: String, product: String, isPlateCompatible: Boolean) {
        if (isPlateCompatible || supportFragmentManager.isStateSaved) return
        val fragment = TurnKeyProductMismatchFragment()
        fragment.arguments = Bundle().apply {
            putString(TurnKeyProductMismatchFragment.ARG_PRODUCT_CODE, product)
            putStringArray(TurnKeyProductMismatchFragment.ARG_PRODUCT_GROUP_CODES, productGroupCodes)
        }
        fragment.show(supportFragmentManager, TurnKeyProductMismatchFragment.TAG)
    }

    override fun onDeviceAdded(deviceName: String, screenContext: String, isLocalAdd: Boolean) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** Not the user's device: the scanning screen looks again. */
    override fun onTryAgain() {
        (supportFragmentManager.findFragmentById(R.id.frame) as? TurnKeyScanningForDeviceFragment)?.let { it.presenter.retry() }
    }

    override fun onProductGroupSelected(productGroupCode: String) {
        showTurnOnActivation(arrayOf(productGroupCode))
    }

    override fun onEducationDone(productGroupCode: String) {
        showTurnOnActivation(arrayOf(productGroupCode))
    }

    /** The activation is done: the post-activation screens follow. */
    fun onTileActivated(tileId: String, productCode: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TILE_ID, tileId))
        nuxPostActivationManager.onTileActivated(tileId, productCode)
    }

    /** The troubleshooting screen is closed: back to the screen it was opened from. */
    override fun onCloseClicked() {
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onPostActivationStepDone(tileUuid: String) {
        nuxPostActivationManager.onPostActivationDone()
    }

    override fun onStickerEducationDone(tileUuid: String) {
        onPostActivationStepDone(tileUuid)
    }

    override fun returnToMain() {
        MainActivity.startMainActivity(this)
        finish()
    }

    private fun replaceFragment(fragment: Fragment, tag: String) {
        // After the state is saved a commit would throw, so the request is dropped.
        if (supportFragmentManager.isStateSaved) return
        val current = supportFragmentManager.findFragmentById(R.id.frame)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right_fast,
            R.anim.exit_to_left_fast,
            R.anim.enter_from_left_fast,
            R.anim.exit_to_right_fast
        )
        transaction.replace(R.id.frame, fragment, tag)
        if (current != null) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    companion object {
        const val EXTRA_FLOW = "EXTRA_FLOW"
        const val EXTRA_PRODUCT_GROUP_CODES = "EXTRA_PRODUCT_GROUP_CODES"
        const val EXTRA_NODE_IDS = "EXTRA_NODE_IDS"
        const val EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID"
        const val EXTRA_PAID_SUBSCRIPTION = "EXTRA_PAID_SUBSCRIPTION"
        const val EXTRA_SKIP_PERMISSION_CHECK = "EXTRA_SKIP_PERMISSION_CHECK"
        const val EXTRA_SOURCE = "EXTRA_SOURCE"
        const val EXTRA_PRODUCT_CODE = "EXTRA_PRODUCT_CODE"
        const val EXTRA_TILE_ID = "EXTRA_TILE_ID"
        const val FLOW_ACTIVATION = "activation"
        const val REQUEST_CODE_TURN_KEY = 1101

        private fun intent(context: Context, productGroupCodes: Array<String>?, flow: String): Intent =
            Intent(context, TurnKeyNuxActivity::class.java)
                .putExtra(EXTRA_PRODUCT_GROUP_CODES, productGroupCodes)
                .putExtra(EXTRA_FLOW, flow)

        /** Started from sign-up (NuxPermissionsActivity); the result comes back to [activity]. */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            productGroupCodes: Array<String>?,
            flow: String,
            paidSubscription: Boolean,
            deviceId: String?
        ) {
            val intent = intent(activity, productGroupCodes, flow)
                .putExtra(EXTRA_PAID_SUBSCRIPTION, paidSubscription)
                .putExtra(EXTRA_DEVICE_ID, deviceId)
            activity.startActivityForResult(intent, REQUEST_CODE_TURN_KEY)
        }

        /** Activation of [productGroupCodes] from the app or a deep link. */
        @JvmStatic
        fun startActivation(
            context: Context?,
            productGroupCodes: Array<String>,
            skipPermissionCheck: Boolean,
            deviceId: String?
        ) {
            context ?: return
            val intent = intent(context, productGroupCodes, FLOW_ACTIVATION)
                .putExtra(EXTRA_SKIP_PERMISSION_CHECK, skipPermissionCheck)
                .putExtra(EXTRA_DEVICE_ID, deviceId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Activation of the missing members [nodeIds] of an assembly, in [flow]. */
        @JvmStatic
        fun startActivateMissing(activity: Activity, nodeIds: Array<String?>, flow: String) {
            val intent = intent(activity, null, flow).putExtra(EXTRA_NODE_IDS, nodeIds)
            activity.startActivity(intent)
        }

        /** Activation of [nodeIds] whose product is [productCode], in [flow]. */
        @JvmStatic
        fun launch(activity: Activity, nodeIds: Array<String>, productCode: String?, flow: String) {
            val intent = intent(activity, null, flow)
                .putExtra(EXTRA_NODE_IDS, nodeIds)
            productCode?.let { intent.putExtra(EXTRA_PRODUCT_CODE, it) }
            activity.startActivity(intent)
        }
    }
}
