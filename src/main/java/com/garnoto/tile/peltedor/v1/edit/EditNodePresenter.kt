package com.garnoto.tile.peltedor.v1.edit

import app.brinotia.rx2.Function1Adapter
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.R
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirRequestResult
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.reset.DeviceResetListener
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.common.FileUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.io.File
import java.util.concurrent.Executor
import app.peltedor.edit.EditNodePresenterRunnable

/**
 * Presenter for editing one node. The node must be assigned before any method here runs, since
 * nearly every method reads it and it is lateinit.
 */
class EditNodePresenter(
    private val activity: FragmentActivity,
    private val context: Context,
    val productCatalog: ProductCatalog,
    private val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
    private val tilesDelegate: TilesDelegate,
    private val fileUtils: FileUtils,
    nodeShareHelper: NodeShareHelperImpl,
    private val groupsApiHelper: GroupsApiHelper,
    val uiHandler: Handler,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val tileDeviceDb: TileDeviceDb,
    private val authenticationDelegate: AuthenticationDelegate,
    persistenceDelegate: PersistenceManager,
    internal val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
    internal val subscriptionDelegate: SubscriptionDelegate,
    internal val purchaseLauncher: PurchaseLauncher,
    internal val lirManager: LirManager,
    internal val lirFeatureManager: LirFeatureManager,
    internal val tileSchedulers: TileSchedulers,
    internal val nodeRepository: NodeRepository,
    internal val pelteDorSharedPrefs: PelteDorSharedPrefs,
    internal val workExecutor: Executor
) : BaseMvpPresenter<EditNodeView>(), DeviceResetListener {

    var cachedLabel: String? = null
    internal val nodeShareHelper: NodeShareHelper = nodeShareHelper
    internal val persistenceDelegate: PersistenceDelegate = persistenceDelegate
    internal val disposables = CompositeDisposable()
    /**
     * Built once on first access, so node must already be set. Later changes to node, the stored
     * debug string or feature flags are not reflected.
     */
    val devOptions: List<EditNodeDevOption> by lazy {
        // The stored debug string is looked up only for tag-type nodes. Other nodes get null,
        // which also hides the second row.
        val debugId = if (node.isTagType()) pelteDorSharedPrefs.getTileString(node.id) else null
        listOf(
            EditNodeDevOption(
                name = R.string.label_id,
                value = node.id,
                isVisible = node.isTagType()
            ),
            EditNodeDevOption(
                name = R.string.lfid,
                value = debugId,
                isVisible = !debugId.isNullOrEmpty() && node.isTagType()
            ),
            EditNodeDevOption(
                name = R.string.lir_debug_edit_node_settings_reset_lir_protect_status,
                action = {
                    disposables.add(lirManager.deleteAllCoverage(node.id)
                        .observeOn(tileSchedulers.mainThread())
                        .subscribe({ result: LirRequestResult ->
                            when (result) {
                                is LirRequestResult.LirDeleteCoverageResult -> view?.setSoundEnabled(true)
                                is LirRequestResult.Error -> view?.setSoundEnabled(false)
                                else -> Unit
                            }
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
                },
                isVisible = lirFeatureManager.isEnabled() && !node.isTagType() && !(nodeShareHelper.isGrantee(node.id) || nodeShareHelper.isGranter(node.id))
            )
        )
    }

    lateinit var node: Node
    var screenName: String? = null

    /**
     * Assigned by RenderCoverageStatusAction. Reading it before a basic coverage result arrives
     * throws.
     */
    lateinit var basicProtectStatus: Tile.ProtectStatus
    var basicCoverageOn = false
    /**
     * Assigned by UpdatePremiumStatusAction. Reading it before a premium coverage result arrives
     * throws.
     */
    lateinit var premiumProtectStatus: Tile.ProtectStatus
    var premiumCoverageOn = false

    fun onChangeCategoryClicked() {
        Dcs.createEvent("LIC_DID_TAKE_ACTION_CATEGORY_CHANGE_POP_UP", "UserAction", "B")
            .apply { put("action", "change_category") }
            .apply { put("tile_id", node.id) }
            .send()
        view?.apply { showSuccess() }
        sendEditTileEvent("category")
    }

    fun sendEditTileEvent(action: String) {
        val event = Dcs.createEvent("DID_TAKE_ACTION_EDIT_TILE_SCREEN", "UserAction", "B")
            .apply { put("action", action) }
            .apply { put("tile_id", node.id) }
            .apply { put("screen", screenName) }
        event.send()
    }

    fun uploadImage(name: String?, file: File?, path: String?, listener: GenericCallListener) {
        // Any node that is not a Tile is sent to groupsApiHelper with null in the second argument.
        when (node) {
            is Tile -> tilesDelegate.uploadTileImage(
                listener,
                file,
                (node as Tile).id,
                name,
                path
            )
            else -> groupsApiHelper.editGroupAttributes(node.id, null, name, path, file, listener)
        }
    }

    /**
     * Falls back to the catalog display name when the node name is empty, and to "" when the
     * product code is unknown. A found product with a null displayName throws.
     */
    fun getNodeName(): String {
        var name = node.name
        if (name.isEmpty()) {
            val product = productCatalog.getProduct(node.productCode)
            name = if (product != null) product.displayName!! else ""
        }
        return name
    }

    /**
     * Both flags start false, so this is false until a coverage result sets one.
     */
    fun isCoverageOn(): Boolean {
        return premiumCoverageOn || basicCoverageOn
    }

    companion object {
        /**
         * Updates the view while a coverage status change is still processing.
         */
        fun refreshViews(presenter: EditNodePresenter) {
            presenter.view?.hideDevOptions()
            presenter.view?.showDisconnectDialog()
            presenter.view?.showPermissionDialog()
            presenter.view?.finishEditing()
            presenter.view?.showEmpty()
            // The screen stays open when the "reset_for_all_tiles" debug flag is set or the user
            // is internal.
            if (!presenter.debugOptionsFeatureManager.getBoolean("reset_for_all_tiles") &&
                !presenter.debugOptionsFeatureManager.isInternalUser()) {
                presenter.view?.closeScreen()
            }
        }
    }

    fun onChangePhotoClicked() {
        Dcs.createEvent("LIC_DID_TAKE_ACTION_PHOTO_CHANGE_POP_UP", "UserAction", "B")
            .apply { put("action", "change_photo") }
            .apply { put("tile_id", node.id) }
            .send()
        view?.hideKeyboard()
    }

    fun onHideClicked() {
        view?.showAdvanced()
        view?.showLoading()

        // Only Group and Tile are handled. Any other node type fails the Tile cast below.
        if (node is Group) {
            groupsApiHelper.editGroupAttributes(
                node.id, false, null, null, null,
                object : GenericCallListener {
                    // The view is updated from onComplete or onError, which post
                    // EditNodePresenterRunnable with 1 or 2 to uiHandler so the work runs on that
                    // handler's thread.
                    override fun onSuccess() {
                    }

                    override fun onComplete() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 1))
                    }

                    override fun onError() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 2))
                    }
                }
            )
        } else {
            tilesDelegate.updateTileAttributes(
                (node as Tile).id, "", false,
                object : GenericCallListener {
                    override fun onSuccess() {
                    }

                    override fun onComplete() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 1))
                    }

                    override fun onError() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 2))
                    }
                }
            )
        }

        // These events are sent as soon as the request starts, so they are logged even if hiding
        // later fails.
        sendEditTileEvent("hide_tile")

        Dcs.createEvent("LIC_DID_TAKE_ACTION_HIDE_TILE_IR_REMOVAL_POP_UP", "UserAction", "B")
            .apply { put("action", "hide_tile") }
            .apply { put("tile_id", node.id) }
            .send()
    }

    fun updateNodeView() {
        // Phone and tag nodes get fixed screens. Every other type shows its id and the combined
        // coverage state.
        when (node.nodeType) {
            Node.NodeType.PHONE -> view?.showLocked()
            Node.NodeType.TAG -> view?.showHomeScreen()
            else -> {
                view?.setNodeValue(
                    node.id,
                    isCoverageOn()
                )
            }
        }
    }

    fun sendDeviceAnalytics(result: String, errorType: String?) {
        tileEventAnalyticsDelegate.logDeviceResetResult(
            node.name,
            if (node is Tile) (node as Tile).firmwareVersion else null,
            node.id,
            node.productCode,
            node.archetypeCode,
            result,
            errorType
        )
    }

    fun saveImageBitmap(
        bitmap: Bitmap,
        name: String,
        path: String,
        listener: GenericCallListener
    ) {
        val file = fileUtils.createImageFile(context)
        val result = fileUtils.writeBitmapToFile(bitmap, file, 100)
        // The upload runs only if the bitmap was written. On failure the view is refreshed
        // instead, and the listener is never called.
        if (result) {
            uploadImage(name, file, path, listener)
        }
        if (!result) {
            view?.refreshView()
        }
    }

    override fun onDisownError() {
        // Reset analytics are inside view?.apply and are skipped with no view attached. The edit
        // event below is always sent.
        view?.apply {
            showToast(getNodeName())
            sendDeviceAnalytics("failure", "server_error")
        }
        sendEditTileEvent("disown_with_error")
    }

    override fun onDisownFinished() {
        view?.apply {
            showDeleteDialog()
            sendDeviceAnalytics("failure", "bluetooth_error")
        }
        sendEditTileEvent("dissasociate_with_error")
    }

    override fun onDisownStarted() {
        view?.apply {
            showDevOptions()
            sendDeviceAnalytics("success", null)
        }
        sendEditTileEvent("dissasociate")
    }

    override fun onDisownSuccess() {
        view?.apply {
            showDevOptions()
            sendDeviceAnalytics("success", null)
        }
        sendEditTileEvent("disown")
    }
}
