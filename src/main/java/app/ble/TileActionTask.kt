/*
 * Runs one of several UI or manager actions chosen by command, with its inputs packed into three
 * loosely typed slots plus a boolean flag. run() casts behaviour, first and setting to the types
 * its branch expects, so a task built with the wrong types fails with ClassCastException when it
 * runs. Command 2 feeds command 3: it stores the product group on the overlay and, when there is
 * no product image requester, posts a command-3 task to the UI handler that later reads that group
 * back.
 */
package app.ble

import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.View
import app.room.tracking.SwitchRunnable
import com.garnoto.tile.R
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.common.VideoControllerMediaDelegate
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationSingleInstructionViewBinding
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.feedback.DiagnosticNotificationListener
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment
import com.garnoto.tile.nux.activation.turnkey.`TurnKeyTurnOnActivationFragment$setTurnOnActivationVideoInstruction$1$1`
import com.garnoto.tile.nux.postactivation.NuxPostActivationManager
import com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationFragment
import com.garnoto.tile.peltedor.DetailsActionRunnable
import com.garnoto.tile.peltedor.DetailsFypTileListPresenter
import com.garnoto.tile.peltedor.TileViewState
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.toa.ToaSupportedFeature
import timber.log.Timber

class TileActionTask : Runnable {
    @JvmField val command: Int
    /**
     * The meaning of behaviour, first and setting depends on command; for example, command 4
     * expects an activity, a tile UUID and a product group code.
     */
    @JvmField val behaviour: Any?
    @JvmField val first: Comparable<*>?
    @JvmField val enabled: Boolean
    @JvmField val setting: Any?

    constructor(command: Int, enabled: Boolean, first: String?, behaviour: Any?, setting: String?) {
        this.command = command
        this.behaviour = behaviour
        this.first = first
        this.enabled = enabled
        this.setting = setting
    }

    /**
     * Builds the command-3 task that case 2 posts: the requester goes in behaviour, the overlay in
     * setting and the display name in first, which case 3 reads as brandName.
     */
    constructor(requestCreator: ImageRequester, overlay: ActivationOverlay, enabled: Boolean, activationDisplayName: String) {
        command = 3
        behaviour = requestCreator
        setting = overlay
        this.enabled = enabled
        first = activationDisplayName
    }

    constructor(behaviour: Any?, first: Comparable<*>?, setting: Any?, enabled: Boolean, command: Int) {
        this.command = command
        this.behaviour = behaviour
        this.first = first
        this.setting = setting
        this.enabled = enabled
    }

    constructor(enabled: Boolean, behaviour: Any?, first: String?, setting: Any?, command: Int) {
        this.command = command
        this.enabled = enabled
        this.behaviour = behaviour
        this.first = first
        this.setting = setting
    }

