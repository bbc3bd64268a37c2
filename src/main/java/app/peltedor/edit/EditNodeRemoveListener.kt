/*
 * Handles a successful removal from the reset dialog: it refreshes the fragment UI, then sends an
 * edit event. Id 0 sends remove_phone, and any other id sends the second event name.
 */
package app.peltedor.edit

import com.garnoto.tile.dialogs.ResetTileDialogController
import com.garnoto.tile.peltedor.v1.edit.EditNodeFragment

class EditNodeRemoveListener(val fragment: EditNodeFragment, val actionId: Int) :
    ResetTileDialogController.RemoveSuccessfulListener {

    override fun onRemoveSuccessful() {
        when(actionId){
            0 ->{
                fragment.updateUi()
                fragment.presenter.sendEditTileEvent("remove_phone")
            }
            else -> {
                fragment.updateUi()
                fragment.presenter.sendEditTileEvent("dissasociate")
            }
        }
    }
}
