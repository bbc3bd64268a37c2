/*
 * Shows one node's details and lets the user rename it, change its photo or category, and reach
 * actions such as hide, remove, replace, transfer, reset and default volume. The node is looked up
 * in NodeCache by the "NODE_ID" argument. Each click is forwarded to EditNodePresenter, which
 * answers through the EditNodeView methods here: setting visibility and text, opening dialogs and
 * sheets, and reporting success or failure. Edits are tracked by three change flags and a private
 * Bundle that onPause fills and onResume reads back, so setUpUi has to run before the restore. A
 * left action-bar tap with pending edits goes through saveChanges to the presenter, and
 * onDestroyView unbinds the presenter, clears subscriptions and dismisses every dialog.
 */
package com.garnoto.tile.peltedor.v1.edit

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.garnoto.tile.R
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.databinding.FragEditNodeBinding
import com.garnoto.tile.databinding.LayoutDefaultVolumeBinding
import com.garnoto.tile.databinding.LayoutEditNodeActionsSectionBinding
import com.garnoto.tile.databinding.LayoutEditNodeDetailsSectionBinding
import com.garnoto.tile.databinding.LayoutEditNodeDevOptionsBinding
import com.garnoto.tile.databinding.LayoutEditNodeFirmwareSectionBinding
import com.garnoto.tile.databinding.LayoutEditNodeSubscriptionsBinding
import com.garnoto.tile.dialogs.BinaryActionsDialog
import com.garnoto.tile.dialogs.ResetTileDialogController
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.AddImageFragment
import com.garnoto.tile.fragments.TileArchetypeListFragment
import com.garnoto.tile.fragments.TileBottomSheetFragment
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.listeners.BottomSheetListener
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.reset.DeviceResetLauncher
import com.garnoto.tile.responsibilities.CustomizableSongDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.utils.GeneralUtils
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.garnoto.tile.views.BgColorFocusChangeListener
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.utils.android.views.dismissSafely
import com.pelsaza.utils.android.views.setTouchGuard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class EditNodeFragment : Hilt_EditNodeFragment(), EditNodeView {

    /**
     * Root binding of frag_edit_node; each section binding below binds its own layout class
     * against this same root, so all of them share one view tree and exist only while the view
     * does.
     */
    val binding: FragEditNodeBinding by viewBinding(FragEditNodeBinding::bind)
    lateinit var userTileHelper: UserTileHelper
    lateinit var nodeCache: NodeCache
    lateinit var nodeShareHelper: NodeShareHelper

    /**
     * Sections are bound lazily from binding.root rather than inflated, so their views must be
     * part of the frag_edit_node hierarchy.
     */
    private val nodeActionsBinding: LayoutEditNodeActionsSectionBinding by viewBinding {
        LayoutEditNodeActionsSectionBinding.bind(binding.root)
    }

    private val subscriptionsBinding: LayoutEditNodeSubscriptionsBinding by viewBinding {
        LayoutEditNodeSubscriptionsBinding.bind(binding.root)
    }

    private val nodeDetailsBinding: LayoutEditNodeDetailsSectionBinding by viewBinding {
        LayoutEditNodeDetailsSectionBinding.bind(binding.root)
    }

    private val firmwareBinding: LayoutEditNodeFirmwareSectionBinding by viewBinding {
        LayoutEditNodeFirmwareSectionBinding.bind(binding.root)
    }

    private val devOptionsBinding: LayoutEditNodeDevOptionsBinding by viewBinding {
        LayoutEditNodeDevOptionsBinding.bind(binding.root)
    }

    private val volumeBinding: LayoutDefaultVolumeBinding by viewBinding {
        LayoutDefaultVolumeBinding.bind(binding.root)
    }

    lateinit var lirLauncher: LirLauncher

    lateinit var deviceResetLauncher: DeviceResetLauncher

    /**
     * Created empty in onCreate, never read from savedInstanceState; onPause writes TILE_NAME,
     * IMAGE_CHANGE, archetype_code and IMAGE_PATH into it, and onResume and setUpUi read them
     * back, so edits survive a pause and resume of this same instance.
     */
    private var stateBundle: Bundle? = null
    /**
     * Assigned only in onViewCreated when the cache has the node; onResume checks isInitialized
     * before touching it.
     */
    lateinit var node: Node

    /**
     * Dialogs are kept in fields so onDestroyView can dismiss any that are still showing.
     */
    private var deleteDialog: MaterialDialog? = null
    private var hideCoverageDialog: MaterialDialog? = null
    private var disconnectDialog: MaterialDialog? = null
    private var changePhotoDialog: MaterialDialog? = null
    private var changeCategoryDialog: MaterialDialog? = null
    private var photoSourceDialog: Dialog? = null

    var archetypeCode: String? = null
    /**
     * True while a photo is shown for the node: seeded from the cached imageUrl, set by
     * onImageReady, cleared by onPhotoCleared; it picks the image source in setUpUi and the
     * removal branch in saveChanges.
     */
    var hasImage = false
    /**
     * The three change flags decide in onActionBarLeftClick whether a save is needed; imageChanged
     * also picks the photo branch in saveChanges.
     */
    private var imageChanged = false
    var archetypeChanged = false
    private var nameChanged = false
    var archetype: Archetype? = null
    private var product: Product? = null
    /**
     * Only ever set to true; a single-archetype product makes the category row read-only in
     * setUpUi.
     */
    private var isSingleArchetype = false
    /**
     * Blocks a second save while one runs; showEditFailed sets it back to false so the user can
     * try again.
     */
    private var isSaving = false

    private var resetTileDialogController: ResetTileDialogController? = null
    /**
     * Set by finishEditing; setUpUi checks it so a later resume does not give the category row its
     * chevron and clickability back.
     */
    private var editingFinished = false
    /**
     * Holds the debug MAC address subscriptions that setUpUi adds; onDestroyView clears them.
     */
    private val compositeDisposable = CompositeDisposable()

    lateinit var tileIconHelper: NodeIconHelper
    lateinit var imageBackend: ImageBackend
    lateinit var tilesDelegate: TilesDelegate
    lateinit var productCatalog: ProductCatalog
    lateinit var customizableSongDelegate: CustomizableSongDelegate
    lateinit var debugOptionsFeatureManager: DebugOptionsFeatureManager
    lateinit var tileBleClient: TileBleClient
    lateinit var editTilePresenter: EditNodePresenter

    lateinit var uiHandler: Handler

    /**
     * The getter builds a new listener on each read; success finishes the activity, and both
     * onComplete and onError show the failure toast and reset isSaving.
     */
    private val defaultSaveCallListener: GenericCallListener
        get() = object : GenericCallListener {
            override fun onSuccess() {
                closeActivity()
            }

            override fun onComplete() {
                showEditFailed()
            }

            override fun onError() {
                showEditFailed()
            }
        }

    /**
     * Same shape as defaultSaveCallListener; saveChanges passes it to removeNodeImage when only a
     * photo removal is pending.
     */
    private val deleteAttributesTileListener: GenericCallListener
        get() = object : GenericCallListener {
            override fun onSuccess() {
                closeActivity()
            }

            override fun onComplete() {
                showEditFailed()
            }

            override fun onError() {
                showEditFailed()
            }
        }

    /**
     * Looks the node up here only to seed hasImage; the node itself is assigned later in
     * onViewCreated, and a missing node leaves hasImage false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nodeId = requireArguments().getString("NODE_ID")
        val cachedNode = nodeCache.findNodeById(nodeId)
        // A fresh Bundle per creation, so no earlier instance's edits carry over.
        stateBundle = Bundle()
        if (cachedNode != null) {
            hasImage = !TextUtils.isEmpty(cachedNode.imageUrl)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears every item already in the menu, so this screen shows no option items of its own.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.frag_edit_node, container, false)
        // Schedules one more layout pass on the view's message queue after it is returned and
        // attached.
        view.post { view.requestLayout() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nodeId = requireArguments().getString("NODE_ID")
        val cachedNode = nodeCache.findNodeById(nodeId)
        // With no cached node the activity finishes and node stays uninitialized, which is why
        // onResume returns early in that case.
        if (cachedNode == null) {
            closeActivity()
            return
        }
        node = cachedNode

        binding.txtChangePhoto.setTouchGuard()

        // The loading overlay starts hidden; showProgress shows it and the failure handlers hide
        // it again.
        binding.loadingLayout.loadingContainer.visibility = View.GONE
        archetypeCode = node.archetypeCode
        archetype = productCatalog.getArchetypeByCode(archetypeCode)
        product = productCatalog.getProduct(node.productCode)
        // The local only confirms true; the field is never set back to false.
        val isSingleArchetype = productCatalog.isSingleArchetypeProduct(product)
        if (isSingleArchetype) {
            this.isSingleArchetype = true
        }

        // Every click only tells the presenter, which decides what follows and calls back into
        // view methods such as showChangePhotoDialog, showArchetypeList or showResetDialog.
        binding.txtChangePhoto.setOnClickListener { editTilePresenter.onChangePhotoClicked() }
        nodeActionsBinding.linearActivateMissing.setOnClickListener { editTilePresenter.onActivateMissingClicked() }
        nodeActionsBinding.linearReplace.setOnClickListener { editTilePresenter.onReplaceClicked() }
        nodeActionsBinding.linearTransfer.setOnClickListener { editTilePresenter.onTransferClicked() }
        nodeActionsBinding.btnHideNode.setOnClickListener { editTilePresenter.onHideClicked() }
        nodeActionsBinding.btnRemoveNode.setOnClickListener { editTilePresenter.onRemoveClicked() }
        volumeBinding.defaultVolumeContainer.setOnClickListener { editTilePresenter.onDefaultVolumeClicked() }
        nodeActionsBinding.baseProtection.setOnClickListener { editTilePresenter.onBasicProtectionClicked() }
        subscriptionsBinding.txtSubscription.setOnClickListener { editTilePresenter.onSubscriptionClicked() }
        binding.txtResetNode.setOnClickListener { editTilePresenter.onResetClicked() }
        binding.containerArchetype.setOnClickListener { editTilePresenter.onArchetypeClicked() }

        // Bound last, after node and the listeners are set, because the presenter may call view
        // methods as soon as it is bound; the screen extra from the arguments is passed along.
        editTilePresenter.bindView(this, node, arguments?.getString("com.pelsaza.dcs.extra.screen"))
    }

    override fun setSubscriptionVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, subscriptionsBinding.containerSubscription)
    }

    override fun setSubscriptionText(stringId: Int) {
        subscriptionsBinding.txtSubscription.setText(stringId)
    }

    override fun setBasicProtectionVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, nodeActionsBinding.baseProtection)
    }

    /**
     * Each regulatory row is shown only when its value is non-empty; ncc is written into the Tw
     * row.
     */
    override fun showRegulatoryInfo(fcc: String?, ic: String?, model: String?, ncc: String?) {
        nodeDetailsBinding.run {
            txtFcc.text = fcc
            txtIc.text = ic
            txtModel.text = model
            txtTw.text = ncc

            ViewUtils.setVisible(!TextUtils.isEmpty(fcc), containerFcc)
            ViewUtils.setVisible(!TextUtils.isEmpty(ic), containerIc)
            ViewUtils.setVisible(!TextUtils.isEmpty(model), containerModel)
            ViewUtils.setVisible(!TextUtils.isEmpty(ncc), containerTw)
        }
    }

    /**
     * setUpUi first draws the node's stored values, then the stateBundle values from the last
     * onPause override them; for example, a typed name "Keys" saved as TILE_NAME replaces
     * node.name in the field and sets nameChanged when it differs.
     */
    override fun onResume() {
        super.onResume()
        if (!::node.isInitialized) return
        setUpUi()

        // archetype_code exists only after an onPause with a non-null archetype; otherwise the
        // current archetype and code stay as they are.
        archetype = if (stateBundle?.containsKey("archetype_code") == true) {
            productCatalog.getArchetypeByCode(stateBundle?.getString("archetype_code"))
        } else {
            archetype
        }
        archetypeCode = if (stateBundle?.containsKey("archetype_code") == true) {
            stateBundle?.getString("archetype_code")
        } else {
            archetypeCode
        }

        // Phone tiles keep the label set in setUpUi; for others archetypeChanged compares the
        // current code with the node's stored code.
        if (archetype != null && !node.isPhoneTileType()) {
            binding.txtArchetypeName.text = archetype?.displayName
            archetypeChanged = archetype!!.code != node.archetypeCode
        }

        val tileName = if (stateBundle?.containsKey("TILE_NAME") == true) {
            stateBundle!!.getString("TILE_NAME")
        } else {
            node.name
        }
        binding.editNodeName.setText(tileName)
        nameChanged = tileName != node.name

        // Without a saved IMAGE_CHANGE the flag keeps its value in memory.
        imageChanged = if (stateBundle?.containsKey("IMAGE_CHANGE") == true) {
            stateBundle!!.getBoolean("IMAGE_CHANGE")
        } else {
            imageChanged
        }

        // Presenter refreshes run on every resume, after the local state is restored.
        editTilePresenter.updatePremiumProtectStatus()

        editTilePresenter.renderCoverageStatusView()

        editTilePresenter.renderSubscriptionView()
    }

    /**
     * Draws the parts that come from the node and product; it runs on every onResume, so it must
     * tolerate being called again with the same state.
     */
    fun setUpUi() {
        binding.editNodeName.setText(node.name)
        val productFriendlyName = product?.productFriendlyName
        if (productFriendlyName != null) {
            binding.containerProductName.visibility = View.VISIBLE
            binding.txtProductName.text = productFriendlyName
        }
        // Image source order: a pending picked file from IMAGE_PATH if non-empty, else the node's
        // stored image when hasImage, else the archetype icon; a null requester draws nothing.
        val imagePath = stateBundle?.getString("IMAGE_PATH")
        val requester = if (stateBundle?.containsKey("IMAGE_PATH") == true && !imagePath.isNullOrEmpty()) {
            imageBackend.requestFile(File(imagePath))
        } else if (hasImage) {
            tileIconHelper.getNodeImageRequester(node)
        } else {
            tileIconHelper.getNodeIcon(node, archetypeCode)
        }
        // Both sides use the same dimension resource and centerCrop, so the image fills a square
        // slot.
        val sizedRequester = requester?.setSize(R.dimen.node_edit_image_length, R.dimen.node_edit_image_length)
        sizedRequester?.centerCrop = true
        sizedRequester?.into(binding.imgNodeCurrentImage, null)

        // Tag types hide default volume and replace and show remove; other types do the reverse,
        // and tile info appears only for non-tags on debug or canary builds.
        val isNonTagDeviceType = !node.isTagType()
        ViewUtils.setVisible(isNonTagDeviceType, volumeBinding.defaultVolumeContainer, nodeActionsBinding.linearReplace)
        ViewUtils.setVisible(node.isTagType(), nodeActionsBinding.btnRemoveNode)
        ViewUtils.setVisible(
            debugOptionsFeatureManager.isDebugOrCanary() && !node.isTagType(),
            nodeDetailsBinding.containerTileInfo
        )

        val currentNode = node
        // A Group shows its two earbud children as "left/right" pairs in each detail row.
        if (currentNode is Group) {
            var leftTile: Tile? = null
            var rightTile: Tile? = null
            // Children missing from the cache are skipped; a child with "TWH_LEFT" fills the left
            // slot and one with "TWH_RIGHT" the right, a later match overwrites an earlier one,
            // and other codes are ignored.
            for (childId in currentNode.childIds) {
                val child = nodeCache.getTileById(childId) ?: continue
                if ("TWH_LEFT" == child.archetypeCode) {
                    leftTile = child
                    continue
                }
                if ("TWH_RIGHT" == child.archetypeCode) {
                    rightTile = child
                }
            }

            // A missing side becomes an empty string so the two-argument template still formats;
            // with only a left child, the right half of the text is blank.
            val activatedOnLeft =
                if (leftTile == null) "" else com.pelsaza.utils.GeneralUtils.formatDate(leftTile.activationTimestamp)
            val activatedOnRight =
                if (rightTile == null) "" else com.pelsaza.utils.GeneralUtils.formatDate(rightTile.activationTimestamp)
            val activatedText = requireContext().getString(
                R.string.device_details_group_left_right,
                activatedOnLeft,
                activatedOnRight
            )
            nodeDetailsBinding.txtActivatedValue.run {
                maxLines = 2
                text = activatedText
            }

            // Empty ids for missing sides also go into the device query below, where they just
            // match nothing.
            val leftId = leftTile?.id ?: ""
            val rightId = rightTile?.id ?: ""
            val idText = requireContext().getString(R.string.device_details_group_left_right, leftId, rightId)
            nodeDetailsBinding.txtTileIdentifierValue.run {
                maxLines = 2
                text = idText
                visibility = View.VISIBLE
            }
            nodeDetailsBinding.txtPhoneTileIdentifierValue.visibility = View.GONE

            if (debugOptionsFeatureManager.isDebugOrCanary() && !node.isTagType()) {
                firmwareBinding.firmwareContainer.visibility = View.VISIBLE
                firmwareBinding.txtTileFirmware.maxLines = 2
                // A present side's firmwareVersion must be non-null here, since !! throws
                // otherwise; a missing side shows as empty.
                val leftFirmware = if (leftTile == null) "" else leftTile.firmwareVersion!!
                val rightFirmware = if (rightTile == null) "" else rightTile.firmwareVersion!!
                firmwareBinding.txtTileFirmware.text = requireContext().getString(
                    R.string.device_details_group_left_right,
                    leftFirmware,
                    rightFirmware
                )
                firmwareBinding.txtTileExpectedFirmware.maxLines = 2
                val expectedFirmwareLeft = UserTileHelper.expectedFirmwareVersion(leftTile)
                val expectedFirmwareRight = UserTileHelper.expectedFirmwareVersion(rightTile)
                firmwareBinding.txtTileExpectedFirmware.text = requireContext().getString(
                    R.string.device_details_group_left_right,
                    expectedFirmwareLeft,
                    expectedFirmwareRight
                )
            }

            // The subscription updates the address row on each emission, matching devices by tile
            // id and using an empty string for a side with no device.
            if (debugOptionsFeatureManager.isDebugOrCanary()) {
                compositeDisposable.add(
                    editTilePresenter.tileDeviceDb.observeTileDevices(listOf(leftId, rightId))
                        .subscribe { tileDevices ->
                            val leftAddress = tileDevices.firstOrNull { it.tileId == leftId }?.macAddress ?: ""
                            val rightAddress = tileDevices.firstOrNull { it.tileId == rightId }?.macAddress ?: ""
                            nodeDetailsBinding.txtTileAddress.run {
                                maxLines = 2
                                text = requireContext().getString(
                                    R.string.device_details_group_left_right,
                                    leftAddress,
                                    rightAddress
                                )
                            }
                        }
                )
            }
        } else if (currentNode is Tile) {
            // A single Tile shows plain one-line values instead of the left/right pairs.
            val tile = currentNode

            // activated date
            nodeDetailsBinding.txtActivatedValue.run {
                maxLines = 1
                text = com.pelsaza.utils.GeneralUtils.formatDate(tile.activationTimestamp)
            }
            // Tag types skip identifier, firmware, address and default volume.
            if (!node.isTagType()) {

                // tile identifier
                if (tile.isPhoneTileType()) {
                    nodeDetailsBinding.txtTileIdentifierValue.visibility = View.GONE
                    nodeDetailsBinding.txtPhoneTileIdentifierValue.run {
                        visibility = View.VISIBLE
                        text = tile.id
                    }
                } else {
                    nodeDetailsBinding.txtTileIdentifierValue.run {
                        text = tile.id
                        maxLines = 1
                        visibility = View.VISIBLE
                    }
                    nodeDetailsBinding.txtPhoneTileIdentifierValue.visibility = View.GONE
                }

                // firmware
                if (debugOptionsFeatureManager.isDebugOrCanary()) {
                    firmwareBinding.firmwareContainer.visibility = View.VISIBLE
                    firmwareBinding.txtTileFirmware.maxLines = 1
                    firmwareBinding.txtTileFirmware.text = tile.firmwareVersion
                    firmwareBinding.txtTileExpectedFirmware.maxLines = 1
                    firmwareBinding.txtTileExpectedFirmware.text = UserTileHelper.expectedFirmwareVersion(tile)
                }

                if (debugOptionsFeatureManager.isDebugOrCanary()) {
                    compositeDisposable.add(
                        editTilePresenter.tileDeviceDb.observeTileDevices(listOf(tile.id))
                            .subscribe { tileDevices ->
                                nodeDetailsBinding.txtTileAddress.text = tileDevices.firstOrNull()?.macAddress
                            }
                    )
                }
                // default volume
                changeDefaultVolumeText(tile.defaultVolume)
            }
        }

        // The focus listener is called once right away with the current focus, so the starting
        // color matches the field's state.
        val focusedColor = ContextCompat.getColor(context!!, R.color.base_black)
        val unfocusedColor = ContextCompat.getColor(context!!, R.color.base_gray)
        binding.editNodeName.run {
            onFocusChangeListener = BgColorFocusChangeListener(
                focusedColor,
                unfocusedColor
            ).also {
                it.onFocusChange(this, hasFocus())
            }
        }
        // nameChanged is recomputed after each edit by exact comparison with node.name, untrimmed;
        // "Keys " against "Keys" counts as changed.
        binding.editNodeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                nameChanged = editable.toString() != node.name
            }
        })
        // Phone tiles hide the whole actions block; other nodes hide replace unless the product
        // has REPLACE_UX_ENABLED.
        if (node.isPhoneTileType()) {
            nodeActionsBinding.linearReplace.visibility = View.GONE
            nodeActionsBinding.linearTransfer.visibility = View.GONE
            nodeActionsBinding.btnHideNode.visibility = View.GONE
            nodeActionsBinding.actionsContainer.visibility = View.GONE
        } else {
            if (!productCatalog.hasCapability(
                    node.productCode,
                    Product.Capability.REPLACE_UX_ENABLED
                )
            ) {
                nodeActionsBinding.linearReplace.visibility = View.GONE
            }
        }
        // The category row shows only when the archetype has a display name; phone tiles, share
        // grantees and single-archetype products get it read-only with no chevron, and phone tiles
        // show the "phone" label.
        val displayName = archetype?.displayName
        if (!TextUtils.isEmpty(displayName)) {
            binding.containerArchetype.visibility = View.VISIBLE
            if (node.isPhoneTileType() || nodeShareHelper.isGrantee(node.id) || isSingleArchetype) {
                if (node.isPhoneTileType()) {
                    binding.txtArchetypeName.setText(R.string.phone)
                }
                binding.txtArchetypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.containerArchetype.isClickable = false
            } else {
                binding.txtArchetypeName.text = displayName
                // After finishEditing the row stays without chevron and unclickable, even on later
                // resumes.
                if (!editingFinished) {
                    binding.txtArchetypeName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_chevron_right_gray,
                        0
                    )
                    binding.containerArchetype.isClickable = true
                }
            }
        } else {
            binding.containerArchetype.visibility = View.GONE
        }
        // A grantee of a shared node cannot rename, replace, transfer or reset it.
        if (nodeShareHelper.isGrantee(node.id)) {
            binding.editNodeName.isEnabled = false
            binding.editNameSection.visibility = View.GONE
            binding.editNameHint.visibility = View.GONE
            nodeActionsBinding.linearReplace.visibility = View.GONE
            nodeActionsBinding.linearTransfer.visibility = View.GONE
            binding.txtResetNode.visibility = View.GONE
        }

        // The dev options section appears only with environment override; addDevOption fills its
        // rows.
        if (debugOptionsFeatureManager.isEnvironmentOverrideVisible()) {
            devOptionsBinding.editNodeDevOptions.visibility = View.VISIBLE
        }
    }

    override fun clearFocusable() {
        binding.editNodeName.run {
            isFocusable = false
            isEnabled = false
            // TYPE_NULL together with disabling stops any keyboard input into the name field.
            inputType = EditorInfo.TYPE_NULL
        }
    }

    override fun showProgress() {
        binding.loadingLayout.loadingContainer.visibility = View.VISIBLE
    }

    override fun changePhoto() {
        // The first callback opens the photo source dialog; the second keeps the given dialog in
        // photoSourceDialog so onDestroyView can dismiss it, then shows it.
        showPhotoPickCtas(
            { showPhotoSourceDialog() },
            { dialog: Dialog ->
                photoSourceDialog = dialog
                dialog.show()
            }
        )
        editTilePresenter.sendEditTileEvent("change_photo")
    }

    /**
     * Only a granted result opens the source dialog; a refusal does nothing.
     */
    override fun onPhotoPickResult(granted: Boolean) {
        if (granted) {
            showPhotoSourceDialog()
        }
    }

    override fun dismissChangePhotoDialog() {
        changePhotoDialog.dismissSafely()
    }

    override fun dismissChangeCategoryDialog() {
        changeCategoryDialog.dismissSafely()
    }

    /**
     * This node's current name is removed from the visible tiles' names so keeping its own name is
     * not treated as a clash; the candidate and the other names then go to getDefaultTileName,
     * whose result is saved.
     */
    fun getDefaultName(defaultName: String?): String {
        val tileNames = com.pelsaza.utils.GeneralUtils.getNodeNames(nodeCache.getVisibleTiles())
        tileNames.remove(node.name)
        return com.pelsaza.utils.GeneralUtils.getDefaultTileName(defaultName, tileNames)
    }

    /**
     * Locks the category row for good; editingFinished stops setUpUi from unlocking it again.
     */
    override fun finishEditing() {
        editingFinished = true
        binding.txtArchetypeName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.containerArchetype.isEnabled = false
        binding.containerArchetype.isClickable = false
    }

    /**
     * isAdded guards the callbacks that may arrive after the fragment has left its activity.
     */
    override fun showHideFailed() {
        if (isAdded) {
            binding.loadingLayout.loadingContainer.visibility = View.GONE
            Toast.makeText(activity, R.string.failed_to_hide_tile, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showNetworkError() {
        if (isAdded) {
            binding.loadingLayout.loadingContainer.visibility = View.GONE
            Toast.makeText(activity, R.string.internet_down, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showArchetypeList() {
        // Returns when no activity is attached; a host of another type makes the cast throw.
        val activity = activity as EditNodeActivity? ?: return
        val productCode = node.productCode

        val ft = activity.supportFragmentManager.beginTransaction()
        // The four animations are enter and exit for the forward move and enter and exit for the
        // pop back.
        ft.setCustomAnimations(
            R.anim.enter_from_right_fast,
            R.anim.exit_to_left_fast,
            R.anim.enter_from_left_fast,
            R.anim.exit_to_right_fast
        )

        val args = Bundle()
        args.putString("EXTRA_TILE_PRODUCT_CODE", productCode)
        args.putBoolean("EXTRA_SHOULD_SHOW_BACK_BUTTON", true)
        val frag: Fragment = TileArchetypeListFragment()
        frag.arguments = args
        ft.replace(R.id.frame, frag, "com.garnoto.tile.fragments.TileArchetypeListFragment")
        // On the back stack, so back returns to this fragment and its onResume restores the saved
        // edits.
        ft.addToBackStack("com.garnoto.tile.fragments.TileArchetypeListFragment")
        ft.commit()
    }

    /**
     * A safe call, so it does nothing when the fragment is detached.
     */
    fun closeActivity() {
        activity?.finish()
    }

    /**
     * Resetting isSaving here is what lets the next action-bar tap start a new save.
     */
    override fun showEditFailed() {
        if (isAdded) {
            isSaving = false
            binding.loadingLayout.loadingContainer.visibility = View.GONE
            Toast.makeText(activity, R.string.failed_edit_tile, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves the typed name, image flag, chosen category and picked image path for onResume and
     * setUpUi; archetype_code and IMAGE_PATH are written only when non-null, so an older value
     * stays otherwise.
     */
    override fun onPause() {
        com.pelsaza.utils.GeneralUtils.hideKeyboard(activity, view)
        stateBundle?.apply {
            putString("TILE_NAME", binding.editNodeName.text.toString())
            putBoolean("IMAGE_CHANGE", imageChanged)
            archetype?.let { putString("archetype_code", it.code) }
            imageFile?.let { putString("IMAGE_PATH", it.absolutePath) }
        }
        super.onPause()
    }

    /**
     * The presenter is unbound and both subscription sets are cleared so no callback touches the
     * released bindings, then every dialog that may be open is dismissed so none outlives the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        editTilePresenter.unbindView()
        editTilePresenter.disposables.clear()
        compositeDisposable.clear()
        resetTileDialogController?.apply {
            loadingDialog.dismissSafely()
            resetDialog.dismissSafely()
        }
        deleteDialog.dismissSafely()
        hideCoverageDialog.dismissSafely()
        disconnectDialog.dismissSafely()
        changePhotoDialog.dismissSafely()
        changeCategoryDialog.dismissSafely()
        photoSourceDialog.dismissSafely()
    }

    /**
     * True only when a photo is shown and the presenter allows removing it.
     */
    override fun hasExistingPhoto(): Boolean {
        return hasImage && !editTilePresenter.isImageRemovalDisabled()
    }

    /**
     * "SOFT" is shown with the "normal" label, and any other value throws.
     */
    override fun changeDefaultVolumeText(volume: String) {
        volumeBinding.defaultVolumeStatus.setText(
            when (volume) {
                "MUTE" -> R.string.mute
                "SOFT" -> R.string.normal
                "LOUD" -> R.string.loud
                else -> throw IllegalArgumentException("Invalid Volume: $volume")
            }
        )
    }

    /**
     * Does nothing when detached; the sheet lists the given option labels under the default volume
     * title.
     */
    override fun showDefaultVolumeOptions(options: Array<Int>) {
        if (!isAdded) {
            return
        }
        val fragment = TileBottomSheetFragment.newInstance(
            getString(R.string.set_default_volume),
            options
        )
        fragment.listener = object : BottomSheetListener {
            override fun onBottomSheetItemSelected(view: View, itemSelectedText: String) {
                if (!isAdded) {
                    return
                }
                // The listener is dropped and the sheet dismissed before handling, so a second tap
                // is not processed.
                fragment.listener = null
                fragment.dismiss()
                val context = requireContext()
                val selectedText = itemSelectedText ?: ""
                // The chosen label is compared case-insensitively with the localized labels and
                // mapped back to a volume code: tapping "Normal" gives "SOFT"; unmatched text
                // throws.
                val isMute = context.getString(R.string.mute).equals(selectedText, ignoreCase = true)
                val isSoft = context.getString(R.string.normal).equals(selectedText, ignoreCase = true)
                val isLoud = context.getString(R.string.loud).equals(selectedText, ignoreCase = true)
                when {
                    isMute -> editTilePresenter.changeDefaultVolume("MUTE")
                    isSoft -> editTilePresenter.changeDefaultVolume("SOFT")
                    isLoud -> editTilePresenter.changeDefaultVolume("LOUD")
                    else -> throw IllegalArgumentException("Invalid Display Name: $selectedText")
                }
            }
        }
        fragment.show(parentFragmentManager, "com.garnoto.tile.fragments.TileBottomSheetFragment")
    }

    /**
     * Keep only dismisses; Change dismisses and then opens the archetype list.
     */
    override fun showChangeCategoryDialog() {
        changeCategoryDialog = BinaryActionsDialog.create(
            requireContext(),
            R.string.did_you_know,
            R.string.changing_category_tile_dialog_content,
            R.string.changing_category_dialog_keep,
            { dismissChangeCategoryDialog() },
            R.string.changing_category_dialog_change,
            {
                dismissChangeCategoryDialog()
                showArchetypeList()
            },
            null
        )
        changeCategoryDialog?.show()
    }

    /**
     * Keep only dismisses; Change dismisses and then starts the photo pick flow.
     */
    override fun showChangePhotoDialog() {
        changePhotoDialog = BinaryActionsDialog.create(
            requireContext(),
            R.string.did_you_know,
            R.string.changing_photo_tile_dialog_content,
            R.string.changing_photo_dialog_keep,
            { dismissChangePhotoDialog() },
            R.string.changing_photo_dialog_change,
            {
                dismissChangePhotoDialog()
                changePhoto()
            },
            null
        )
        changePhotoDialog?.show()
    }

    /**
     * Only a visible reset button is disabled, and its compound drawable is removed as well.
     */
    override fun disableResetButton() {
        val resetButton = binding.txtResetNode
        if (resetButton.visibility == View.VISIBLE) {
            resetButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            resetButton.isEnabled = false
            resetButton.isClickable = false
        }
    }

    override fun disableHideButton() {
        val hideButton = nodeActionsBinding.btnHideNode
        if (hideButton.visibility == View.VISIBLE) {
            hideButton.isEnabled = false
            hideButton.isClickable = false
        }
    }

    override fun disableTransferButton() {
        val transferButton = nodeActionsBinding.linearTransfer
        if (transferButton.visibility == View.VISIBLE) {
            transferButton.isEnabled = false
            transferButton.isClickable = false
        }
    }

    override fun disableReplaceButton() {
        val replaceButton = nodeActionsBinding.linearReplace
        if (replaceButton.visibility == View.VISIBLE) {
            replaceButton.isEnabled = false
            replaceButton.isClickable = false
        }
    }

    /**
     * Checks clickability rather than visibility before disabling.
     */
    override fun disableChangePhoto() {
        val changePhoto = binding.txtChangePhoto
        if (changePhoto.isClickable) {
            changePhoto.isEnabled = false
            changePhoto.isClickable = false
        }
    }

    /**
     * node must be a Tile here, since the cast throws for a Group; confirming calls the
     * presenter's onResetConfirmed.
     */
    override fun showResetDialog() {
        resetTileDialogController = ResetTileDialogController(
            activity, tilesDelegate, node as Tile
        ) { editTilePresenter.onResetConfirmed() }
        resetTileDialogController!!.resetDialog.show()
    }

    /**
     * Same as showResetDialog, except confirming calls onLockedResetConfirmed.
     */
    override fun showLockedResetDialog() {
        resetTileDialogController = ResetTileDialogController(
            activity, tilesDelegate, node as Tile
        ) { editTilePresenter.onLockedResetConfirmed() }
        resetTileDialogController!!.resetDialog.show()
    }

    override fun startDeviceReset(nodeId: String, coverage: Boolean) {
        deviceResetLauncher.startDeviceReset(activity, nodeId, coverage)
    }

    /**
     * Closes the reset loading dialog and shows the error through EditNodeActivity, so the host
     * must be that activity.
     */
    override fun showRemoveFailed(error: String?) {
        if (isAdded) {
            resetTileDialogController?.let { it.loadingDialog.dismissSafely() }
            val activity = activity as EditNodeActivity?
            activity!!.showErrorMessage(getString(R.string.remove_tile_fail, error))
        }
    }

    /**
     * Closes any reset loading dialog before the activity finishes.
     */
    override fun onResetSuccess() {
        if (isAdded) {
            resetTileDialogController?.let { it.loadingDialog.dismissSafely() }
            closeActivity()
        }
    }

    override fun onRemoveSuccess() {
        if (isAdded) {
            resetTileDialogController?.let { it.loadingDialog.dismissSafely() }
            closeActivity()
        }
    }

    override fun launchBasicProtection(nodeId: String) {
        // The action is logged before the basic flow starts for this node.
        editTilePresenter.logBasicProtectionAction()
        lirLauncher.startLir(requireActivity(), StartFlow.Basic, nodeId)
    }

    /**
     * Hide only notifies the presenter; the dialog stays open until dismissHideDialog or
     * onDestroyView closes it.
     */
    override fun showHideDialog() {
        hideCoverageDialog = BinaryActionsDialog.create(
            requireContext(),
            R.string.wait_hide_coverage_dialog,
            R.string.hiding_tile_dialog_content,
            R.string.hiding_tile_dialog_keep,
            { dismissHideDialog() },
            R.string.hiding_tile_dialog_Hide,
            { editTilePresenter.onHideConfirmed() },
            null
        )
        hideCoverageDialog?.show()
    }

    override fun dismissHideDialog() {
        hideCoverageDialog.dismissSafely()
    }

    override fun setProtectStatus(protectStatus: Tile.ProtectStatus) {
        // Any status other than ON shows the unknown text.
        if (protectStatus == Tile.ProtectStatus.ON) {
            nodeActionsBinding.optionProtectStatus.setText(R.string.obj_details_lir_protected_on)
        } else {
            nodeActionsBinding.optionProtectStatus.setText(R.string.obj_details_lir_protected_unknown)
        }
    }

    override fun setResetText(textResId: Int) {
        binding.txtResetNode.setText(textResId)
    }

    override fun setDisownVisible(disowningAllowed: Boolean) {
        ViewUtils.setVisible(disowningAllowed, nodeActionsBinding.btnHideNode)
    }

    override fun setReplaceVisible(replaceAllowed: Boolean) {
        ViewUtils.setVisible(replaceAllowed, nodeActionsBinding.linearReplace)
    }

    override fun setTransferVisible(transferAllowed: Boolean) {
        ViewUtils.setVisible(transferAllowed, nodeActionsBinding.linearTransfer)
    }

    override fun setActionsVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, nodeActionsBinding.actionsContainer)
    }

    override fun setChangePhotoVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, binding.txtChangePhoto)
    }

    override fun setActivateMissingVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, nodeActionsBinding.linearActivateMissing)
    }

    override fun setResetVisible(visible: Boolean) {
        ViewUtils.setVisible(visible, binding.txtResetNode)
    }

    override fun setSoundEnabled(soundEnabled: Boolean) {
        if (!isAdded) {
            return
        }
        if (soundEnabled) {
            Toast.makeText(context, R.string.lir_debug_reset_status_success, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, R.string.lir_debug_reset_status_fail, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Options that are not visible are skipped; rows are appended in call order.
     */
    override fun addDevOption(devOption: EditNodeDevOption) {
        if (!devOption.isVisible) {
            return
        }
        val value = devOption.value
        val titleResId = devOption.name
        val view: View
        // Without a value the row is one clickable text that runs the option's action.
        if (value.isNullOrEmpty()) {
            val singleItem = TextView(ContextThemeWrapper(context, R.style.obj_detail_dev_options))
            view = singleItem
            singleItem.text = getString(titleResId)
            view.setOnClickListener { devOption.action() }
        } else {
            // With a value the row shows the name on the left and a selectable value aligned
            // right, and has no click action.
            val layout = RelativeLayout(context)
            layout.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val nameView = TextView(ContextThemeWrapper(context, R.style.edit_node_text_option_name))
            nameView.text = getString(titleResId)
            nameView.setTextColor(ContextCompat.getColor(nameView.context, R.color.color_debug_options))
            val valueView = TextView(ContextThemeWrapper(context, R.style.edit_node_text_option_value))
            valueView.setTextIsSelectable(true)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            valueView.layoutParams = params
            valueView.text = value
            valueView.setTextColor(ContextCompat.getColor(valueView.context, R.color.color_debug_options))
            layout.addView(nameView)
            layout.addView(valueView)
            view = layout
        }

        devOptionsBinding.listDevOptions.addView(view)
    }

    override fun showInEligibleReimbursementDialog() {
        // noAutoDismiss keeps buttons from closing the dialog on their own, so OK dismisses it
        // explicitly.
        MaterialDialog(requireContext(), ModalDialog).show {
            title(R.string.not_yet)
            message(R.string.lir_set_up_no_location_update_error)
            positiveButton(R.string.ok) { it.dismiss() }
            noAutoDismiss()
        }
    }

    /**
     * The single node id is wrapped in an array for the missing-activation flow in this group.
     */
    override fun startActivateMissing(nodeId: String?, groupId: String) {
        TurnKeyNuxActivity.startActivateMissing(
            requireActivity(),
            arrayOf(nodeId),
            groupId
        )
    }

    public override fun onActionBarLeftClick(actionBar: DynamicActionBarView) {
        // Only save when something was edited and no save is already running.
        if ((nameChanged || imageChanged || archetypeChanged) && !isSaving) {
            isSaving = true
            editTilePresenter.onSaveClicked(defaultSaveCallListener)
        } else {
            closeActivity()
        }
    }

    override fun configureActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.visibility = View.VISIBLE
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        actionBarView.setActionBarTitle(getString(R.string.details))
    }

    /**
     * Marks the photo as changed and present, then draws imageFile; with no file the flags are
     * already set but nothing is drawn.
     */
    override fun onImageReady() {
        if (!isAdded) {
            return
        }
        imageChanged = true
        hasImage = true
        val requester = imageBackend.requestFile(imageFile ?: return)
        requester.setSize(R.dimen.node_edit_image_length, R.dimen.node_edit_image_length)
        requester.centerCrop = true
        requester.into(binding.imgNodeCurrentImage, null)
    }

    override fun onImageFailed() {
        if (isAdded) {
            Toast.makeText(activity, R.string.failed_to_add_image, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * imageChanged becomes true only if the node has a stored imageUrl; for example, clearing a
     * photo picked in this session on a node without one leaves nothing to save.
     */
    override fun onPhotoCleared() {
        if (!isAdded) {
            return
        }
        imageChanged = !TextUtils.isEmpty(node.imageUrl)
        hasImage = false
        val requester = tileIconHelper.getNodeIcon(node, archetypeCode)
            ?.setSize(R.dimen.node_edit_image_length, R.dimen.node_edit_image_length)
        requester?.centerCrop = true
        requester?.into(binding.imgNodeCurrentImage, null)
    }

    override fun saveChanges(listener: GenericCallListener) {
        // Trimming drops spaces and control characters at both ends; an empty result falls back to
        // the archetype's display name, or fails when there is no archetype.
        val trimmedName = binding.editNodeName.text.toString().trim { it <= ' ' }
        val file = imageFile
        val name: String
        if (trimmedName.isEmpty()) {
            val currentArchetype = archetype
            if (currentArchetype == null) {
                binding.loadingLayout.loadingContainer.visibility = View.GONE
                Toast.makeText(activity, R.string.tile_name_needs_to_be_nonempty, Toast.LENGTH_SHORT).show()
                listener.onComplete()
                return
            }
            name = getDefaultName(currentArchetype.displayName)
        } else {
            // Even a typed name goes through getDefaultName, so the saved name can differ from
            // what was typed.
            name = getDefaultName(trimmedName)
        }
        if (nameChanged) {
            editTilePresenter.sendEditTileEvent("change_name")
        }
        if (imageChanged) {
            val hadImage = !TextUtils.isEmpty(node.imageUrl)
            // Removing a stored photo is sent as its own request, and the method returns here.
            // When the name or category also changed, saveNode runs after the removal succeeds.
            if (!hasImage && hadImage) {
                editTilePresenter.sendEditTileEvent("remove_photo")
                editTilePresenter.removeNodeImage(
                    if (nameChanged || archetypeChanged) object : GenericCallListener {
                        override fun onSuccess() {
                            editTilePresenter.saveNode(name, null, archetypeCode, listener)
                        }

                        override fun onComplete() {
                            showEditFailed()
                        }

                        override fun onError() {
                            showEditFailed()
                        }
                    } else deleteAttributesTileListener
                )
                return
            }
            val target = object : ImageRequester.Target {
                override fun onResult(bitmap: Bitmap?, source: ImageRequester.DataSource) {
                    // A load whose drawable gives no bitmap is handled as a failed load.
                    if (bitmap == null) {
                        onError()
                        return
                    }
                    editTilePresenter.saveImageBitmap(bitmap, name, archetypeCode, listener)
                }

                override fun onError() {
                    if (isAdded) {
                        showEditFailed()
                    }
                }

                override fun onStart() {}
            }
            // With no file the method returns without saving or closing; otherwise the activity
            // finishes right after the load is requested, and the target saves the bitmap when the
            // load completes.
            imageBackend.requestFile(file ?: return).intoTarget(target)
            closeActivity()
            return
        }
        // With no image change, the name, the current file, which may be null, and the category go
        // to saveNode together.
        editTilePresenter.saveNode(name, file, archetypeCode, listener)
    }

    /*
     * EditNodeView's older names for the commands above, as the runnables call them.
     */
    override fun showOptions(stringOptions: Array<Int>) {
        // Delegates to showDefaultVolumeOptions.
        showDefaultVolumeOptions(stringOptions)
    }

    override fun showNameError(name: String?) {
        name?.let { changeDefaultVolumeText(it) }
    }

    /**
     * Finishes the activity.
     */
    override fun showEditSuccess() {
        closeActivity()
    }

    override fun hideProgress() {
        showNetworkError()
    }

    override fun refreshView() {
        // Hides the loading overlay.
        binding.loadingLayout.loadingContainer.visibility = View.GONE
    }

    /**
     * Removing the node goes through the reset confirmation.
     */
    override fun showDeleteDialog() {
        showResetDialog()
    }

    companion object {
        /**
         * The class name, usable as a fragment or log tag.
         */
        val TAG: String = EditNodeFragment::class.java.name
    }
}
