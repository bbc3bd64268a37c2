package com.garnoto.tile.homescreen.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.activities.MainActivity
import com.garnoto.tile.dialogs.MonoActionDialog
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.replacements.ReplacementFlow
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.pelsaza.android.time.TileClock

/**
 * Fully qualified JVM name; moving or renaming HomeFragment changes this string.
 */
val homeFragmentName = HomeFragment::class.java.name

/**
 * The home tab of the main screen (BottomNavigationView tab 0, tag "HomeFragment"): the list of
 * nodes and home cards in rv_home_cards, filled by HomePresenter through HomeAdapterWrapper.
 * MainActivity pushes the banner's bottom edge in through [setBannerOffset]. The node actions the
 * presenter asks for open the matching screens of the host MainActivity.
 */
class HomeFragment : Hilt_HomeFragment(), HomeView {

    lateinit var presenter: HomePresenter

    lateinit var replacementsLauncher: ReplacementsLauncher

    lateinit var tileClockManager: TileClock

    private val mainActivity: MainActivity? get() = activity as? MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_home_cards).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.concatAdapter
        }
        presenter.bind(this, viewLifecycleOwner.lifecycle)
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.rv_home_cards)?.adapter = null
        super.onDestroyView()
    }

    /** The cards start below the banner (its bottom edge, 0 without a banner). */
    fun setBannerOffset(top: Int) = setCardsTopOffset(top)

    /**
     * Called when rows are inserted at the top or removed; the list goes back to the given
     * position so the change is in view.
     */
    override fun onNodeCountChanged(count: Int) {
        view?.findViewById<RecyclerView>(R.id.rv_home_cards)?.scrollToPosition(count)
    }

    override fun showLirRestoreCoverage(lirRestoreCoverageDialogType: LirRestoreCoverageDialogType) {
        val context = context ?: return
        val (title, body) = when (lirRestoreCoverageDialogType) {
            LirRestoreCoverageDialogType.REQUEST ->
                R.string.lir_restore_coverage_request_title to R.string.lir_restore_coverage_request_body
            LirRestoreCoverageDialogType.RECOVER ->
                R.string.lir_restore_coverage_recover_title to R.string.lir_restore_coverage_recover_body
            LirRestoreCoverageDialogType.FAILED ->
                R.string.lir_restore_coverage_failed_title to R.string.lir_restore_coverage_failed_body
        }
        MonoActionDialog.create(context, title, body, null, null).show()
    }

    override fun showNodeOptions(nodeId: String) {
        val activity = mainActivity ?: return
        activity.pelteDorLauncher.launchMoreOptions(activity, nodeId)
    }

    override fun openReplaceTile(nodeId: String) {
        replacementsLauncher.launchReplacement(context, ReplacementFlow.BatteryReplacement, ReplacementsDcsData("home_screen"))
    }

    /** Notify-when-found is switched off on the node's details screen. */
    override fun turnOffNotifyWhenFound(nodeId: String) {
        val activity = mainActivity ?: return
        activity.pelteDorLauncher.launchDetails(activity, nodeId, false, false)
    }

    /** A maximized card is one that is not minimized (Tile.showCardMaximized). */
    override fun setNodeMaximized(nodeId: String, maximized: Boolean) {
        mainActivity?.nodeCache?.setCardMinimized(nodeId, !maximized)
    }

    override fun showLirAttentionBox(nodeId: String) {
        val activity = mainActivity ?: return
        activity.lirLauncher.launch(activity, StartFlow.Troubleshoot, nodeId, false)
    }

    override fun showRetileDialog(nodeId: String) {
        val activity = mainActivity ?: return
        activity.nuxLauncher.launchRenewals(activity, nodeId, "home_screen")
    }

    /** The missing earbud is activated as a product of the given code. */
    override fun showMissingEarbud(nodeId: String, productCodeToActivate: String) {
        val context = context ?: return
        TurnKeyNuxActivity.startActivation(context, arrayOf(productCodeToActivate), skipPermissionCheck = false, deviceId = null)
    }

    override fun openAddTile() {
        mainActivity?.addTile()
    }
}
