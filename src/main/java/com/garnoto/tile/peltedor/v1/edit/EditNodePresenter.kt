/*
 * Drives the edit screen for one node, which is handled as a Tile or, in most branches, as any
 * other node sent to the groups API. bindView must run first: it sets the view and the lateinit
 * node and triggers the lazy devOptions build, and almost every other method reads node. Server
 * writes go through tilesDelegate or groupsApiHelper, and their GenericCallListener callbacks post
 * back through uiHandler. Coverage loads run on RxJava through lirManager, arrive on the main
 * thread and are stored by the two coverage actions. isCoverageOn combines the stored flags to
 * steer reset, category change, photo removal and transfer.
 */
package com.garnoto.tile.peltedor.v1.edit

import app.brinotia.rx2.Function1Adapter
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import app.peltedor.edit.EditNodeVolumeRunnable
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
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
import java.util.LinkedList
import com.garnoto.tile.lir.data.LocalCoverageType
import app.peltedor.edit.EditNodePresenterRunnable

/**
 * nodeShareHelper and persistenceDelegate arrive as concrete types and are kept below under their
 * interface types; the other constructor values are used directly.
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
    /**
     * Collects the Rx subscriptions from the dev-option coverage reset and the two coverage loads.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Lazy, so the rows are built once on the first read, which bindView makes; binding again to
     * another node keeps the rows of the first node.
     */
    val devOptions: List<EditNodeDevOption> by lazy {
        // The debug string is looked up only for tag-type nodes; for others it stays null, which
        // also hides the second row.
        val debugId = if (node.isTagType()) pelteDorSharedPrefs.getTileString(node.id) else null
        // The ID row shows only for tags. The debug row shows only for tags with a non-empty
        // value. The coverage-reset row shows only when LIR is on, the node is not a tag, and
        // nodeShareHelper reports it as neither grantee nor granter. The reset enables sound on a
        // delete-coverage result and disables it on an Error; other results are ignored, and
        // stream errors go to RxJava's missing-error handler.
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

    /**
     * Set only by bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var node: Node
    var screenName: String? = null

    /**
     * Written by RenderCoverageStatusAction from the BASE coverage load; reading it before that
     * result arrives throws.
     */
    lateinit var basicProtectStatus: Tile.ProtectStatus
    /**
     * Both coverage flags start false, so isCoverageOn is false until a load reports coverage on.
     */
    var basicCoverageOn = false
    /**
     * Written by UpdatePremiumStatusAction from the current premium subscription load.
     */
    lateinit var premiumProtectStatus: Tile.ProtectStatus
    var premiumCoverageOn = false

    fun onChangeCategoryClicked() {
        Dcs.createEvent("LIC_DID_TAKE_ACTION_CATEGORY_CHANGE_POP_UP", "UserAction", "B")
            .apply { put("action", "change_category") }
            .apply { put("tile_id", node.id) }
            .send()
        // The list opens here without a coverage check; onArchetypeClicked is where covered nodes
        // get the dialog instead.
        view?.apply { showArchetypeList() }
        sendEditTileEvent("category")
    }

    fun sendEditTileEvent(action: String) {
        // Every edit event carries the action, the node id and the screen name given to bindView,
        // which may be null.
        val event = Dcs.createEvent("DID_TAKE_ACTION_EDIT_TILE_SCREEN", "UserAction", "B")
            .apply { put("action", action) }
            .apply { put("tile_id", node.id) }
            .apply { put("screen", screenName) }
        event.send()
    }

    fun uploadImage(name: String?, file: File?, path: String?, listener: GenericCallListener) {
        // Chosen by runtime type: a Tile goes to uploadTileImage, and any other node goes to
        // editGroupAttributes.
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

    fun getNodeName(): String {
        // The stored name wins. Only an empty name falls back to the catalog display name for the
        // product code, or to an empty string when the catalog has no such product. For example, a
        // node named "" whose product has displayName "Key" yields "Key".
        var name = node.name
        if (name.isEmpty()) {
            val product = productCatalog.getProduct(node.productCode)
            name = if (product != null) product.displayName!! else ""
        }
        return name
    }

    fun isCoverageOn(): Boolean {
        // Either flag is enough: with base off and premium on, the node counts as covered.
        return premiumCoverageOn || basicCoverageOn
    }

    companion object {
        /**
         * Updates the view while a coverage status change is still processing.
         */
        fun refreshViews(presenter: EditNodePresenter) {
            // Only disables controls and ends editing; neither coverage action turns them back on
            // when the status later settles.
            presenter.view?.disableHideButton()
            presenter.view?.disableTransferButton()
            presenter.view?.disableReplaceButton()
            presenter.view?.finishEditing()
            presenter.view?.disableChangePhoto()
            // The reset button stays usable when the reset_for_all_tiles debug flag is set or the
            // user is internal.
            if (!presenter.debugOptionsFeatureManager.getBoolean("reset_for_all_tiles") &&
                !presenter.debugOptionsFeatureManager.isInternalUser()) {
                presenter.view?.disableResetButton()
            }
        }
    }

    fun onChangePhotoClicked() {
        Dcs.createEvent("LIC_DID_TAKE_ACTION_PHOTO_CHANGE_POP_UP", "UserAction", "B")
            .apply { put("action", "change_photo") }
            .apply { put("tile_id", node.id) }
            .send()
        view?.changePhoto()
    }

    /**
     * The hide button asks first; onHideConfirmed sends the request.
     */
    fun onHideClicked() {
        view?.showHideDialog()
    }

    fun onHideConfirmed() {
        // The dialog closes and progress shows before the request goes out; the callbacks below
        // report its outcome.
        view?.dismissHideDialog()
        view?.showProgress()

        // A Group goes to the groups API; every other node is cast to Tile, so a node that is
        // neither throws ClassCastException here.
        if (node is Group) {
            groupsApiHelper.editGroupAttributes(
                node.id, false, null, null, null,
                object : GenericCallListener {
                    // The view is updated from onSuccess, onComplete (refused) or onError (no
                    // network), which post to uiHandler so the work runs on that handler's thread.
                    override fun onSuccess() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 1))
                    }

                    override fun onComplete() {
                        uiHandler.post { view?.showHideFailed() }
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
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 1))
                    }

                    override fun onComplete() {
                        uiHandler.post { view?.showHideFailed() }
                    }

                    override fun onError() {
                        uiHandler.post(EditNodePresenterRunnable(this@EditNodePresenter, 2))
                    }
                }
            )
        }

        // Both events are sent as soon as the request is issued, before any callback and whatever
        // its outcome.
        sendEditTileEvent("hide_tile")

        Dcs.createEvent("LIC_DID_TAKE_ACTION_HIDE_TILE_IR_REMOVAL_POP_UP", "UserAction", "B")
            .apply { put("action", "hide_tile") }
            .apply { put("tile_id", node.id) }
            .send()
    }

    fun updateNodeView() {
        // A phone only loses focusability and its action visibility is left as it was; tags hide
        // the actions and every other type shows them.
        when (node.nodeType) {
            Node.NodeType.PHONE -> view?.clearFocusable()
            Node.NodeType.TAG -> view?.setActionsVisible(false)
            else -> view?.setActionsVisible(true)
        }
    }

    fun sendDeviceAnalytics(result: String, errorType: String?) {
        // Firmware version is reported only for Tile nodes and is null for any other node.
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
        path: String?,
        listener: GenericCallListener
    ) {
        val file = fileUtils.createImageFile(context)
        val result = fileUtils.saveBitmap(bitmap, file, 100)
        // Only a saved file is uploaded; when the save fails, the view shows the edit error and
        // the listener is never called, so the caller gets no callback.
        if (result) {
            uploadImage(name, file, path, listener)
        }
        if (!result) {
            view?.showEditFailed()
        }
    }

    /**
     * Binds the screen to one node and hands it the developer-option rows.
     */
    fun bindView(view: EditNodeView, node: Node, screenName: String?) {
        // The view and node are set before devOptions is read, because its lazy block reads node
        // and the reset row's action reads view.
        this.view = view
        this.node = node
        this.screenName = screenName
        devOptions.forEach { view.addDevOption(it) }
    }

    /**
     * While protection coverage is on, the node's photo cannot be removed.
     */
    fun isImageRemovalDisabled(): Boolean = isCoverageOn()

    /**
     * Changing the category of a covered node asks first.
     */
    fun onArchetypeClicked() {
        if (isCoverageOn()) view?.showChangeCategoryDialog() else view?.showArchetypeList()
    }

    /**
     * The volume choices depend on the product and are worked out on workExecutor.
     */
    fun onDefaultVolumeClicked() {
        workExecutor.execute(EditNodePresenterRunnable(this, 0))
    }

    /**
     * The setting is saved on workExecutor; EditNodeVolumeRunnable then shows the new volume.
     */
    fun changeDefaultVolume(volume: String) {
        workExecutor.execute(EditNodeVolumeRunnable(this, volume, 0))
    }

    /**
     * Resetting a covered node goes through the locked-reset dialog.
     */
    fun onResetClicked() {
        if (isCoverageOn()) view?.showLockedResetDialog() else view?.showResetDialog()
    }

    fun onResetConfirmed() {
        view?.startDeviceReset(node.id, false)
    }

    fun onLockedResetConfirmed() {
        view?.startDeviceReset(node.id, true)
    }

    fun onBasicProtectionClicked() {
        view?.launchBasicProtection(node.id)
    }

    fun logBasicProtectionAction() {
        sendEditTileEvent("basic_protection")
    }

    fun onSubscriptionClicked() {
        // The target screen depends on whether LIR is enabled; the source is always
        // more_options_screen.
        val screen = if (lirFeatureManager.isEnabled()) "upgrade_to_premium_protect" else "upgrade_to_tile_premium"
        purchaseLauncher.launchPurchaseScreen(activity, "more_options_screen", screen)
    }

    /**
     * Replacing rings the old Tile and opens the brand selection for its replacement.
     */
    fun onReplaceClicked() {
        sendEditTileEvent("replace_tile")
        tilesDelegate.startTileRing(node.id)
        NuxBrandSelectActivity.startReplacingTile(activity, node.id)
    }

    /**
     * Removing resets the Tile on the server; the outcome reaches the view on uiHandler.
     */
    fun onRemoveClicked() {
        sendEditTileEvent("remove_tile")
        view?.showProgress()
        tilesDelegate.resetTile(node.id, object : GenericCallListener {
            override fun onSuccess() {
                uiHandler.post { view?.onRemoveSuccess() }
            }

            override fun onComplete() {
                // onComplete is reported as a failed removal with the node's display name, and
                // onError as a network error.
                uiHandler.post { view?.showRemoveFailed(getNodeName()) }
            }

            override fun onError() {
                uiHandler.post { view?.showNetworkError() }
            }
        })
    }

    /**
     * The subscription row offers the next plan up: Premium Protect to premium users, premium to
     * the others. Premium Protect users do not see it.
     */
    fun renderSubscriptionView() {
        view?.setSubscriptionVisible(!subscriptionDelegate.isPremiumProtectUser())
        view?.setSubscriptionText(
            if (subscriptionDelegate.isPremium()) R.string.set_up_premium_protect else R.string.upgrade_to_premium_action
        )
    }

    /**
     * Only a Tile can be transferred; the event is sent either way.
     */
    fun onTransferClicked() {
        // A local copy lets the is-check smart cast, since node is a mutable property and cannot
        // be smart cast itself.
        val node = this.node
        if (node is Tile) {
            NativeTransferTileActivityImpl.start(context, node, isCoverageOn())
        }
        sendEditTileEvent("transfer_tile")
    }

    fun onActivateMissingClicked() {
        // When the helper finds no missing member it returns null and nothing happens.
        trueWirelessAssemblyHelper.getIdOfMissingMember(node.id)?.let { view?.startActivateMissing(it, node.id) }
    }

    fun onSaveClicked(listener: GenericCallListener) {
        view?.saveChanges(listener)
    }

    /**
     * Name, photo and category go out in one attributes request.
     */
    fun saveNode(name: String?, file: File?, archetypeCode: String?, listener: GenericCallListener) {
        // The archetype code travels in uploadImage's path argument, so it reaches the Tile or
        // group request in the same slot as a path.
        uploadImage(name, file, archetypeCode, listener)
    }

    fun removeNodeImage(listener: GenericCallListener) {
        // A Tile clears its image attribute by name; any other node deletes its custom photo
        // through the groups API.
        when (node) {
            is Tile -> tilesDelegate.clearTileAttributes(node.id, LinkedList(listOf("image")), listener)
            else -> groupsApiHelper.deleteCustomPhoto(node.id, listener)
        }
    }

    /**
     * The coverage results are stored and shown by the two actions.
     */
    fun renderCoverageStatusView() {
        // The BASE coverage result is observed on the main thread because
        // RenderCoverageStatusAction writes to the view; errors go to RxJava's missing-error
        // handler, and the subscription is kept in disposables.
        disposables.add(
            lirManager.loadCoverage2(node.id, LocalCoverageType.BASE)
                .observeOn(tileSchedulers.mainThread())
                .subscribe(RenderCoverageStatusAction(this)::invoke, Functions.ON_ERROR_MISSING)
        )
    }

    fun updatePremiumProtectStatus() {
        // Same flow for the current premium subscription; UpdatePremiumStatusAction only stores
        // the result and may lock controls.
        disposables.add(
            lirManager.loadCoverage2(node.id, LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                .observeOn(tileSchedulers.mainThread())
                .subscribe(UpdatePremiumStatusAction(this)::invoke, Functions.ON_ERROR_MISSING)
        )
    }

    /**
     * The four DeviceResetListener callbacks log device analytics only while a view is attached,
     * since sendDeviceAnalytics runs inside view?.apply, but they always send the edit event. Here
     * a server error shows the removal failure with the node's name.
     */
    override fun onDisownError() {
        view?.apply {
            showRemoveFailed(getNodeName())
            sendDeviceAnalytics("failure", "server_error")
        }
        sendEditTileEvent("disown_with_error")
    }

    override fun onDisownFinished() {
        view?.apply {
            // A finished disown is treated as a Bluetooth failure and shows the failure without a
            // name.
            showRemoveFailed(null)
            sendDeviceAnalytics("failure", "bluetooth_error")
        }
        sendEditTileEvent("dissasociate_with_error")
    }

    /**
     * A started disown counts as a success, the same as onDisownSuccess; only the edit action
     * differs.
     */
    override fun onDisownStarted() {
        view?.apply {
            onResetSuccess()
            sendDeviceAnalytics("success", null)
        }
        sendEditTileEvent("dissasociate")
    }

    override fun onDisownSuccess() {
        view?.apply {
            onResetSuccess()
            sendDeviceAnalytics("success", null)
        }
        sendEditTileEvent("disown")
    }
}
