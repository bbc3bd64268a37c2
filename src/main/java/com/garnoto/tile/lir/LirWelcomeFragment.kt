package com.garnoto.tile.lir

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.databinding.LirWelcomeFragmentBinding
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.lir.data.SetUpTileSelectionData
import com.garnoto.tile.views.DynamicActionBarView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.MembersInjector
import javax.inject.Inject

/**
 * The welcome screen of the lir set-up (nav_lir lirWelcomeFragment; the protect start routes a
 * SETUP coverage here). Arguments: node_id and source. The presenter picks the title and notice
 * and shows either the set-up of one Tile or a list to pick one from; the set-up button takes the
 * chosen Tile to the set-up photo screen.
 */
class LirWelcomeFragment : Hilt_LirWelcomeFragment(), LirWelcomeView, SetUpSelectionListener {

    @Inject
    lateinit var presenter: LirWelcomePresenter

    @Inject
    lateinit var lirErrorViewInjector: MembersInjector<LirErrorViewMixin>

    @Inject
    lateinit var tileSelectionAdapter: LirTileSelectionAdapter

    @Inject
    lateinit var lirNavigator: LirNavigator

    private val errorViewMixin = LirErrorViewMixin()

    val binding by viewBinding(LirWelcomeFragmentBinding::bind)

    /** The Tile the set-up button sets up: the one of the steps, or the one picked from the list. */
    private var selectedTile: SetUpTileSelectionData? = null

    private var failureDialog: Dialog? = null

    override fun showError(error: Throwable) {
        errorViewMixin.showError(error)
    }

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit
    ) {
        errorViewMixin.bindErrorView(injector, lifecycle, view, onError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lir_welcome_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The presenter reads groupId in onCreate: set before it is bound.
        presenter.groupId = args.getString("node_id")
        presenter.screenId = args.getSerializable("source") as LirScreenId?
        tileSelectionAdapter.setUpSelectionListener = this
        binding.lirWelcomeTileList.layoutManager = LinearLayoutManager(requireContext())
        binding.lirWelcomeTileList.adapter = tileSelectionAdapter
        binding.lirWelcomeSetUpButton.setOnClickListener { onActionSetUp() }
        bindErrorView(lirErrorViewInjector, viewLifecycleOwner.lifecycle)
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun onDestroyView() {
        failureDialog?.dismiss()
        failureDialog = null
        // The adapter outlives the view (back stack): it lets go of the old list. The binding is
        // cleared by now, so the list is looked up.
        requireView().findViewById<RecyclerView>(R.id.lir_welcome_tile_list).adapter = null
        super.onDestroyView()
    }

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_FORMAT)
        actionBarView.setActionBarTitle(getString(R.string.prem_feature_protect))
    }

    override fun getActionBarView(): DynamicActionBarView {
        return binding.dynamicActionBar
    }

    override fun onActionBarBackClicked(actionBar: DynamicActionBarView) {
        onActionBack()
    }

    /** Back leaves the flow, as a dismissed failure does (LirErrorCancelListener's welcome mode). */
    internal fun onActionBack() {
        presenter.groupId?.let { presenter.logDcsDidTakeActionEvent(it, "back") }
        lirNavigator.finishWithResult()
    }

    private fun onActionSetUp() {
        val tileId = selectedTile?.id ?: presenter.groupId ?: return
        presenter.logDcsDidTakeActionEvent(tileId, "set_up")
        lirNavigator.navigateToSetUpPhoto(LirScreenId.Setup, tileId)
    }

    override fun showTitle(stringId: Int) {
        binding.lirWelcomeTitle.setText(stringId)
    }

    override fun showContent() {
        binding.lirWelcomeContent.visibility = View.VISIBLE
    }

    override fun showNotice(text: String?, isPremiumTier: Boolean) {
        val notice = if (isPremiumTier) R.string.lir_welcome_notice_premium else R.string.lir_welcome_notice_protect
        binding.lirWelcomeNotice.text = getString(notice, text.orEmpty())
    }

    override fun showSetUpMode(
        mode: SetUpMode,
        context: Context,
        items: List<SetUpTileSelectionData>?,
        tileName: String?,
        isPremiumTier: Boolean
    ) {
        when (mode) {
            SetUpMode.SINGLE -> {
                selectedTile = null
                binding.lirWelcomeTileList.visibility = View.GONE
                binding.lirWelcomeSetUpButton.isEnabled = true
            }
            SetUpMode.MULTIPLE -> {
                // Nothing is picked yet: the button waits for a row.
                selectedTile = null
                tileSelectionAdapter.tiles = items.orEmpty()
                tileSelectionAdapter.selectedTile = null
                tileSelectionAdapter.notifyDataSetChanged()
                binding.lirWelcomeSteps.text = context.getString(R.string.lir_welcome_select_tile)
                binding.lirWelcomeSteps.visibility = View.VISIBLE
                binding.lirWelcomeTileList.visibility = View.VISIBLE
                binding.lirWelcomeSetUpButton.isEnabled = false
            }
        }
    }

    override fun showSetUpSteps(
        setUpType: SetUpMode,
        context: Context,
        items: List<SetUpTileSelectionData>,
        tileName: String,
        isPremiumTier: Boolean
    ) {
        selectedTile = items.firstOrNull()
        binding.lirWelcomeTileList.visibility = View.GONE
        binding.lirWelcomeSteps.text = context.getString(R.string.lir_welcome_set_up_steps, selectedTile?.name ?: tileName)
        binding.lirWelcomeSteps.visibility = View.VISIBLE
        binding.lirWelcomeSetUpButton.isEnabled = true
    }

    override fun onTileSelected(setUpTileSelectionData: SetUpTileSelectionData) {
        selectedTile = setUpTileSelectionData
        tileSelectionAdapter.selectedTile = setUpTileSelectionData
        tileSelectionAdapter.notifyDataSetChanged()
        binding.lirWelcomeSetUpButton.isEnabled = true
    }

    override fun showFailure(reason: ErrorReason) {
        // The texts of the older set-up screen for the same two failures.
        val (title, body) = when (reason) {
            ErrorReason.TileIsDead -> R.string.lir_set_up_no_location_update_title to R.string.lir_set_up_no_location_update_error
            ErrorReason.TrueWirelessMissingEarbud -> R.string.lost_earbud_warning_dialog_title to R.string.lost_earbud_warning_dialog_content
        }
        failureDialog?.dismiss()
        failureDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
            .setOnCancelListener(LirErrorCancelListener(this, 1))
            .show()
    }
}
