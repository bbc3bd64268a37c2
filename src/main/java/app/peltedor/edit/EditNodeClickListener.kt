/*
 * Handles every click on the edit screen, and on the dialogs that screen builds, in one listener
 * keyed by an integer id. Cases 3 and 5 build a BinaryActionsDialog whose buttons are new
 * instances of this class with other ids: 19 and 20 for the replace dialog, 17 and 18 for the hide
 * dialog. The dialog is stored on the fragment so that those later ids can dismiss it. When
 * coverage is on, the photo, category and hide actions first send an event and show a pop-up
 * instead of acting at once. The remaining cases call the presenter, its executor or other
 * activities.
 */
package app.peltedor.edit

import android.view.View
import app.analytics.ComposeUtils
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.BinaryActionsDialog
import com.garnoto.tile.lir.SetUpType
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.garnoto.tile.peltedor.v1.edit.EditNodeFragment
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.android.views.dismissSafely

// actionId selects which button or dialog action of the edit screen this listener handles
class EditNodeClickListener(
    val fragment: EditNodeFragment,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The photo pop-up needs both coverage on and a NonPartner set-up type. Any other
                // set-up type, or coverage off, falls through to onChangePhotoClicked.
                if (fragment.presenter.isCoverageOn()) {
                    val presenter = fragment.presenter
                    if (presenter.lirManager.getSetUpType(presenter.node.id) == SetUpType.NonPartner) {
                        val presenter1 = fragment.presenter
                        val event = Dcs.createEvent("LIC_DID_SHOW_PHOTO_CHANGE_POP_UP", "UserAction", "B")
                        ComposeUtils.putAndSend(event.bundle, "tile_id", presenter1.node.id, event)
                        presenter1.view?.showChangePhotoDialog()
                        // Returning here keeps onChangePhotoClicked from also running once the
                        // pop-up is shown.
                        return
                    }
                }
                fragment.presenter.onChangePhotoClicked()
            }
            1 -> {
                // Unlike the photo case, coverage alone is enough to show the category pop-up,
                // whatever the set-up type.
                if (fragment.presenter.isCoverageOn()) {
                    val presenter = fragment.presenter
                    val event = Dcs.createEvent("LIC_DID_SHOW_CATEGORY_CHANGE_POP_UP", "UserAction", "B")
                    ComposeUtils.putAndSend(event.bundle, "tile_id", presenter.node.id, event)
                    presenter.view?.showChangeCategoryDialog()
                } else {
                    fragment.presenter.onChangeCategoryClicked()
                }
            }
            2 -> {
                val presenter = fragment.presenter
                val node = presenter.node
                // Only a Group with a non-null ownerId opens the group editor. A Tile, or a
                // missing owner, makes this click do nothing.
                if (node is Group) {
                    val ownerId = presenter.ownerId
                    if (ownerId != null) {
                        presenter.view?.showEditGroup(ownerId, node.id)
                    }
                }
            }
            3 -> {
                // Cancel is wired to id 19, which only dismisses this dialog. Continue is wired to
                // id 20, which lands in the default branch and starts the replacement.
                val dialog = BinaryActionsDialog.create(
                    fragment.requireContext(),
                    R.string.replace_tile_txt,
                    R.string.check_replace_tile,
                    R.string.cancel,
                    EditNodeClickListener(fragment, 19),
                    R.string.continue_label,
                    EditNodeClickListener(fragment, 20),
                    null
                )
                // The dialog is kept on the fragment because ids 19 and 20 reach it through
                // replaceDialog to dismiss it.
                fragment.replaceDialog = dialog
                dialog.show()
                fragment.presenter.sendEditTileEvent("replace_tile")
            }
            4 -> {
                val presenter = fragment.presenter
                val context = fragment.context
                val node = presenter.node
                // The transfer screen starts only for a Tile node, but the transfer_tile event is
                // sent for any node.
                if (node is Tile) {
                    NativeTransferTileActivityImpl.start(
                        context,
                        node,
                        presenter.isCoverageOn()
                    )
                }
                fragment.presenter.sendEditTileEvent("transfer_tile")
            }
            5 -> {
                if (fragment.presenter.isCoverageOn()) {
                    val presenter = fragment.presenter
                    val event = Dcs.createEvent("LIC_DID_SHOW_HIDE_TILE_IR_REMOVAL_POP_UP", "UserAction", "B")
                    ComposeUtils.putAndSend(event.bundle, "tile_id", presenter.node.id, event)
                    presenter.view?.showLirRemovalDialog()
                } else {
                    // Only an isTagType of false picks dialog_hide_body. True, or a null node,
                    // picks dialog_hide_body_label.
                    val content = if (fragment.node?.isTagType == false) {
                        R.string.dialog_hide_body
                    } else {
                        R.string.dialog_hide_body_label
                    }
                    val dialog = BinaryActionsDialog.create(
                        fragment.requireContext(),
                        R.string.dialog_hide_title,
                        content,
                        R.string.cancel,
                        EditNodeClickListener(fragment, 17),
                        R.string.ok,
                        EditNodeClickListener(fragment, 18),
                        null
                    )
                    // The dialog is stored so that id 17 can close it with dismissSafely.
                    fragment.hideDialog = dialog
                    dialog.show()
                }
            }
            6 -> {
                fragment.presenter.onRemoveClicked()
            }
            7 -> {
                val presenter = fragment.presenter
                // Volume selection is handed to EditNodePresenterRunnable action 0 on the
                // presenter's work executor. That runnable works out the volume labels and posts
                // them to uiHandler.
                presenter.workExecutor.execute(EditNodePresenterRunnable(presenter, 0))
            }
            8 -> {
                val presenter = fragment.presenter
                // A DEAD_TILE protect status gets its own hide dialog. Every other status shows
                // the normal hide dialog for this node id, and both paths send the hide_tile
                // event.
                if (presenter.basicProtectStatus == Tile.ProtectStatus.DEAD_TILE) {
                    presenter.view?.showDeadTileHideDialog()
                } else {
                    presenter.view?.showHideTileDialog(presenter.node.id)
                }
                fragment.presenter.sendEditTileEvent("hide_tile")
            }
            9 -> {
                val presenter = fragment.presenter
                val activity = fragment.requireActivity()
                // The premium protect flag changes only the screen name passed to the purchase
                // flow. The source is more_options_screen either way.
                val screen = if (presenter.premiumProtectFeature.isEnabled()) {
                    "upgrade_to_premium_protect"
                } else {
                    "upgrade_to_tile_premium"
                }
                PurchaseLauncher.launch(presenter.purchaseLauncher, activity, "more_options_screen", screen, null, 24)
            }
            10 -> {
                // This case does the same thing as id 6.
                fragment.presenter.onRemoveClicked()
            }
            // Ids 11, 13 and 15 each dismiss one pop-up and send a keep action with the tile id.
            // Ids 12, 14 and 16 call the presenter's photo, hide or category action instead.
            11 -> {
                val presenter = fragment.presenter
                presenter.view?.dismissChangePhotoDialog()
                val event = Dcs.createEvent("LIC_DID_TAKE_ACTION_PHOTO_CHANGE_POP_UP", "UserAction", "B")
                val params = event.bundle
                // Here the bundle is filled by hand: the action value first, then tile_id, and the
                // event is sent after both are set.
                params.put("action", "keep_photo")
                params.put("tile_id", presenter.node.id)
                event.send()
            }
            12 -> {
                fragment.presenter.onChangePhotoClicked()
            }
            13 -> {
                val presenter = fragment.presenter
                presenter.view?.dismissLirRemovalDialog()
                val event = Dcs.createEvent("LIC_DID_TAKE_ACTION_HIDE_TILE_IR_REMOVAL_POP_UP", "UserAction", "B")
                val params = event.bundle
                params.put("action", "keep_tile")
                params.put("tile_id", presenter.node.id)
                event.send()
            }
            14 -> {
                fragment.presenter.onHideClicked()
            }
            15 -> {
                val presenter = fragment.presenter
                presenter.view?.dismissChangeCategoryDialog()
                val event = Dcs.createEvent("LIC_DID_TAKE_ACTION_CATEGORY_CHANGE_POP_UP", "UserAction", "B")
                val params = event.bundle
                params.put("action", "keep_category")
                params.put("tile_id", presenter.node.id)
                event.send()
            }
            16 -> {
                fragment.presenter.onChangeCategoryClicked()
            }
            17 -> {
                // This is Cancel on the hide dialog built in case 5.
                dismissSafely(fragment.hideDialog)
            }
            18 -> {
                // This is OK on the hide dialog from case 5, and it hides the node just as id 14
                // does.
                fragment.presenter.onHideClicked()
            }
            19 -> {
                // This is Cancel on the replace dialog from case 3.
                fragment.replaceDialog?.dismiss()
            }
            else -> {
                // Id 20, and any unlisted id, lands here. The node starts ringing first. The
                // brand-select screen opens only while the fragment is added, because
                // requireActivity throws when it is detached. The dialog is dismissed in either
                // case.
                fragment.tilesDelegate.startTileRing(fragment.node.id)
                if (fragment.isAdded) {
                    NuxBrandSelectActivity.startReplacingTile(fragment.requireActivity(), fragment.node.id)
                }
                fragment.replaceDialog?.dismiss()
            }
        }
    }
}
