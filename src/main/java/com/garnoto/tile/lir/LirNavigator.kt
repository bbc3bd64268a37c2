/*
 * Moves the LIR flow between screens on a NavController and passes host callbacks on to the
 * attached LirNavigatorHost. navigateTo maps a LirScreenId to one of the navigate helpers. Most
 * helpers read the current destination id at call time and pick the generated action that leaves
 * that screen, so one request made from different screens uses different actions. Helpers that
 * need a node id return early when it is null. navController is set from outside, and
 * lifecycleObserver clears it on ON_DESTROY only once the observer has been added to a lifecycle.
 */
package com.garnoto.tile.lir

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.garnoto.tile.LirProtectDirections
import com.garnoto.tile.R
import com.garnoto.tile.lir.basic.BasicProtectLegalFragmentDirections
import com.garnoto.tile.lir.basic.LirBasicStartFragmentDirections
import com.garnoto.tile.replacements.InstructionType
import com.garnoto.tile.replacements.ReplacementsDcsData
import com.garnoto.tile.replacements.ReplacementsFragmentConfig
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.TroubleshootMode
import com.garnoto.tile.replacements.TroubleshootSource
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.navigation.BaseNavigationController
import com.pelsaza.productcatalog.ProductCatalog

/**
 * Routes the LIR screens. Host callbacks are forwarded to whatever host is attached, and each
 * navigate helper picks its action from the value of navController?.currentDestination?.id. While navController is
 * null, every navigation call does nothing.
 */
