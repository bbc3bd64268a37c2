/*
 * Runs the options bottom sheet of a details screen. On attach it picks a presenter for the shown
 * node and wires every option row to it, and it implements DetailsOptionsView so the presenter can
 * show rows, texts and badges. Navigation goes to the host activity through detailsDelegate. The
 * presenter's view is set in onViewCreated, moved to lastView and cleared in onPause or after a
 * mark-as-lost request, then restored through enableView. onStart must run before any call that
 * moves the sheet, because it assigns the lateinit behavior. The peek height comes from where a
 * target view's bottom lies on screen and is saved for the next onStart.
 */
package com.garnoto.tile.peltedor

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.ViewCompat
import com.garnoto.tile.R
import com.garnoto.tile.databinding.PelteDorBottomSheetBinding
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.utils.TileUtils
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.TwhLeftRightToggleView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.HistoryBottomSheetBehavior
import com.pelsaza.utils.android.dimenPx
import com.pelsaza.utils.android.onClick
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.max

class DetailsOptionsFragment : Hilt_DetailsOptionsFragment(), DetailsOptionsView {

    /**
     * Read once, on first use, from a dimension resource, and 0 if the fragment has no context at
     * that moment; the lazy value never changes afterwards. It only enters the hidden offset in
     * showOutOfRangeView.
     */
    private val bottomSheetHiddenHeightAdjustment by lazy {
        context?.let { dimenPx(R.dimen.obj_details_hidden_height_adjustment, it) } ?: 0
    }

    /**
     * Subtracted from the space above the sheet in scrollSheetToView, so the peek ends this many
     * pixels lower than the target's bottom.
     */
    private val bottomSheetCollapsedHeightAdjustment by lazy {
        context?.let { dimenPx(R.dimen.obj_details_collapsed_height_adjustment, it) } ?: 0
    }

    /**
     * Bound to the fragment's own view, so it can only be used while that view exists, from
     * onViewCreated until onDestroyView.
     */
    val binding by viewBinding(PelteDorBottomSheetBinding::bind)

    /**
     * Last peek height computed by scrollSheetToView and set again in onStart; null before the
     * first computation, which onStart turns into a peek of 0.
     */
    private var savedBehaviorState: Int? = null

    // The view the peek was last measured below, and its bottom on the screen then. The banner
    // above the page comes and goes after that, moving the page: the peek is measured again.
    private var sheetTarget: Pair<Int, Int>? = null
    /**
     * Runs on every global layout of the fragment's view. It compares the target's current bottom
     * (top on screen plus height) with the stored one and measures again only when they differ.
     * Example: stored bottom 900, and a banner pushes the page down by 60, so the bottom becomes
     * 960 and the peek is measured again. The new measurement stores 960, so the next layout
     * leaves it alone.
     */
    private val sheetTargetMoved = ViewTreeObserver.OnGlobalLayoutListener {
        val (viewId, bottom) = sheetTarget ?: return@OnGlobalLayoutListener
        val target = activity?.findViewById<View>(viewId) ?: return@OnGlobalLayoutListener
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        // Skipped while the fragment is hidden or the target has no height yet, since a
        // zero-height measurement would give a wrong peek.
        if (isVisible && target.height > 0 && at[1] + target.height != bottom) scrollSheetToView(this, viewId)
    }

    /**
     * Bottom system window inset, written only by the inset listener set in onStart on Android Q
     * and later; below Q it stays 0. It is added to both the peek height and the hidden offset.
     */
    var heightOffset = 0
    /**
     * Assigned in onStart; any call that reaches it earlier throws because it is lateinit.
     */
    private lateinit var behavior: HistoryBottomSheetBehavior<View>

    /**
     * Holds the mark and unmark subscriptions; cleared in onDestroyView so late responses no
     * longer reach this fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read right after super.onAttach, so it must already be set by then.
     */
    lateinit var presenterFactory: DetailsOptionsPresenterFactory
    /**
     * Null when the node was not found at attach time; every use goes through a safe call.
     */
    var presenter: DetailsOptionsPresenterBase? = null

    lateinit var tileClock: TileClock
    lateinit var locationHistoryFeatureDelegate: LocationHistoryFeatureDelegate

    /**
     * The host activity, set in onAttach and cleared in onDetach, so forwarding calls after detach
     * do nothing.
     */
    var detailsDelegate: PelteDorDelegate? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PelteDorDelegate, or this cast throws
        // ClassCastException.
        detailsDelegate = activity as PelteDorDelegate

