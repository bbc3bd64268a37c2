/*
 * Shows the details screen for one node, named by the "node_id" extra. onCreate looks the node up
 * in NodeCache and closes the screen if it is absent. It then adds the options and banner
 * fragments and picks a starting view from the intent extras. Most other methods are callbacks
 * from the hosted fragments and presenter. They either launch another activity or dialog, or move
 * through the nav graph via navigateTo and onOptionSelected, which also hide or remove the
 * options, tip and banner fragments. showCloseButton, presenter.refreshRequested and the tips
 * launcher's pending task are shared between these paths.
 */
package com.garnoto.tile.peltedor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.R
import com.garnoto.tile.activities.CoreActivity
import com.garnoto.tile.activities.FmpInfoActivity
import com.garnoto.tile.activities.LostModeActivity
import com.garnoto.tile.activities.Page
import com.garnoto.tile.activities.RenewalsActivity
import com.garnoto.tile.apprater.AppRaterOrigin
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.contacttheowner.ContactOwnerFlow
import com.garnoto.tile.contacttheowner.ContactTheOwnerActivity
import com.garnoto.tile.contacttheowner.CtoSource
import com.garnoto.tile.databinding.PelteDorActivityBinding
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.dialogs.AppRaterDialog
import com.garnoto.tile.dialogs.BinaryActionsDialog
import com.garnoto.tile.dialogs.ECommerceWebDialog
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity
import com.garnoto.tile.locationhistory.view.HistoryActivityV1
import com.garnoto.tile.peltedor.v1.edit.EditNodeActivity
import com.garnoto.tile.premium.PurchaseActivity
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tileringtone.TileRingtoneActivity
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.tiles.TilesListener
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.LocationUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.ar.TileFindLauncher
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.pelsaza.tile_settings.fragments.contact.UniversalContactScreenDcsContext
import com.pelsaza.utils.android.HistoryBottomSheetBehavior
import com.pelsaza.utils.kotlin.jsonDeflate
import app.peltedor.actions.TipsLauncherTask
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

/**
 * Serves as delegate for the presenter, node-id source for injected components, and listener for
 * the tips and banner fragments, so those fragments reach the activity through these interfaces.
 */
