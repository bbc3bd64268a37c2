/*
 * Runs presenter work keyed by actionId. Id 0 builds the list of volume labels and posts it to the
 * UI handler, id 1 shows edit success, and any other id hides progress.
 */
package app.peltedor.edit

import com.garnoto.tile.R
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.peltedor.v1.edit.EditNodePresenter
import com.pelsaza.android.data.table.Product

class EditNodePresenterRunnable(val presenter: EditNodePresenter, val actionId: Int):Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                // Products with the SHOW_MED_VOLUME capability get three labels (mute, normal,
                // loud). All others get two (mute, loud).
                val has3LevelVolume = presenter.productCatalog.hasCapability(presenter.node.productCode, Product.Capability.SHOW_MED_VOLUME)
                val volumeLabels = if (has3LevelVolume) arrayOf<Int>(R.string.mute, R.string.normal, R.string.loud) else arrayOf<Int>(R.string.mute, R.string.loud)
                presenter.uiHandler.post(ActionRunnable(4, presenter, volumeLabels))
            }
            1 -> presenter.view?.showEditSuccess()
            else -> presenter.view?.hideProgress()
        }
    }
}