        // Pick the presenter that matches the type of the displayed node
        val factory = presenterFactory
        // The node is looked up once, at attach time; later changes to the node do not pick
        // another presenter.
        val node = factory.nodeCache.findNodeById(factory.nodeId)
        // The first matching branch wins: a missing node gives no presenter, a phone-type Tile
        // gives the phone presenter, a tag-type node gives the tag presenter, and any other node
        // gives the tile presenter.
        val base: DetailsOptionsPresenterBase? = when {
            node == null -> null
            node is Tile && node.isPhoneTileType() -> DetailsOptionsPhonePresenter(
                factory.tileSubject,
                factory.tileStateManagerFactory,
                factory.lostTileDelegate,
                factory.nodeCache,
                factory.tileLocationRepository,
                factory.geocoderDelegate,
                factory.geoUtils,
                factory.uiHandler,
                factory.leftBehindManager,
                factory.productCatalog,
                factory.songManager,
                factory.reverseRingHelper,
                factory.workExecutor,
                factory.nodeShareHelper,
                factory.smartAlertsUIHelper,
                factory.lirFeatureManager,
                factory.lirManager,
                factory.nodeId,
                factory.nodeRepository,
                factory.tileSchedulers,
                factory.tileDeviceCache,
                factory.authenticationDelegate
            )
            // node is non-null here, because the first branch already took the null case.
            node.isTagType() -> DetailsOptionsTagPresenter(
                factory.tileSubject,
                factory.tileStateManagerFactory,
                factory.lostTileDelegate,
                factory.nodeCache,
                factory.tileLocationRepository,
                factory.geocoderDelegate,
                factory.geoUtils,
                factory.uiHandler,
                factory.leftBehindManager,
                factory.productCatalog,
                factory.songManager,
                factory.reverseRingHelper,
                factory.workExecutor,
                factory.nodeShareHelper,
                factory.smartAlertsUIHelper,
                factory.lirFeatureManager,
                factory.lirManager,
                factory.nodeId,
                factory.nodeRepository,
                factory.tileSchedulers,
                factory.tileDeviceCache,
                factory.authenticationDelegate
            )
            else -> DetailsOptionsTilePresenter(
                factory.uiHandler,
                factory.arFeatureManager,
                factory.geoUtils,
                factory.geocoderDelegate,
                factory.leftBehindManager,
                factory.lirFeatureManager,
                factory.lirManager,
                factory.tileLocationRepository,
                factory.lostTileDelegate,
                factory.smartAlertsUIHelper,
                factory.songManager,
                factory.reverseRingHelper,
                factory.tileDeviceCache,
                factory.nodeCache,
                factory.nodeRepository,
                factory.nodeShareHelper,
                factory.tileStateManagerFactory,
                factory.authenticationDelegate,
                factory.tileClock,
                factory.productCatalog,
                factory.tileSchedulers,
                factory.tileSubject,
                factory.nodeId,
                factory.workExecutor
            )
        }
        presenter = base
        // With no node to show, the host is asked to remove it; the fragment stays attached with a
        // null presenter.
        if (base == null) {
            detailsDelegate?.onRemoveTile()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.obj_details_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        // Must match the addOnGlobalLayoutListener in onViewCreated, or the listener would outlive
        // the view and keep measuring.
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(sheetTargetMoved)
        // Clearing the view stops the presenter from calling setters whose binding is about to go
        // away.
        presenter?.view = null
        // clear rather than dispose, so the same composite still accepts subscriptions when a new
        // view is created.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        detailsDelegate = null
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only showing again matters; hiding needs no work here.
        if (!hidden) {
            presenter?.enableView()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter?.let {
            // Detach the view but keep it so it can be attached again later
            it.viewDisposables.clear()
            // Copied only when a view is attached, so a second pause does not overwrite lastView
            // with null.
            val attachedView = it.view
            if (attachedView != null) {
                it.lastView = attachedView
                it.view = null
            }
        }
        // The presenter's own pause runs after its view is already detached.
        presenter?.onPause()
    }

    /**
     * enableView runs here, when the fragment is unhidden and after a mark-as-lost request, the
     * points after the view may have been detached.
     */
    override fun onResume() {
        super.onResume()
        // The view is enabled again before the presenter's resume logic runs.
        presenter?.enableView()
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container lives in the activity layout, not in this fragment's view; the !!
        // below throws if the activity has no such view.
        val bottomSheet: FrameLayout? =
            activity?.findViewById(R.id.obj_details_bottom_sheet_fragment)
        val behavior = HistoryBottomSheetBehavior.from<View>(bottomSheet!!)
        this.behavior = behavior
        // Puts back the peek from the last measurement, 0 on the first start, or -1 if the
        // behavior reported an automatic peek.
        behavior.setPeekHeight(savedBehaviorState ?: 0)
        // The bottom inset only feeds heightOffset on Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheet!!) { _, insets ->
                heightOffset = insets.systemWindowInsetBottom
                // The insets are returned as they came, so views further down still get them.
                insets
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removed again in onDestroyView.
        view.viewTreeObserver.addOnGlobalLayoutListener(sheetTargetMoved)
        // Most rows follow one pattern: the presenter sends an analytics action name, then the row
        // calls back into the view through presenter.view. While the presenter's view is detached,
        // only the analytics part happens.
        binding.bottSheetItemShare.optionsShare.onClick {
            presenter?.let {
                it.sendDetailsAction("multiple_sharing")
                it.view?.onShareClicked()
            }
        }
        binding.bottSheetItemSmartAlerts.optionsSmartAlerts.onClick {
            presenter?.sendSmartAlertAction("list", "smart_alerts")
        }
        binding.bottSheetItemSmartAlertsSetup.btnSmartAlertsSetup.onClick {
            presenter?.sendSmartAlertAction("footer", "smart_alerts_bottom_drawer")
        }
        binding.optionsLocationHistory.onClick {
            presenter?.let {
                it.sendDetailsAction("location_history")
                it.view?.openLocationHistory(it.getTile()?.id)
            }
        }
        // The address line in the out-of-range section reports the same action and opens the same
        // screen as the location history row.
        binding.bottSheetItemOOR.bottSheetItemOORAddress.onClick {
            presenter?.let {
                it.sendDetailsAction("location_history")
                it.view?.openLocationHistory(it.getTile()?.id)
            }
        }
        // The find and diagnostics rows leave all the work to the presenter.
        binding.options2DFind.onClick { presenter?.onFind2DClicked() }
        binding.options2DFindV2.onClick { presenter?.onFind2DV2Clicked() }
        binding.optionsArFindDiagnostics.onClick { presenter?.onArFindDiagnosticsClicked() }
        binding.optionsArDiagnosticsConfig.onClick { presenter?.onArDiagnosticsConfigClicked() }
        binding.optionsArDiagnostics.onClick { presenter?.onArDiagnosticsClicked() }
        binding.optionsShareUwbLog.onClick { presenter?.onShareUwbLogClicked() }
        binding.optionsHelp.onClick {
            presenter?.let {
                it.sendDetailsAction("help")
                it.view?.onHelpClicked()
            }
        }
        binding.optionsFindYourPhone.onClick {
            presenter?.let {
                it.sendDetailsAction("find_your_phone")
                it.view?.onFindYourPhone()
            }
        }
        binding.optionsChangeRingtone.onClick {
            presenter?.let {
                it.sendDetailsAction("ringtone")
                it.view?.onChangeRingtone()
            }
        }
        binding.bottSheetItemOOR.btnMarkedAsLost.onClick {
            requestNotifyWhenFound()
        }
        binding.bottSheetItemLost.btnBottSheetLostCancel.onClick {
            requestCancelNotifyWhenFound()
        }
        binding.optionsMoreOptions.onClick {
            presenter?.let {
                it.sendDetailsAction("settings")
                it.view?.onSettingsClicked(it.tileUuid)
            }
        }
        binding.bottSheetItemOOR.btnGetDirections.onClick {
            presenter?.let {
                it.sendDetailsAction("get_directions")
                it.view?.onGetDirections(it.getTile()?.id)
            }
        }
        binding.bottSheetItemProtect.optionsProtect.onClick {
            presenter?.let {
                // Built here instead of through sendDetailsAction because it needs extra
                // properties; properties is the same object as event, so the puts go into the
                // event that is sent.
                val event = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
                val properties = event
                properties.put("action", "premium_protect")
                properties.put("premium_protect_status", it.protectStatus?.name)
                properties.put("source", "list_screen")
                properties.put("tile_id", it.getTile()?.id)
                event.send()
                it.view?.onProtectClicked()
            }
        }
        binding.bottSheetItemShop.optionsShopNow.onClick {
            presenter?.view?.onShopNowClicked()
        }
        binding.bottSheetItemContact.root.onClick {
            presenter?.let {
                val event = Dcs.createEvent("DID_TAKE_ACTION_DETAILS_SCREEN", "UserAction", "B")
                val properties = event
                properties.put("action", "add_contact_info")
                properties.put("tile_id", it.getTile()?.id)
                event.send()
                it.view?.onAddContactInfo(it.tileUuid)
            }
        }

        // This fragment becomes the presenter's view only after every row has its listener.
        presenter?.view = this
        // Hides the host's close button while this sheet is shown.
        detailsDelegate?.setShowCloseButton(false)
    }

    private fun requestNotifyWhenFound() {
        // Without a presenter there is nothing to mark.
        val currentPresenter = presenter ?: return
        val disposable = currentPresenter.markAsLost().subscribe { response ->
            if (response is PendingResponse.Failure) {
                // Only failures are shown; success and any other response are ignored here.
                showMarkAsLostError(this, response.value)
            }
        }
        disposables.add(disposable)
        // Detach the view but keep it so it can be attached again later
        currentPresenter.viewDisposables.clear()
        // After requesting mark-as-lost, the view is detached the same way as in onPause, then
        // attached again through enableView.
        val attachedView = currentPresenter.view
        // Done right after subscribing, without waiting for the response, and enableView follows
        // at once.
        if (attachedView != null) {
            currentPresenter.lastView = attachedView
            currentPresenter.view = null
        }
        currentPresenter.enableView()
    }

    private fun requestCancelNotifyWhenFound() {
        // The mark and unmark flows differ only in that this one leaves the view attached.
        val currentPresenter = presenter ?: return
        // Cancelling leaves the presenter's view attached.
        val disposable = currentPresenter.unmarkAsLost().subscribe { response ->
            if (response is PendingResponse.Failure) {
                showMarkAsLostError(this, response.value)
            }
        }
        disposables.add(disposable)
    }

    /**
     * Makes the sheet non-hideable and hides the out-of-range and lost sections. The peek is then
     * measured again against viewId on later layouts. The listener stays registered until
     * scrollSheetToView succeeds, and it does nothing while the fragment is not visible. Because
     * it touches behavior, it needs onStart to have run.
     */
    private fun hideAndScrollTo(viewId: Int) {
        if (!isAdded) return
        behavior.hideable = false

        binding.bottSheetItemOOR.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!isVisible) return
                    // false means the target is not laid out yet; keep listening for the next
                    // layout.
                    if (!scrollSheetToView(this@DetailsOptionsFragment, viewId)) return
                    binding.bottSheetItemOOR.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Sets state 4 only after the peek has been updated.
                    behavior.setState(4)
                }
            })
        // Hiding these sections changes the layout, which fires the listener added above.
        binding.bottSheetItemOOR.root.visibility = View.GONE
        binding.bottSheetItemLost.root.visibility = View.GONE
    }

    override fun onTileIdAction(id: String?) {
        // The view callbacks from here on forward to one delegate call each and do nothing once
        // detailsDelegate is null.
        detailsDelegate?.onTileIdAction(id)
    }

    override fun onTagAction() {
        detailsDelegate?.onTagAction()
    }

    override fun onMiscAction(id: String?) {
        detailsDelegate?.onMiscAction(id)
    }

    override fun onFinish() {
        detailsDelegate?.onRemoveTile()
    }

    override fun onFindYourPhone() {
        detailsDelegate?.openMoreOptions()
    }

    override fun onChangeRingtone() {
        detailsDelegate?.openRingtoneSetup()
    }

    override fun onAddContactInfo(id: String?) {
        detailsDelegate?.openNameEditor(id)
    }

    override fun onSelectionChanged(id: String?) {
        detailsDelegate?.onSelectionChanged(id)
    }

    override fun onTileAction(id: String?) {
        detailsDelegate?.onTileAction(id)
    }

    override fun onTileDetailsAction(id: String?) {
        detailsDelegate?.onTileDetailsAction(id)
    }

    override fun setOptionsEnabled(showArOptions: Boolean, showFindOptions: Boolean) {
        // Each flag controls its own group of three rows.
        ViewUtils.setVisibleIf(
            showArOptions,
            binding.optionsArDiagnostics,
            binding.optionsArDiagnosticsConfig,
            binding.optionsShareUwbLog
        )
        ViewUtils.setVisibleIf(
            showFindOptions,
            binding.options2DFind,
            binding.optionsArFindDiagnostics,
            binding.options2DFindV2
        )
    }

    override fun showOutOfRangeView(nodeType: Node.NodeType) {
        // Returns early if the fragment is not added, and does nothing while the out-of-range
        // section is already visible, so repeated calls while shown add no more listeners.
        if (!isAdded) return
        if (binding.bottSheetItemOOR.root.visibility != View.VISIBLE) {

            // Tags measure against the tile icon; every other node type measures against the
            // out-of-range layout.
            val viewId =
                when (nodeType) {
                    Node.NodeType.TAG -> R.id.imgTileIcon
                    else -> R.id.tileOORLayout
                }

            // For tags the section itself stays hidden; only the peek changes.
            binding.bottSheetItemOOR.root.visibility =
                if (nodeType == Node.NodeType.TAG) View.GONE else View.VISIBLE

            binding.bottSheetItemOOR.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (!isVisible) return
                        if (!scrollSheetToView(this@DetailsOptionsFragment, viewId)) return
                        binding.bottSheetItemOOR.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Unlike hideAndScrollTo, this path makes the sheet hideable again once it
                        // has state 4.
                        behavior.setState(4)

                        behavior.hideable = true

                        if (!isAdded) {
                            return
                        }
                        // The sheet container is found through the root view because it belongs to
                        // the activity layout.
                        val mainLayout: ViewGroup? =
                            binding.root.rootView?.findViewById(R.id.obj_details_bottom_sheet_fragment)
                        val oorView = binding.bottSheetItemOOR.bottSheetItemOORAddress
                        mainLayout?.let {
                            val coord = Rect()
                            oorView.getDrawingRect(coord)
                            // Converts the address row's bounds into the container's coordinates,
                            // so top is measured from the sheet's top.
                            it.offsetDescendantRectToMyCoords(oorView, coord)

                            val startY = coord.top
                            // The bottom of the address row, counting its bottom margin.
                            val endY = startY + oorView.height +
                                ((oorView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                            // Example: top 300, height 80, margin 16, adjustment 24, inset 48
                            // gives a hidden offset of 468; a negative sum becomes 0.
                            behavior.hiddenOffset = max(0, endY + bottomSheetHiddenHeightAdjustment + heightOffset)
                        }
                    }
                })
        }
    }

    override fun updateOptionsVisibility(showPremiumFeatures: Boolean) {
        if (!isAdded) return
        // Without premium features the peek is left as it is; the five rows below are hidden in
        // both cases.
        if (showPremiumFeatures) {
            if (!locationHistoryFeatureDelegate.isFeatureEnabled()) {
                binding.optionsLocationHistory.visibility = View.GONE
            }
            hideAndScrollTo(R.id.txt_location)
        }
        binding.bottSheetItemSmartAlerts.optionsSmartAlerts.visibility = View.GONE
        binding.optionsChangeRingtone.visibility = View.GONE
        binding.optionsFindYourPhone.visibility = View.GONE
        binding.bottSheetItemProtect.optionsProtect.visibility = View.GONE
        binding.txtFindYourPhoneStatus.visibility = View.GONE
    }

    override fun setLocationHistoryText(tile: Tile?) {
        if (!isAdded) return
        val archetypeCode = tile?.archetypeCode
        // A null tile or any other archetype gets the generic label; the two earbud codes get the
        // label with the matching earbud name.
        binding.optionsLocationHistory.text = when (archetypeCode) {
            "TWH_LEFT" -> {
                getString(
                    R.string.twh_location_history,
                    getString(R.string.true_wireless_left_earbud_identifier)
                )
            }
            "TWH_RIGHT" -> {
                getString(
                    R.string.twh_location_history,
                    getString(R.string.true_wireless_right_earbud_identifier)
                )
            }
            else -> getString(R.string.location_history)
        }
    }

    override fun focusNodeTypeView(nodeType: Node.NodeType) {
        // Tags measure against the tile icon; other types against the main button. The isAdded
        // check happens inside hideAndScrollTo.
        val viewId =
            when (nodeType) {
                Node.NodeType.TAG -> R.id.imgTileIcon
                else -> R.id.btn_main
            }

        hideAndScrollTo(viewId)
    }

    override fun setUniversalContactState(isTrueWireless: Boolean) {
        if (!isAdded) return
        // Hides the same rows as updateOptionsVisibility, plus location history, and shows the
        // contact section in their place.
        binding.optionsLocationHistory.visibility = View.GONE
        binding.bottSheetItemSmartAlerts.optionsSmartAlerts.visibility = View.GONE
        binding.optionsChangeRingtone.visibility = View.GONE
        binding.optionsFindYourPhone.visibility = View.GONE
        binding.bottSheetItemProtect.optionsProtect.visibility = View.GONE
        binding.txtFindYourPhoneStatus.visibility = View.GONE
        binding.bottSheetItemContact.root.visibility = View.VISIBLE

        // True wireless products get the empty-state title and content.
        if (isTrueWireless) {
            binding.bottSheetItemContact.txtContactTitle.text = getString(R.string.ods_universal_contact_title_empty)
            binding.bottSheetItemContact.txtContactContent.text = getString(R.string.ods_universal_contact_content_empty)
        } else {
            binding.bottSheetItemContact.txtContactTitle.text = getString(R.string.ods_universal_contact_title)
            binding.bottSheetItemContact.txtContactContent.text = getString(R.string.ods_universal_contact_content)
        }
    }

    override fun setupTwhTileSelector(selectedTileId: String, activeRightTileUuid: String?, activeLeftTileUuid: String?) {
        if (!isAdded) return
        binding.twhTileSelector.visibility = View.VISIBLE
        // The right earbud counts as selected only when the selected id equals its uuid, so a null
        // right uuid always selects left. Example: selected "a", right "a", left "b" selects
        // right, with both sides enabled.
        val selectedRight = selectedTileId == activeRightTileUuid
        // A side can be chosen only if its uuid is not null or blank.
        val enabledRight = !activeRightTileUuid.isNullOrBlank()
        val enabledLeft = !activeLeftTileUuid.isNullOrBlank()
        binding.twhTileSelector.setEarbudSelection(enabledLeft, enabledRight, selectedRight)
        binding.twhTileSelector.setOnToggleListener(object : TwhLeftRightToggleView.OnToggleListener {
            override fun onLeftSelected() {
                // A toggle to a side without a uuid is ignored.
                val tileUuid = activeLeftTileUuid ?: return
                // Goes through onSelectionChanged, so the host receives the earbud's uuid.
                onSelectionChanged(tileUuid)
            }

            override fun onRightSelected() {
                val tileUuid = activeRightTileUuid ?: return
                onSelectionChanged(tileUuid)
            }
        })
    }

    override fun hideTwhTileSelector() {
        binding.twhTileSelector.visibility = View.GONE
    }

    override fun setLostState(isLost: Boolean, isPhoneTile: Boolean) {
        if (!isAdded) return
        // Lost phone tiles show the whole lost section; other lost nodes only show the lost
        // indicator. Either way the mark button is hidden.
        if (isLost) {
            binding.bottSheetItemOOR.btnMarkedAsLost.visibility = View.GONE
            if (isPhoneTile) {
                binding.bottSheetItemOOR.lostIndicator.visibility = View.GONE
                binding.bottSheetItemLost.root.visibility = View.VISIBLE
                val id = if (isPhoneTile) {
                    R.string.obj_details_lost_info_for_phone
                } else {
                    R.string.obj_details_lost_info
                }
                binding.bottSheetItemLost.txtLostInfo.setText(id)
            } else {
                binding.bottSheetItemOOR.lostIndicator.visibility = View.VISIBLE
            }
        } else {
            binding.bottSheetItemOOR.btnMarkedAsLost.visibility = View.VISIBLE
            // INVISIBLE keeps the indicator's space, so the row does not shift when the state
            // flips.
            binding.bottSheetItemOOR.lostIndicator.visibility = View.INVISIBLE
            binding.bottSheetItemLost.root.visibility = View.GONE
        }
    }

    override fun setLastSeenLocation(
        snapshot: TileDevice?,
        tileLocation: TileLocation,
        address: String?
    ) {
        if (!isAdded) return
        // The time text comes from the device snapshot, the location and tileClock, and is
        // inserted into the most-recent-location string.
        val timeText = TileUtils.formatTimeSinceUpdate(snapshot, tileLocation, tileClock)
        binding.bottSheetItemOOR.txtMostRecentLocation.text = getString(R.string.most_recent_loc, timeText)
        // A null address leaves the line empty.
        binding.bottSheetItemOOR.bottSheetItemOORAddress.text = address
    }

    override fun setShareOptionState(viewState: ShareOptionViewState) {
        if (!isAdded) return
        when (viewState) {
            ShareOptionViewState.Unsharable -> {
                binding.bottSheetItemShare.optionsShare.visibility = View.GONE
            }
            is ShareOptionViewState.Sharable -> {
                if (!isAdded) return

                binding.bottSheetItemShare.optionsShare.visibility = View.VISIBLE
                binding.bottSheetItemShare.txtShareLabel.visibility = View.VISIBLE

                // The unlimited sharing label is used unless only isSharedWithUser holds, in which
                // case the shared-by label is shown.
                when {
                    viewState.showUnlimitedSharing -> binding.bottSheetItemShare.txtShareLabel.setText(
                        R.string.prem_feature_unlimited_sharing
                    )
                    viewState.isSharedWithUser -> binding.bottSheetItemShare.txtShareLabel.setText(R.string.obj_details_shared_by)
                    else -> binding.bottSheetItemShare.txtShareLabel.setText(R.string.prem_feature_unlimited_sharing)
                }

                binding.bottSheetItemShare.txtSharedUser.text = viewState.sharedUserName

                if (viewState.showSharedUser) {
                    binding.bottSheetItemShare.txtSharedUser.visibility = View.VISIBLE
                } else {
                    binding.bottSheetItemShare.txtSharedUser.visibility = View.GONE
                }

                // Counts beyond one are shown as a plus count, for example 3 users give "+2"; a
                // count of 0 or 1 hides it.
                if (viewState.sharedUserCount >= 2) {
                    binding.bottSheetItemShare.txtSharedCount.text = "+" + (viewState.sharedUserCount - 1)
                    binding.bottSheetItemShare.txtSharedCount.visibility = View.VISIBLE
                } else {
                    binding.bottSheetItemShare.txtSharedCount.visibility = View.GONE
                }
            }
        }
    }

    override fun setProtectOptionState(state: ProtectOptionViewState) {
        if (!isAdded) return
        val protect = binding.bottSheetItemProtect
        // The order of checks matters: an option that is not set up only shows the setup badge and
        // returns before any status text or icon is applied.
        if (state.showOption) {
            if (!state.isSetUp) {
                ViewUtils.setVisibility(View.VISIBLE, protect.optionsProtect, protect.setupBadge.root)
                protect.setupBadge.root.setText(R.string.set_up)
                ViewUtils.setVisibility(View.GONE, protect.optionProtectStatus)
                return
            }
            if (state.showStatusIcon) {
                // The padding is reset because an earlier call with the setup badge may have left
                // 8dp of padding on this same view.
                protect.optionProtectStatus.apply {
                    setPaddingRelative(0, paddingTop, 0, paddingBottom)
                }
                ViewUtils.setVisibility(View.VISIBLE, protect.optionsProtect, protect.imgProtectStatus)
                ViewUtils.setVisibility(View.GONE, protect.optionProtectStatus, protect.setupBadge.root)
                protect.optionProtectStatus.setBackgroundResource(0)
                protect.optionProtectStatus.setTextColor(resources.getColor(R.color.obj_detail_lt_gray))
            } else if (state.showSetupBadge) {
                // The circle background gets 8dp padding on both sides; without a context the
                // padding is 0.
                val pad8dp = context?.resources?.getDimensionPixelSize(R.dimen.nux_8dp_margin) ?: 0
                protect.optionProtectStatus.apply {
                    setPaddingRelative(pad8dp, paddingTop, pad8dp, paddingBottom)
                }
                ViewUtils.setVisibility(View.VISIBLE, protect.optionsProtect, protect.optionProtectStatus)
                ViewUtils.setVisibility(View.GONE, protect.imgProtectStatus, protect.setupBadge.root)
                protect.optionProtectStatus.setBackgroundResource(R.drawable.shape_circle_setup)
                protect.optionProtectStatus.setTextColor(Color.WHITE)
            } else {
                protect.optionProtectStatus.apply {
                    setPaddingRelative(0, paddingTop, 0, paddingBottom)
                }
                ViewUtils.setVisibility(View.VISIBLE, protect.optionsProtect, protect.optionProtectStatus)
                ViewUtils.setVisibility(View.GONE, protect.imgProtectStatus, protect.setupBadge.root)
                protect.optionProtectStatus.setBackgroundResource(0)
                protect.optionProtectStatus.setTextColor(resources.getColor(R.color.obj_detail_lt_gray))
            }
            // The status resource goes to the icon or to the text, whichever branch above made
            // visible.
            if (state.showStatusIcon) {
                protect.imgProtectStatus.setImageResource(state.statusResId)
            } else {
                // -1 means there is no status text to show
                if (state.statusResId != -1) {
                    protect.optionProtectStatus.setText(state.statusResId)
                }
            }
        } else {
            // An option that is not shown hides its row, status text and setup badge together.
            ViewUtils.setVisibility(
                View.GONE,
                protect.optionsProtect,
                protect.optionProtectStatus,
                protect.setupBadge.root
            )
        }
    }

    override fun setMiscOptionsState(state: MiscOptionsViewState) {
        if (!isAdded) return

        binding.optionsChangeRingtone.visibility = if (state.showChangeRingtone) View.VISIBLE else View.GONE

        // The ringtone name is set even when the ringtone row is hidden.
        binding.txtRingtoneName.text = state.tileRingtone

        binding.optionsFindYourPhone.visibility = if (!state.showFindYourPhone) View.GONE else View.VISIBLE
        binding.txtFindYourPhoneStatus.setText(
            if (state.isFindYourPhoneEnabled) R.string.obj_details_fyp_on else R.string.obj_details_fyp_off
        )

        // A hidden node makes the host remove it, after the rows above are already updated.
        if (state.isHidden) {
            detailsDelegate?.onRemoveTile()
        }
    }

    override fun setSmartAlertsOptionState(state: SmartAlertsOptionViewState) {
        if (!isAdded) return

        binding.bottSheetItemSmartAlerts.optionsSmartAlerts.visibility =
            if (state.showOption) View.VISIBLE else View.GONE
        binding.bottSheetItemSmartAlertsSetup.root.visibility =
            if (state.showSetupFooter) View.VISIBLE else View.GONE

        // Badge priority: not set up comes first, then an unseen feature, and only otherwise the
        // on or off status text.
        when {
            !state.isSetUp -> {
                binding.bottSheetItemSmartAlerts.badge.root.setText(R.string.set_up)
                binding.bottSheetItemSmartAlerts.badge.root.visibility = View.VISIBLE
            }
            !state.isFeatureSeen -> {
                binding.bottSheetItemSmartAlerts.badge.root.setText(R.string.new_feature)
                binding.bottSheetItemSmartAlerts.badge.root.visibility = View.VISIBLE
            }
            else -> {
                binding.bottSheetItemSmartAlerts.badge.root.visibility = View.GONE
                // Only this branch changes the status text's visibility; the badge branches leave
                // it as it was.
                binding.bottSheetItemSmartAlerts.txtSmartAlertsStatus.visibility = View.VISIBLE
                binding.bottSheetItemSmartAlerts.txtSmartAlertsStatus.text =
                    context?.getString(if (state.isEnabled) R.string.obj_details_fyp_on else R.string.obj_details_fyp_off)
            }
        }
    }

    override fun onShopNowClicked() {
        detailsDelegate?.openSmartAlerts()
    }

    override fun openLocationHistory(id: String?) {
        detailsDelegate?.openRingtone(id)
    }

    override fun onHelpClicked() {
        detailsDelegate?.openHelp()
    }

    override fun onShareClicked() {
        detailsDelegate?.openBatteryInfo()
    }

    override fun onSettingsClicked(id: String?) {
        detailsDelegate?.openAlertsSettings(id)
    }

    override fun onGetDirections(id: String?) {
        detailsDelegate?.openSupport(id)
    }

    override fun onSecondaryAction() {
        detailsDelegate?.onSecondaryAction()
    }

    override fun onProtectClicked() {
        detailsDelegate?.openFindYourPhone()
    }

    override fun doNothing() {}

    override fun setContactInfoMissing(missing: Boolean) {
        if (!isAdded) return
        // The contact section depends on this flag alone.
        binding.bottSheetItemContact.root.visibility = if (missing) View.VISIBLE else View.GONE
    }

    /**
     * Back to the plain sheet: the out-of-range and lost sections are hidden.
     */
    override fun resetOptions() {
        if (!isAdded) return
        // Only visibility changes; the sheet's peek and hideable state stay as they are.
        binding.bottSheetItemOOR.root.visibility = View.GONE
        binding.bottSheetItemLost.root.visibility = View.GONE
    }

    /**
     * The host opens smart alerts for this screen, with the action as the discovery point.
     */
    override fun openSmartAlerts(action: String?) {
        // The call made is openShareTile, with the action passed through unchanged.
        detailsDelegate?.openShareTile(action)
    }

    companion object {
        /**
         * The class's fully qualified name.
         */
        val TAG: String = DetailsOptionsFragment::class.java.name

        /**
         * An offline error gets its own message; every other error gets the generic mark-as-lost
         * failure. The response may arrive after the fragment is removed, hence the isAdded
         * checks.
         */
        private fun showMarkAsLostError(fragment: DetailsOptionsFragment, e: PendingResponseError) {
            when (e) {
                PendingResponseError.InternetDown -> {
                    if (!fragment.isAdded) return
                    Toast.makeText(fragment.context, R.string.internet_down, Toast.LENGTH_LONG).show()
                }
                else -> {
                    if (!fragment.isAdded) return
                    Toast.makeText(
                        fragment.context,
                        R.string.obj_details_mark_as_lost_fail,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }

        /**
         * Sets the peek so the sheet's top lines up with the bottom of viewId, stores that target
         * for sheetTargetMoved, and saves the result. Returns false only when the target exists
         * but has no height yet, so callers keep their layout listener; every other case returns
         * true.
         */
        private fun scrollSheetToView(fragment: DetailsOptionsFragment, viewId: Int): Boolean {
            val mainLayout: ViewGroup =
                fragment.binding.root.rootView?.findViewById(R.id.pelteDorActivity) ?: return true
            val viewTarget = mainLayout.findViewById<View>(viewId)
            if (viewTarget != null) {
                if (viewTarget.height == 0) {
                    return false
                }
                val viewLocation = intArrayOf(0, 0)
                viewTarget.getLocationOnScreen(viewLocation)
                val startY = mainLayout.height
                val endY = viewLocation[1] + viewTarget.height
                // Stores the bottom without the inset, which matches how sheetTargetMoved measures
                // it.
                fragment.sheetTarget = viewId to endY
                // Example: main layout height 2000, target top 600 and height 200 give endY 800;
                // with an adjustment of 40 the peek is 1160, and with an inset of 48 it becomes
                // 1208.
                val newBehaviorState = startY - (endY + fragment.bottomSheetCollapsedHeightAdjustment)
                fragment.behavior.setPeekHeight(newBehaviorState + fragment.heightOffset)
            } else {
                // A missing target falls back to half the layout, for example 2000 gives 1000,
                // plus the inset.
                val defaultBehaviorState = (mainLayout.height * .5f).toInt()
                fragment.behavior.setPeekHeight(defaultBehaviorState + fragment.heightOffset)
            }
            // -1 stands for an automatically computed peek height
            fragment.savedBehaviorState = if (fragment.behavior.peekHeightAuto) {
                -1
            } else {
                fragment.behavior.peekHeight
            }
            // onStart puts back the peek saved here.
            return true
        }
    }
}