class PelteDorActivity : Hilt_PelteDorActivity(),
    PelteDorDelegate,
    NodeIdProvider,
    DetailsTipsForFindingFragment.InteractionListener,
    DetailsTipsLauncherView,
    DetailsTipsFragment.InteractionListener,
    DetailsBannerControllerFragment.InteractionListener {

    @Inject
    lateinit var supportLauncher: SupportLauncher

    @Inject
    lateinit var lirLauncher: LirLauncher

    @Inject
    lateinit var uiHandler: Handler

    @Inject
    lateinit var nodeCache2: NodeCache

    @Inject
    lateinit var leftBehindLauncher: LeftBehindLauncher

    @Inject
    lateinit var tilesListeners: TilesListeners

    @Inject
    lateinit var tileFindLauncher: TileFindLauncher

    @Inject
    lateinit var appRaterV2Manager: AppRaterV2Manager

    @Inject
    lateinit var tipsLauncher: DetailsTipsLauncher

    @Inject
    lateinit var tileLocationRepository: TileLocationRepository

    @Inject
    lateinit var shareLaunchHelper: ShareLaunchHelper

    @Inject
    lateinit var tileSubject: BehaviorSubject<Tile>

    @Inject
    lateinit var webCheckoutFeatureManager: WebCheckoutFeatureManager

    @Inject
    lateinit var tileWebUrlProvider: TileWebUrlProvider

    @Inject
    lateinit var presenter: ObjectDetailsActivityPresenter

    /**
     * Set by DetailsTilesListener when the rater should show, and dismissed in onPause so it does
     * not outlive the visible screen.
     */
    var appRaterDialog: AppRaterDialog? = null

    /**
     * Registered in onResume and unregistered in onPause, so ring-end events reach it only while
     * the screen is in the foreground.
     */
    private val tilesListener = DetailsTilesListener()

    /**
     * Assigned first thing in onCreate; reading it earlier through getNodeId() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nodeId: String
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    /**
     * isHideable is switched on by onRefresh and off at the end of onOptionSelected, so the sheet
     * can only be hidden while the options fragment is being shown again.
     */
    private lateinit var bottomSheetBehavior: HistoryBottomSheetBehavior<View>
    /**
     * Shared by openAlertsSettings and onReplaceTileRequested; when either launched activity
     * returns result code 456, this screen finishes.
     */
    private lateinit var activityForReplaceTileResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Used only by openFindYourPhone; a returned code of 101 or RESULT_OK opens the
     * welcome-to-premium screen.
     */
    private lateinit var lirActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built once in onStart and kept, so the same instance is added in onStart and removed in
     * onStop.
     */
    private var onBackStackChangedListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Created at most once by ensureECommerceDialog and then reused by openSmartAlerts.
     */
    private var ecommerceWebDialog: ECommerceWebDialog? = null
    /**
     * Chooses between the back chevron and the X button in updateBackChevron.
     */
    private var showCloseButton: Boolean = false

    /**
     * Inflated on first use with no locking; in onCreate that first use is
     * setContentView(binding.root).
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        PelteDorActivityBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds the launch intent. The find-mode and find-your-phone flags are only written when
         * true, while wait_for_first_connect is always written. NEW_TASK lets a non-Activity
         * context start it. CLEAR_TOP removes activities above an existing instance in the task.
         */
        @Suppress("LongParameterList")
        fun start(
            context: Context,
            nodeId: String,
            launchInFindMode: Boolean = false,
            launchFindYourPhone: Boolean = false,
            screen: PelteDorScreen? = null,
            waitForFirstConnect: Boolean = false
        ) {
            context.startActivity(
                Intent(context, PelteDorActivity::class.java).apply {
                    putExtra("node_id", nodeId)
                    if (launchInFindMode) {
                        putExtra("launch_in_find_mode", launchInFindMode)
                    }
                    if (launchFindYourPhone) {
                        putExtra("launch_find_your_phone", true)
                    }
                    // onCreate reads this extra back with Gson.fromJson into PelteDorScreen; a
                    // parse failure is logged and treated as no screen.
                    screen?.let { putExtra("obj_details_launcher_screen", it.jsonDeflate()) }
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("wait_for_first_connect", waitForFirstConnect)
                }
            )
        }
    }

    fun getSourceTag(): String = ""

    override fun getNodeId(): String = nodeId

    fun refreshNode() {
        // Sets the flag from a task on the presenter's executor, unlike the open* callbacks below,
        // which set refreshRequested directly on the calling thread.
        presenter.executor.execute { presenter.refreshRequested = true }
    }

    override fun isMainActivity() = false

    fun getActionBarView(): DynamicActionBarView = binding.smartActionBar

    override fun getToastFrame(): FrameLayout = binding.frameToast.root

    private fun ensureTileFindLauncher() {
        tileFindLauncher
    }

    /**
     * Returns early once a dialog exists, so the checkout URL and prefetch setting are read only
     * on the first call. Prefetch is on unless the skip-prefetch flag is enabled, which is also
     * when onCreate builds the dialog eagerly. Otherwise it is built on the first openSmartAlerts.
     */
    private fun ensureECommerceDialog() {
        if (ecommerceWebDialog != null) return

        val shouldPrefetchContent = !webCheckoutFeatureManager.isSkipPrefetchEnabled

        ecommerceWebDialog = ECommerceWebDialog(
            this,
            tileWebUrlProvider.getCheckoutUrl("details_shop"),
            getString(R.string.buy),
            "details_shop",
            shouldPrefetchContent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so getNodeId() already works for anything that runs during
        // it; a missing extra throws IllegalArgumentException here.
        nodeId = requireNotNull(intent.getStringExtra("node_id"))

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Timber.d("onCreate")
        bottomSheetBehavior = HistoryBottomSheetBehavior.from(binding.pelteDorBottomSheetFragment)

        // Result launchers must be registered before the activity reaches STARTED, which is why
        // both are created inside onCreate.
        activityForReplaceTileResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == 456) {
                    finish()
                }
            }

        // With no cached node the activity finishes and returns, so none of the fragment setup,
        // presenter binding or launch-mode handling below runs.
        val node = nodeCache2.findNodeById(getNodeId())
        if (node == null) {
            finish()
            return
        }
        title = node.name

        val pelteDorScreen = intent?.getStringExtra("obj_details_launcher_screen")
            ?.let {
                try {
                    Gson().fromJson(it, PelteDorScreen::class.java)
                } catch (e: JsonSyntaxException) {
                    CrashlyticsLogger.logException(e)
                    null
                }
            }
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // A null screen counts as not SHARING, so the banner is added in every case except an
        // explicit sharing launch.
        val detailsMainFragmentNeeded = PelteDorScreen.SHARING != pelteDorScreen
        supportFragmentManager.beginTransaction()
            .apply {
                // Each add is guarded by a tag lookup so fragments the FragmentManager restored
                // after recreation are not added a second time.
                if (supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG) == null) {
                    add(
                        R.id.obj_details_bottom_sheet_fragment,
                        DetailsOptionsFragment().apply { arguments = Bundle() },
                        DetailsOptionsFragment.TAG
                    )
                }
                if (detailsMainFragmentNeeded && supportFragmentManager.findFragmentByTag(
                        "com.garnoto.tile.peltedor.DetailsBannerControllerFragment"
                    ) == null
                ) {
                    add(
                        R.id.obj_details_banner_fragment_container,
                        DetailsBannerControllerFragment(),
                        "com.garnoto.tile.peltedor.DetailsBannerControllerFragment"
                    )
                }
            }
            .commit()

        if (!webCheckoutFeatureManager.isSkipPrefetchEnabled) {
            ensureECommerceDialog()
        }

        // The when below tests find-your-phone first, then find mode, then the screen extra. For
        // example, find-your-phone together with SHARING only runs openMoreOptions.
        val launchInFindMode = intent?.getBooleanExtra("launch_in_find_mode", false) ?: false
        val launchFindYourPhone = intent?.getBooleanExtra("launch_find_your_phone", false) ?: false

        when {
            launchFindYourPhone -> {
                // The commit above is asynchronous. Executing it here makes the options and banner
                // fragments findable by tag before navigateTo, onOptionSelected or the share
                // launch look for them.
                supportFragmentManager.executePendingTransactions()
                openMoreOptions()
            }
            launchInFindMode -> {
                supportFragmentManager.executePendingTransactions()
                // Null origin view and origin mean no shared element is attached and the find
                // fragment gets a null origin.
                onOptionSelected(null, null)
            }
            pelteDorScreen == PelteDorScreen.SHARING -> {
                supportFragmentManager.executePendingTransactions()
                shareLaunchHelper.launchShare(this, node)
            }
            pelteDorScreen == PelteDorScreen.MORE_OPTIONS -> {
                // This path needs no pending transactions flushed because it only starts
                // EditNodeActivity through the replace-tile launcher.
                openAlertsSettings(getNodeId())
            }
            else -> {
                // Only the default launch binds the tips launcher to this lifecycle and queues a
                // TipsLauncherTask on its work executor.
                tipsLauncher.bind(this, lifecycle)
                tipsLauncher.workExecutor.execute(TipsLauncherTask(tipsLauncher, 1))
            }
        }

        binding.smartActionBar.backChevron.setOnClickListener { onBackPressed() }

        // Bound after the launch-mode handling above has already run.
        presenter.bind(this, lifecycle)

        lirActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 101 || it.resultCode == Activity.RESULT_OK) {
                PurchaseActivity.startWelcomeToPremium(this)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Any touch cancels a tip that is still waiting to be shown
        val pendingTip = tipsLauncher.delayedTask
        if (pendingTip != null) {
            // delayedTask is cleared along with the tip, so later touches skip this block until
            // the tips launcher schedules another task; the event itself is always dispatched
            // normally.
            tipsLauncher.uiHandler.removeCallbacks(pendingTip)
            tipsLauncher.currentTip = TipInfo.None
            tipsLauncher.delayedTask = null
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onPause() {
        super.onPause()
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        appRaterDialog?.dismissAllowingStateLoss()
        tilesListeners.unregisterListener(tilesListener)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the chevron on every resume so it matches showCloseButton after returning from
        // another activity.
        updateBackChevron()
        tilesListeners.registerListener(tilesListener)
    }

    override fun onStart() {
        super.onStart()
        // Reuses the listener from an earlier start so removeOnBackStackChangedListener in onStop
        // gets the exact instance that was added.
        if (onBackStackChangedListener == null) {
            onBackStackChangedListener = FragmentManager.OnBackStackChangedListener { updateBackChevron() }
        }
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener!!)
    }

    override fun onStop() {
        if (onBackStackChangedListener != null) {
            supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener!!)
        }
        super.onStop()
    }

    /**
     * In close mode the X button is wired to navigateBackFromFind; otherwise its click listener is
     * cleared and the chevron, wired in onCreate, calls onBackPressed.
     */
    private fun updateBackChevron() {
        if (showCloseButton) {
            binding.smartActionBar.backChevron.visibility = View.GONE
            binding.smartActionBar.viewXOut.visibility = View.VISIBLE
            binding.smartActionBar.viewXOut.setOnClickListener { navigateBackFromFind() }
        } else {
            binding.smartActionBar.backChevron.visibility = View.VISIBLE
            binding.smartActionBar.viewXOut.visibility = View.GONE
            binding.smartActionBar.viewXOut.setOnClickListener(null)
        }
    }

    /**
     * Stores the mode before refreshing so later calls from onResume and back-stack changes keep
     * the same choice.
     */
    override fun setShowCloseButton(show: Boolean) {
        showCloseButton = show
        updateBackChevron()
    }

    override fun onRefresh() {
        supportFragmentManager.run {
            // Committing after state is saved throws IllegalStateException, so the refresh is
            // skipped entirely in that case.
            if (isStateSaved) return
            beginTransaction()
                .apply {
                    val tag = DetailsOptionsFragment.TAG
                    val existingOptions = findFragmentByTag(tag)
                    setCustomAnimations(
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom,
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom
                    )
                    // Shows the fragment hidden by navigateTo, or adds a new one if
                    // onOptionSelected or showTip removed it. The sheet behaviour changes below
                    // take effect immediately, not when the transaction commits.
                    if (existingOptions == null) {
                        add(
                            R.id.obj_details_bottom_sheet_fragment,
                            DetailsOptionsFragment().apply { arguments = Bundle() },
                            tag
                        )
                    } else {
                        show(existingOptions)
                    }
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                .commit()
        }
    }

    override fun openShareTile(originId: String?) {
        // Hands off to onTipAction with the action "ODS", so this goes through
        // leftBehindLauncher.launchManageNode.
        onTipAction("ODS", originId ?: "")
    }

    override fun openNameEditor(tileId: String?) {
        // Opens the add-contact-info page in CoreActivity, passing the given id as "tile_uuid" and
        // allowing back navigation.
        CoreActivity.start(
            this,
            Page.AddContactInfo,
            getString(R.string.add_contact_info_title),
            bundleOf(
                "tile_uuid" to tileId,
                "can_go_back" to true,
                "dcs_context" to UniversalContactScreenDcsContext(UniversalContactScreenDcsContext.DcsDiscoveryPoint.OBJECT_DETAIL_SCREEN)
            )
        )
    }

    override fun openAlertsSettings(tileUuid: String?) {
        // Does nothing when the node is not cached; otherwise EditNodeActivity is launched for a
        // result, and 456 closes this screen.
        if (nodeCache2.findNodeById(tileUuid) != null) {
            val intent = Intent(this, EditNodeActivity::class.java).apply {
                putExtra("NODE_ID", tileUuid)
                putExtra("com.pelsaza.dcs.extra.screen", "redesign_detail_screen")
            }
            activityForReplaceTileResultLauncher.launch(intent)
        }
    }

    override fun openTileSettings(tileId: String?) {
        // A null id returns before the presenter is touched.
        tileId ?: return
        presenter.refreshRequested = true
        ensureTileFindLauncher()
    }

    override fun openLocationHistory() {
        // Starts FmpInfoActivity with no extras.
        startActivity(
            Intent(
                this,
                FmpInfoActivity::class.java
            )
        )
    }

    override fun openFindYourPhone() {
        // Runs the LIR flow in PremiumProtect mode; its result comes back through
        // lirActivityResultLauncher.
        lirLauncher.launch(this, getNodeId(), lirActivityResultLauncher, StartFlow.PremiumProtect)
    }

    override fun openBatteryInfo() {
        val nodeId = getNodeId()
        // Inside run, this is the ShareLaunchHelper, so the activity is passed as
        // this@PelteDorActivity. A grantee gets an unsubscribe confirmation, a granter gets the
        // subscribers list, and anyone else gets the share flow. An uncached node does nothing.
        shareLaunchHelper.run {
            val node = nodeCache.findNodeById(nodeId)
            if (node != null) {
                when {
                    nodeShareHelper.isGrantee(node.id) -> {
                        val sharedByName = nodeShareHelper.getDisplayName(node.id)
                        val email = nodeShareHelper.getEmail(node.id)
                        val body = this@PelteDorActivity.getString(
                            R.string.unsubscribe_dialog_body,
                            node.name,
                            sharedByName
                        )
                        BinaryActionsDialog.create(
                            this@PelteDorActivity,
                            R.string.unsubscribe_dialog_title,
                            null,
                            body,
                            R.string.cancel,
                            {},
                            R.string.unsubscribe,
                            { unsubscribe(this@PelteDorActivity, node, email) },
                            null
                        ).show()
                    }
                    // destinationId lets navigateTo still reach nodeSubscribersFragment by id when
                    // the current destination is not detailsMainFragment.
                    nodeShareHelper.isGranter(node.id) -> navigateTo(
                        DetailsMainFragmentDirections.actionPelteDorMainToNodeSubscribersFragment(
                            nodeId
                        ),
                        destinationId = R.id.nodeSubscribersFragment
                    )
                    else -> launchShare(this@PelteDorActivity, node)
                }
            }
        }
    }

    override fun openSmartAlerts() {
        // Builds the checkout dialog on demand if onCreate skipped it because skip-prefetch was
        // enabled.
        ensureECommerceDialog()
        ecommerceWebDialog?.show()
    }

    override fun getFormattedString(id: Int, vararg args: Any?): String {
        return getString(id, *args)
    }

    override fun openRingtoneSetup() {
        // No-op until tileSubject has emitted a tile.
        getTileId()?.let {
            val intent = Intent(this, TileRingtoneActivity::class.java)
            intent.putExtra("NODE_ID", it)
            startActivity(intent)
        }
    }

    override fun openShareDialog(originId: String?) {
        presenter.refreshRequested = true
        ensureTileFindLauncher()
    }

    override fun onScreenOpened(tileId: String?) {
        presenter.refreshRequested = true
        ensureTileFindLauncher()
    }

    override fun onSettingsOpened(tileId: String?) {
        presenter.refreshRequested = true
        ensureTileFindLauncher()
    }

    override fun openPurchase() {
        // The tile id may be null here and is then passed as a null extra.
        val tileId = getTileId()
        val intent = Intent(this, LostModeActivity::class.java)
        intent.putExtra("EXTRA_TILE_UUID", tileId)
        startActivity(intent)
    }

    override fun closeScreen() {
        finish()
    }

    override fun onRemoveTile() {
        closeScreen()
    }

    override fun openTimestampDetails(value: Long) {
        with(supportLauncher) {
            // The raw value is compared directly with the "window_days" setting, so it must be in
            // that same unit. For example, with a window of 30, a value of 45 opens
            // article_path_after, while 30 opens article_path_in_days because the test is strictly
            // greater.
            val windowThreshold = cannotConnectTipFeatureManager.getInt("window_days")
            if (value > windowThreshold) {
                openHelpCenterArticle(
                    this@PelteDorActivity,
                    cannotConnectTipFeatureManager.getString("article_path_after"),
                    null
                )
            } else {
                openHelpCenterArticle(
                    this@PelteDorActivity,
                    cannotConnectTipFeatureManager.getString("article_path_in_days"),
                    null
                )
            }
        }
    }

    override fun openViewerSupport() {
        with(supportLauncher) {
            // Always opens the partner article path, with no threshold check.
            openHelpCenterArticle(
                this@PelteDorActivity,
                cannotConnectTipFeatureManager.getString("partner_article_path_after"),
                null
            )
        }
    }

    override fun openSupport(originId: String?) {
        originId ?: return
        // Opens maps at the stored location for originId; a null id or no stored location does
        // nothing.
        tileLocationRepository.getTileLocation(originId)?.let { geoLocation ->
            LocationUtils.openInMaps(this, geoLocation.latitude, geoLocation.longitude)
        }
    }

    override fun openAccessory() {
        presenter.refreshRequested = true
        ensureTileFindLauncher()
    }

    override fun openHelp() {
        // Returns silently when the current tile id has no cached tile.
        val tile = nodeCache2.getTileById(getTileId()) ?: return
        supportLauncher.openDeviceHelp(this, tile.isGen1Tile(), tile.name, getString(R.string.help_center))
    }

    override fun openContactTheOwner(flow: ContactOwnerFlow, source: CtoSource) {
        ContactTheOwnerActivity.start(this, flow, source, getTileId())
    }

    override fun onRenameTile(title: String) {
        // Changes only the action bar text, not the activity title set in onCreate.
        binding.smartActionBar.actionBarTitle.text = title
    }

    override fun onReplaceTileRequested() {
        val renewalsIntent = Intent(this, RenewalsActivity::class.java)
        renewalsIntent.run {
            putExtra("nodeId", getNodeId())
            putExtra("source", "tile_details")
        }
        // Uses the same launcher as openAlertsSettings, so a 456 result from RenewalsActivity also
        // finishes this screen.
        activityForReplaceTileResultLauncher.launch(renewalsIntent)
    }

    override fun openTipsToFindTile() {
        // No fallback destination id is passed, so from any destination other than the main
        // fragment only the hide operations in navigateTo happen.
        navigateTo(
            DetailsMainFragmentDirections.actionPelteDorMainToDetailsTipsForFindingFragment(),
            null
        )
    }

    override fun openMoreOptions() {
        getTileId()?.let { tileId ->
            if (nodeCache2.getTileById(getTileId())?.nodeType == Node.NodeType.PHONE) {
                val detailsTileListAction =
                    DetailsMainFragmentDirections.actionPelteDorMainToDetailsFypTileListFragment(
                        tileId
                    )
                navigateTo(detailsTileListAction, null)
            } else {
                val detailsTileAction = DetailsMainFragmentDirections.actionPelteDorMainToDetailsFypFragment(
                    tileId
                )
                navigateTo(detailsTileAction, null)
            }
        }
    }

    override fun openRingtone(tileUuid: String?) {
        // Picks between the two history screens; only the V1 screen is told it was opened from
        // "detail_screen".
        if (locationHistoryFeatureDelegate.isLocationHistoryEnabled()) {
            HistoryActivity.start(this, tileUuid)
        } else {
            HistoryActivityV1.start(this, tileUuid, "detail_screen")
        }
    }

    override fun showTip(tipInfo: TipInfo) {
        val tipFragment = supportFragmentManager.findFragmentByTag(DetailsTipsFragment.TAG)
        // The tip sheet is added only when no tip fragment is visible. The options fragment is
        // removed rather than hidden, so onTipDismissed must add a fresh one.
        if (tipFragment == null || !tipFragment.isVisible) {
            val optionsFragment =
                supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG)

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out, 0, 0)
                .also {
                    if (optionsFragment != null) {
                        it.remove(optionsFragment)
                    }
                }
                .add(
                    R.id.obj_details_tip_sheet_fragment_container,
                    DetailsTipsFragment(),
                    DetailsTipsFragment.TAG
                )
                .commit()
        }
    }

    override fun onTipDismissed() {
        val tipFragment = supportFragmentManager.findFragmentByTag(DetailsTipsFragment.TAG)
        // Swaps back: removes a visible tip fragment and adds a new options fragment in its place;
        // an absent or hidden tip leaves things unchanged.
        if (tipFragment != null && tipFragment.isVisible) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.abc_slide_in_bottom,
                    R.anim.abc_slide_out_bottom,
                    0,
                    0
                )
                .remove(tipFragment)
                .add(
                    R.id.obj_details_bottom_sheet_fragment,
                    DetailsOptionsFragment().apply { arguments = Bundle() },
                    DetailsOptionsFragment.TAG
                )
                .commit()
        }
    }

    override fun onDetailsClosed() {
        // Posted to the UI thread so this callback can come from any thread.
        runOnUiThread { finish() }
    }

    private fun getTileId(): String? {
        // Reads the subject's latest value; null until a tile has been emitted.
        return tileSubject.value?.id
    }

    private fun navigateBackFromFind() {
        // The X button path pops the back stack and then calls onClosePressed on the find
        // fragment's presenter, while onBackPressed below calls that presenter's onBackPressed
        // instead.
        super.onBackPressed()
        (navHostFragment.childFragmentManager.findFragmentById(R.id.detailsFindFragment) as DetailsFindFragment?)?.run {
            findPresenter().onClosePressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (navHostFragment.childFragmentManager.findFragmentById(R.id.detailsFindFragment) as DetailsFindFragment?)?.run {
            findPresenter().onBackPressed()
        }
    }

    override fun onTipAction(action: String, originId: String) {
        // Every tip action is forwarded with the node id and the "detail_screen" source.
        leftBehindLauncher.launchManageNode(
            this,
            supportFragmentManager,
            getNodeId(),
            action,
            "detail_screen",
            originId
        )
    }

    @Suppress("ComplexMethod")
    override fun onOptionSelected(originView: View?, origin: String?) {
        // The presenter's guard can veto navigation before any fragment is touched.
        if (!presenter.navigationGuard.canNavigate()) {
            return
        }
        // The find action belongs to detailsMainFragment's directions, and the navigation library
        // rejects an action the current destination does not have. Other destinations therefore
        // only log a warning.
        if (navController.currentDestination?.id != R.id.detailsMainFragment) {
            Timber.w("Illegal navigation requested from Destination detailsMainFragment")
            return
        }
        val optionsFragment =
            supportFragmentManager.findFragmentByTag(DetailsOptionsFragment.TAG)
        val tipFragment = supportFragmentManager.findFragmentByTag(DetailsTipsFragment.TAG)
        val bannerFragment =
            supportFragmentManager.findFragmentByTag(
                "com.garnoto.tile.peltedor.DetailsBannerControllerFragment"
            )
        // Taken from the launch extras and passed on to the find fragment as an argument.
        val waitForFirstConnect = intent?.getBooleanExtra("wait_for_first_connect", false) ?: false

        val transaction = supportFragmentManager.beginTransaction()
            .also {
                if (optionsFragment != null) {
                    // Custom animations apply to the operations added after them, so each remove
                    // is preceded by its own animation set: bottom slides for options and tips,
                    // top slides for the banner.
                    it.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                    )
                    it.remove(optionsFragment)
                }
            }.also {
                if (tipFragment != null) {
                    it.setCustomAnimations(
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom,
                        R.anim.slide_in_bottom,
                        R.anim.slide_out_bottom
                    )
                    it.remove(tipFragment)
                }
            }.also {
                if (bannerFragment != null) {
                    it.setCustomAnimations(
                        R.anim.slide_in_top,
                        R.anim.slide_out_top,
                        R.anim.slide_in_top,
                        R.anim.slide_out_top
                    )
                    it.remove(bannerFragment)
                }
            }
        // Navigation runs before the removal transaction commits; the shared element is attached
        // after navigating but before the commit.
        navController.navigate(
            DetailsMainFragmentDirections
                .actionPelteDorMainToDetailsFindFragment(origin, waitForFirstConnect)
        )
        if (originView != null) {
            ViewCompat.getTransitionName(originView)?.let {
                transaction.addSharedElement(originView, it)
            }
        }
        transaction.commit()

        // Keeps the sheet from being hidden while the find screen is open, until onRefresh makes
        // it hideable again.
        bottomSheetBehavior.isHideable = false
    }

    private fun navigateTo(directions: NavDirections, destinationId: Int? = null) {
        // Returns before any hide or navigation when state is saved, since commit would throw.
        if (supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction()
            .apply {
                val optionsFragment = supportFragmentManager
                    .findFragmentByTag(DetailsOptionsFragment.TAG)
                if (optionsFragment != null) {
                    setCustomAnimations(
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom,
                        R.anim.abc_slide_in_bottom,
                        R.anim.abc_slide_out_bottom
                    )
                    // Options are hidden, not removed, so onRefresh can show the same instance
                    // again.
                    hide(optionsFragment)
                }
                var bannerFragment = supportFragmentManager.findFragmentByTag(
                    "com.garnoto.tile.peltedor.DetailsBannerControllerFragment"
                )
                // Only a visible banner is hidden; a banner that is already hidden or absent is
                // left alone.
                bannerFragment = if (bannerFragment?.isVisible == true) {
                    bannerFragment
                } else {
                    null
                }
                if (bannerFragment != null) {
                    setCustomAnimations(
                        R.anim.abc_slide_in_top,
                        R.anim.abc_slide_out_top,
                        R.anim.abc_slide_in_top,
                        R.anim.abc_slide_out_top
                    )
                    hide(bannerFragment)
                }

                val currentDestination = navController.currentDestination
                // On the main fragment the direction's action is used. Elsewhere, navigation by
                // raw id happens only if destinationId was given, and the hides still commit
                // either way.
                if (currentDestination != null && currentDestination.id == R.id.detailsMainFragment) {
                    navController.navigate(directions)
                } else {
                    if (destinationId != null) {
                        navController.navigate(
                            destinationId,
                            directions.arguments,
                            null
                        )
                    }
                }
            }
            .commit()
    }

    /**
     * Turns a ring ending into an app-rater prompt: BUTTON and DONE map to their rater origins,
     * any other or null source shows nothing.
     */
    inner class DetailsTilesListener : TilesListener {
        override fun onTileRingEnded(tileUuid: String, source: TileRingManager.RingEndSource?) {
            var showRater = false
            val origin = when (source) {
                TileRingManager.RingEndSource.BUTTON -> AppRaterOrigin.FIND_THEN_BUTTON
                TileRingManager.RingEndSource.DONE -> AppRaterOrigin.FIND_THEN_DONE
                else -> null
            }
            if (origin != null) {
                // Asked on the callback's thread; only the dialog display is posted below.
                showRater = appRaterV2Manager.shouldShowAppRater(origin)
            }
            // The dialog is created and shown on uiHandler's thread, tagged with the dialog class
            // name, and kept in appRaterDialog so onPause can dismiss it.
            uiHandler.post {
                if (showRater) {
                    appRaterDialog = AppRaterDialog().also {
                        it.show(supportFragmentManager, AppRaterDialog::class.java.name)
                    }
                }
            }
        }
    }
}
