/*
 * Routes the outcome of a network call to the activated-tile presenter's view: success shows the
 * activated tile, and the other two callbacks show error messages. Each callback does nothing
 * while no view is bound.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.R
import com.pelsaza.android.network.GenericCallListener

class ContinueToPostActivationListener(
    private val presenter: TurnKeyActivatedPresenter,
    private val tileId: String
) : GenericCallListener {

    override fun onSuccess() {
        presenter.view?.showActivatedTile(tileId)
    }

    override fun onComplete() {
        presenter.view?.showErrorMessage(R.string.submit_archetype_something_went_wrong)
    }

    override fun onError() {
        presenter.view?.showErrorMessage(R.string.internet_down)
    }
}