    override fun run() {
        when (command) {
            0 -> {
                val bleControlManager = behaviour as BleControlManager
                val tileId = first as String
                val feature = setting as ToaSupportedFeature
                bleControlManager.toaAlertDelegate.get().onFeatureStatus(tileId, feature, enabled)
            }
            1 -> {
                val feedbackManager = behaviour as FeedbackManager
                val description = first as String
                val tag = setting as String
                feedbackManager.sendDiagnosticImpl(
                    description,
                    enabled,
                    DiagnosticNotificationListener(feedbackManager, tag)
                )
            }
            2 -> {
                val overlay = behaviour as ActivationOverlay
                val productCode = first as String
                val activationDisplayName = setting as String
                // The !! throws NullPointerException for a product code with no group. The group
                // must be stored before either post below because case 3 reads
                // overlay.productGroup.
                val group = overlay.productCatalog.getProductGroupByProductCode(productCode)!!
                overlay.productGroup = group
                // Branches on whether a product-specific image requester exists. If it does not,
                // the tile image requester is used and a command-3 task binds it instead of
                // SwitchRunnable.
                if (overlay.defaultAssetDelegate.getProductImageRequester(productCode) != null) {
                    val brand = overlay.productCatalog.getBrandForProduct(productCode)
                    val requester = overlay.defaultAssetDelegate.getProductImageRequester(productCode)
                    // With no brand the url is null; with a brand whose best url is null, the !!
                    // throws.
                    val url = brand?.let {
                        overlay.imageBacked.requestUrl(
                            overlay.mediaAssetUrlHelper.getBestUrlToUse(it.icon?.assets)!!
                        )
                    }
                    overlay.uiHandler.post(SwitchRunnable(overlay, requester, url, 23))
                } else {
                    val requester = overlay.defaultAssetDelegate.getTileImageRequester(productCode)
                    // Posting moves the image load and the title update onto the UI thread.
                    overlay.uiHandler.post(TileActionTask(requester, overlay, enabled, activationDisplayName))
                }
            }
            3 -> {
                val requester = this.behaviour as ImageRequester
                val overlay = setting as ActivationOverlay
                val brandName = first as String
                val binding = overlay.binding
                requester.into(binding.imgTile, null)
                val productGroup = overlay.productGroup
                // Groups whose tileManufactured is false get a partner string formatted with
                // brandName, and enabled picks the replacing wording over the activating one. For
                // example, enabled=false with a manufactured group gives R.string.activating_tile.
                val title = if (!productGroup!!.tileManufactured) {
                    overlay.context.getString(if (enabled) R.string.replacing_partner else R.string.activating_partner, brandName)
                } else {
                    overlay.context.getString(if (enabled) R.string.replacing_tile else R.string.activating_tile)
                }
                binding.txtTitle.text = title
            }
            4 -> {
                val activity = this.behaviour as TurnKeyNuxActivity
                val tileUuid = first as String
                val productGroupCode = setting as String
                val fragmentManager = activity.supportFragmentManager
                // Committing a transaction after the state is saved throws IllegalStateException,
                // so the navigation is dropped instead.
                if (fragmentManager.isStateSaved()) {
                    return
                }
                val transaction = fragmentManager.beginTransaction()
                // Animations must be set before replace() for them to apply to this change.
                transaction.setCustomAnimations(
                    R.anim.enter_from_right_fast,
                    R.anim.exit_to_left_fast,
                    R.anim.enter_from_left_fast,
                    R.anim.exit_to_right_fast
                )

                val flow = activity.flow
                val fragment = NuxPostActivationReverseRingEducationFragment()
                val arguments = Bundle(2)
                arguments.putString("tile_uuid", tileUuid)
                arguments.putString("flow", flow)
                arguments.putBoolean("should_skip_reverse_ring_screen", enabled)
                arguments.putString("product_group_code", productGroupCode)
                fragment.arguments = arguments
                val tag = NuxPostActivationReverseRingEducationFragment.TAG
                transaction.replace(R.id.frame, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
            }
            5 -> {
                val fragment = this.behaviour as TurnKeyTurnOnActivationFragment
                val videoUri = first as Uri
                val instruction = setting as ActivationInstruction

                // Inflating a ViewStub replaces it with its layout, so this case can inflate it
                // only once per fragment view.
                val binding = TurnKeyTurnOnActivationSingleInstructionViewBinding.bind(
                    fragment.bindingHolder().viewStub.inflate()
                )
                binding.devicePhoto.visibility = View.GONE
                val videoView = binding.deviceVideo
                videoView.visibility = View.VISIBLE

                // Both controller reads come from the same lazy provider. The texture view and
                // adjust listener are set first so the playback setup below sees them.
                val controller = fragment.videoControllerLazy().get() as CommonVideoController
                val listener = `TurnKeyTurnOnActivationFragment$setTurnOnActivationVideoInstruction$1$1`(fragment, binding)
                controller.textureView = videoView
                controller.adjustListener = listener

                val playbackController = fragment.videoControllerLazy().get() as CommonVideoController
                val delegate: VideoControllerMediaDelegate = fragment.turnKeyVideoControllerDelegate.get()
                Timber.i("Using video $videoUri")
                playbackController.videoUri = videoUri
                playbackController.videoControllerMediaDelegate = delegate
                playbackController.textureView?.visibility = View.VISIBLE
                playbackController.textureView?.alpha = 1.0f
                // An empty or null path throws IllegalArgumentException out of run(); by then the
                // uri and delegate are already stored on the controller.
                if (videoUri.path.isNullOrEmpty()) {
                    throw IllegalArgumentException("Uri has a null path")
                }
                val textureView = playbackController.textureView
                if (textureView != null && textureView.isAvailable) {
                    // the surface is ready, so playback can be prepared right away
                    val surface = Surface(textureView.surfaceTexture)
                    playbackController.prepare(playbackController.context, surface)
                } else {
                    // Until the surface is ready, the controller is registered as the
                    // SurfaceTextureListener so it is called back when the surface becomes
                    // available.
                    playbackController.textureView?.surfaceTextureListener = playbackController
                }

                fragment.showInstruction(binding, instruction, enabled)
            }
            6 -> {
                val manager = this.behaviour as NuxPostActivationManager
                val productGroupCode = first as String
                @Suppress("UNCHECKED_CAST")
                val trueWirelessProductGroupCodes = setting as Array<String>
                // enabled chooses between activation education for this group and the turn-on
                // activation screen for the given code array; a null navHost makes this a no-op.
                if (enabled) {
                    manager.navHost?.showActivationEducation(productGroupCode)
                } else {
                    manager.navHost?.showTurnOnActivation(trueWirelessProductGroupCodes)
                }
            }
            else -> {
                // Any command other than 0 to 6 lands here.
                val presenter = behaviour as DetailsFypTileListPresenter
                val nodeId = first as String
                val viewState = setting as TileViewState

                val reverseRingHelper = presenter.reverseRingHelper
                // Turning reverse ring off for the only reverse-ring tile posts
                // DetailsActionRunnable(5) to the UI thread and leaves the view state unchanged.
                // Every other case, including any enabled=true, stores the flag.
                if (!enabled && reverseRingHelper.isNoOtherReverseRingTile(nodeId)) {
                    presenter.uiHandler.post(
                        DetailsActionRunnable(
                            5,
                            presenter,
                            nodeId
                        )
                    )
                } else {
                    viewState.reverseRingable = enabled
                    // The node cache is updated only when the view state has an id.
                    viewState.tileViewStateId?.let {
                        reverseRingHelper.nodeCache.setReverseRingable(
                            it,
                            enabled
                        )
                    }
                }
            }
        }
    }
}