class LirNavigator(
    private val context: Context,
    private val replacementsLauncher: ReplacementsLauncher,
    private val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
) : BaseNavigationController<LirNavigatorHost>(),
    BasicNavigatorHost,
    LirNavigatorHost {

    /**
     * Read at every navigation call, so the action chosen depends on the screen showing at that
     * moment; lifecycleObserver sets it back to null on ON_DESTROY.
     */
    var navController: NavController? = null
    var onDismissCallback: (() -> Unit)? = null

    // Drops the NavController reference once its lifecycle owner is destroyed.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> navController = null
            else -> {}
        }
    }

    /**
     * Goes up one level on the current back stack; the Boolean result of NavController.navigateUp
     * is ignored.
     */
    fun navigateUp() {
        navController?.navigateUp()
    }

    /**
     * This override and the six after it only forward to host; when no host is attached (host is
     * null) the call is dropped without effect.
     */
    override fun finishLir() {
        host?.finishLir()
    }

    override fun finishWithResult() {
        host?.finishWithResult()
    }

    override fun openLirLaunch() {
        host?.openLirLaunch()
    }

    override fun openLirHelp() {
        host?.openLirHelp()
    }

    override fun onStateChanged(state: State) {
        host?.onStateChanged(state)
    }

    override fun openUrl(url: String) {
        host?.openUrl(url)
    }

    override fun startLirFlow(startFlow: StartFlow, nodeId: String?) {
        host?.startLirFlow(startFlow, nodeId)
    }

    /**
     * source defaults to Setup and nodeId to null, so the branches that need a node id
     * (SetupRegistrationForm, ArchetypeScreen, CoverageDetails) do nothing unless one is passed.
     * For example, navigateTo(LirScreenId.ArchetypeScreen) reaches navigateToArchetype, which
     * returns early.
     */
    fun navigateTo(
        lirScreenId: LirScreenId,
        source: LirScreenId = LirScreenId.Setup,
        nodeId: String? = null
    ) {
        when (lirScreenId) {
            // None does not navigate; it ends the flow through the host's finishWithResult.
            LirScreenId.None -> finishWithResult()
            // Setup always uses the action from the protect start screen, whatever the current
            // destination is, and passes nodeId even when it is null.
            LirScreenId.Setup -> {
                navController?.navigate(
                    LirProtectStartFragmentDirections.ActionLirProtectStartFragmentToLirWelcomeFragment(nodeId, source)
                )
            }
            // Registration started from here gets no coverage info.
            LirScreenId.SetupRegistrationForm -> navigateToRegistration(null, source, nodeId)
            // WhatHappened and SevenDaysPeriod both lead to the countdown screen.
            LirScreenId.WhatHappened -> navigateToCountdown(source)
            // A fixed action from the basic start screen to the legal screen; the current
            // destination is not checked.
            LirScreenId.BasicRegistration -> {
                val action = ActionOnlyNavDirections(R.id.action_LirBasicStartFragment_to_basicProtectLegalFragment)
                navController?.navigate(action)
            }
            LirScreenId.Error -> {
                // There are two error actions. The basic one is used only when
                // navController?.currentDestination?.id equals R.id.lirBasicStartFragment.
                val action = if (navController?.currentDestination?.id == R.id.lirBasicStartFragment) {
                    ActionOnlyNavDirections(R.id.action_lirBasicStartFragment_to_lirErrorFragment2)
                } else {
                    ActionOnlyNavDirections(R.id.action_lirProtectStartFragment_to_lirErrorFragment)
                }
                navController?.navigate(action)
            }
            LirScreenId.Cancelled -> navigateToCancelled()
            LirScreenId.SevenDaysPeriod -> navigateToCountdown(source)
            // The caller's source is replaced with ReimburseMe.
            LirScreenId.ReimburseMe -> navigateToReimburseMe(source = LirScreenId.ReimburseMe)
            // Unless the request comes from BasicReimburseMe, the reimburse-me screen is reused
            // with ClaimProcessing as its source. From the basic flow, the post-claim screen opens
            // instead.
            LirScreenId.ClaimProcessing -> {
                if (source != LirScreenId.BasicReimburseMe) {
                    navigateToReimburseMe(source = LirScreenId.ClaimProcessing)
                } else {
                    val action = LirBasicStartFragmentDirections.toLirPostClaimFragment()
                    navController?.navigate(action)
                }
            }
            LirScreenId.ArchetypeScreen -> navigateToArchetype(
                null,
                source, nodeId
            )
            // Opens the basic reimburse-me screen with the 24-hour flag set to false.
            LirScreenId.BasicReimburseMe -> navigateToBasicStart(false)
            LirScreenId.CoverageDetails -> navigateToCoverageDetails(source, nodeId)
        }
    }

    /**
     * Only the protect start and archetype actions carry source, and the two basic actions drop
     * it. Any other destination falls back to the protect start action.
     */
    fun navigateToCountdown(source: LirScreenId) {
        val action = when (navController?.currentDestination?.id) {
            R.id.lirBasicStartFragment -> LirBasicStartFragmentDirections.toLirCountdown()
            R.id.lirProtectStartFragment -> LirProtectStartFragmentDirections.newCountdownAction(source)
            R.id.lirArchetypeFragment -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirCountdown(source)
            R.id.lirBasicReimburseMeFragment -> ActionOnlyNavDirections(R.id.action_lirBasicReimburseMeFragment_to_lirCountdown)
            else -> LirProtectStartFragmentDirections.newCountdownAction(source)
        }
        navController?.navigate(action)
    }

    /**
     * The flag is passed through as a navigation argument. It uses the legal screen's action there
     * and the basic start action from anywhere else.
     */
    fun navigateToBasicStart(shouldShow24HoursProtect: Boolean) {
        val action = when (navController?.currentDestination?.id) {
            R.id.basicProtectLegalFragment -> BasicProtectLegalFragmentDirections.toLirBasicReimburseMeFragment(shouldShow24HoursProtect)
            else -> LirBasicStartFragmentDirections.toLirBasicReimburseMeFragment(shouldShow24HoursProtect)
        }
        navController?.navigate(action)
    }

    /**
     * From coverage details it uses navBackLirReimbursement from LirProtectDirections instead of a
     * fragment action. Any other destination falls back to the protect start action.
     */
    fun navigateToReimburseMe(source: LirScreenId) {
        val action = when (navController?.currentDestination?.id) {
            R.id.lirProtectStartFragment -> LirProtectStartFragmentDirections.ActionLirProtectStartFragmentToLirReimburseMeFragment2(
                source
            )
            R.id.lirArchetypeFragment -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirReimburseMeFragment(
                source
            )
            R.id.lirCoverageDetailsFragment -> LirProtectDirections.navBackLirReimbursement(source)
            else -> {
                LirProtectStartFragmentDirections.ActionLirProtectStartFragmentToLirReimburseMeFragment2(source)
            }
        }
        navController?.navigate(action)
    }

    /**
     * info is passed on only by the two reimburse-me branches. The welcome branch passes null, and
     * the set-up-photo action takes no info.
     */
    fun navigateToRegistration(info: LirCoverageInfo?, source: LirScreenId, nodeId: String?) {
        // After this check, nodeId is smart-cast to String for every action below.
        if (nodeId == null) return
        val action = when (navController?.currentDestination?.id) {
            R.id.lirWelcomeFragment -> ActionLirWelcomeFragmentToLirRegistrationFragment(
                null,
                source,
                nodeId
            )
            R.id.lirReimburseMeFragment -> LirReimburseMeFragmentDirections.actionLirReimburseMeFragmentToLirRegistrationFragment(
                nodeId,
                info,
                source
            )
            R.id.lirReimburseMeFragment2 -> LirReimburseMeFragment2Directions.actionLirReimburseMeFragment2ToLirRegistrationFragment(nodeId, info, source)
            R.id.lirSetUpPhotoFragment -> LirSetUpPhotoFragmentDirections.newRegistrationAction(nodeId, source)
            else -> {
                LirSetUpPhotoFragmentDirections.newRegistrationAction(nodeId, source)
            }
        }
        navController?.navigate(action)
    }

    /**
     * Always uses the LirStartFragment action, whatever the current destination is.
     */
    fun navigateToBasic(protectStatus: Tile.ProtectStatus) {
        navController?.navigate(LirStartFragmentDirections.ActionLirStartFragmentToLirBasic(protectStatus))
    }

    /**
     * Always starts from LirStartFragment; nodeId is passed by name and may be null.
     */
    fun navigateToLegal(nodeId: String?) {
        navController?.navigate(LirStartFragmentDirections.ActionLirStartFragmentToLirLegalFragment(nodeId = nodeId))
    }

    /**
     * From the legal screen it uses that screen's action to protect. Any other destination uses
     * the start screen's action.
     */
    fun navigateToProtect(protectStatus: Tile.ProtectStatus, nodeId: String?) {
        val action = when (navController?.currentDestination?.id) {
            R.id.lirLegalFragment ->
                LirLegalFragmentDirections.ActionLirLegalFragmentToLirProtect(protectStatus, nodeId)
            else -> LirStartFragmentDirections.ActionLirStartFragmentToLirProtect(protectStatus, nodeId)
        }
        navController?.navigate(action)
    }

    fun navigateToCoverageDetails(source: LirScreenId, nodeId: String?) {
        // No action leads to the coverage details screen, so it is reached by its destination id
        // with the argument keys of LirCoverageDetailsFragmentArgs; node_id is required there.
        if (nodeId == null) return
        navController?.navigate(
            R.id.lirCoverageDetailsFragment,
            bundleOf("node_id" to nodeId, "source" to source)
        )
    }

    /**
     * Uses the basic start screen's action there and the protect start action from anywhere else.
     */
    fun navigateToCancelled() {
        val action = when (navController?.currentDestination?.id) {
            R.id.lirBasicStartFragment -> ActionOnlyNavDirections(R.id.action_LirBasicStartFragment_to_lirCancelledFragment)
            else -> ActionOnlyNavDirections(R.id.action_lirProtectStartFragment_to_lirCancelledFragment)
        }
        navController?.navigate(action)
    }

    /**
     * Any destination other than the three listed falls back to the what-happened action.
     */
    fun navigateToEmailConfirmation() {
        val action = when (navController?.currentDestination?.id) {
            R.id.lirBasicReimburseMeFragment -> {
                ActionOnlyNavDirections(R.id.action_lirBasicReimburseMeFragment_to_lirEmailConfirmationFragment)
            }
            R.id.lirWhatHappenedFragment -> {
                ActionOnlyNavDirections(R.id.action_lirWhatHappenedFragment_to_lirEmailConfirmationFragment)
            }
            R.id.lirCoverageDetailsFragment -> {
                ActionOnlyNavDirections(R.id.action_lirCoverageDetailsFragment2_to_lirEmailConfirmationFragment)
            }
            else -> ActionOnlyNavDirections(R.id.action_lirWhatHappenedFragment_to_lirEmailConfirmationFragment)
        }
        navController?.navigate(action)
    }

    /**
     * Returns early without a node id. The argument order differs between the generated actions:
     * some take (nodeId, source) and others (source, nodeId).
     */
    fun navigateToSetUpPhoto(source: LirScreenId, nodeId: String?) {
        if (nodeId == null) return
        val action = when (navController?.currentDestination?.id) {
            R.id.lirReimburseMeFragment -> LirReimburseMeFragmentDirections.actionLirReimburseMeFragmentToLirSetUpPhotoFragment(nodeId, source)
            R.id.lirReimburseMeFragment2 -> LirReimburseMeFragment2Directions.actionLirReimburseMeFragment2ToLirSetUpPhotoFragment(nodeId, source)
            R.id.lirArchetypeFragment -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirSetUpPhotoFragment(source, nodeId)
            R.id.lirCoverageDetailsFragment -> LirCoverageDetailsFragmentDirections.ActionLirCoverageDetailsFragmentToLirSetUpPhotoFragment2(nodeId, source)
            R.id.lirWelcomeFragment -> {
                ActionLirWelcomeFragmentToLirSetUpPhotoFragment(
                    source,
                    nodeId
                )
            }
            else -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirSetUpPhotoFragment(source, nodeId)
        }
        navController?.navigate(action)
    }

    /**
     * Only the reimburse-me and protect start branches pass info. The welcome branch, the fallback
     * and the what-happened branch, which uses the graph action navBackLirArchetypeFragment, leave
     * it out.
     */
    fun navigateToArchetype(info: LirCoverageInfo?, source: LirScreenId, nodeId: String?) {
        if (nodeId == null) return
        val action = when (navController?.currentDestination?.id) {
            R.id.lirWelcomeFragment -> ActionLirWelcomeFragmentToLirArchetypeFragment(
                source,
                nodeId
            )
            R.id.lirReimburseMeFragment -> LirReimburseMeFragmentDirections.actionLirReimburseMeFragmentToLirArchetypeFragment(
                nodeId, info, source
            )
            R.id.lirReimburseMeFragment2 -> LirReimburseMeFragment2Directions.actionLirReimburseMeFragment2ToLirArchetypeFragment(nodeId, source, info)
            R.id.lirProtectStartFragment -> LirProtectStartFragmentDirections.ActionLirProtectStartFragmentToLirArchetypeFragment(
                nodeId, info, source
            )
            R.id.lirWhatHappenedFragment -> LirProtectDirections.navBackLirArchetypeFragment(nodeId, source)
            else -> ActionLirWelcomeFragmentToLirArchetypeFragment(
                source,
                nodeId
            )
        }
        navController?.navigate(action)
    }

    /**
     * Unlike the other node helpers, this one does not return on a null nodeId. Every lookup below
     * takes the possibly null id or tile, and missing values become empty strings in the config.
     */
    fun navigateToReplacements(
        source: TroubleshootSource,
        instructionType: InstructionType,
        troubleshootMode: TroubleshootMode,
        nodeId: String?
    ) {
        // tile may be null, and the productCode and name lookups below then get null through the
        // safe calls.
        val tile = nodeCache.getTileById(nodeId)
        val batteryTypeStr = replacementsLauncher.getBatteryTypeName(context, nodeId)
        val product = productCatalog.getProduct(tile?.productCode)
        // Picks the URL from the product's listed icon assets; the chain gives null when any link
        // in it is missing.
        val productUrl = mediaAssetUrlHelper.getBestUrlToUse(
            product?.portfolio?.listedIcon?.assets
        )
        val config = ReplacementsFragmentConfig(
            tileUuid = nodeId.orEmpty(),
            tileName = tile?.name.orEmpty(),
            batteryType = batteryTypeStr,
            productFriendlyName = product?.productFriendlyName.orEmpty(),
            imageUrl = productUrl.orEmpty(),
            troubleshootSource = source,
            instructionsType = instructionType,
            mode = troubleshootMode,
        )
        // Each call creates new default DCS data.
        val dcs = ReplacementsDcsData()
        // Uses the protect start action there and the cancelled screen's action from anywhere
        // else.
        val action = when (navController?.currentDestination?.id) {
            R.id.lirProtectStartFragment ->
                LirProtectStartFragmentDirections.ActionLirProtectStartFragmentToRebattInstructionsFragment(
                    config,
                    dcs
                )
            else -> LirCancelledFragmentDirections.newRebattInstructionsAction(replacementsFragmentConfig = config, dcsData = dcs)
        }
        navController?.navigate(action)
    }

    /**
     * Only the what-happened branch passes whatHappenedInfo; the archetype action and the fallback
     * drop it. claimApplicationUuid is passed through in every branch.
     */
    fun navigateToClaim(
        info: LirCoverageInfo?,
        sourceLirScreenId: LirScreenId,
        whatHappenedInfo: LirWhatHappenedInfo?,
        nodeId: String?,
        claimApplicationUuid: String?
    ) {
        // Returns without navigating when there is no node id.
        if (nodeId == null) return
        val action = when (navController?.currentDestination?.id) {
            R.id.lirArchetypeFragment -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirClaim(
                nodeId,
                sourceLirScreenId,
                info, claimApplicationUuid
            )
            R.id.lirWhatHappenedFragment -> LirWhatHappenedFragmentDirections.ActionLirWhatHappenedFragmentToLirClaim(
                nodeId,
                sourceLirScreenId,
                info,
                whatHappenedInfo,
                claimApplicationUuid
            )
            else -> LirArchetypeFragmentDirections.ActionLirArchetypeFragmentToLirClaim(nodeId, sourceLirScreenId, info, claimApplicationUuid)
        }
        navController?.navigate(action)
    }
}
