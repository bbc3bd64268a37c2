/*
 * Casts each callback value to LirRequestResult and hands it to the presenter.
 */
package com.garnoto.tile.lir

internal class ActionSubmitResultHandler(
  private val presenter: LirWhatHappenedPresenter
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    presenter.updateViewStateFromLirResult(p1 as LirRequestResult)
  }
}
