/*
 * Casts each nullable callback value to LirRequestResult and forwards it to the presenter.
 */
package com.garnoto.tile.lir

internal class ActionSubmitResultUpdater(
  private val presenter: LirWhatHappenedPresenter
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    presenter.updateViewStateFromLirResult(p1 as LirRequestResult)
  }
}
