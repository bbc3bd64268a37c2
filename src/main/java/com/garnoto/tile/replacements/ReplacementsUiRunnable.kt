/*
 * Runs one of two UI tasks chosen by kind. Kind 0 advances the presenter's view state according to
 * its configured troubleshoot mode and pushes the result to the view. Any other kind shows a long
 * internet-down toast on the given Context.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.widget.Toast
import com.garnoto.tile.R

class ReplacementsUiRunnable(
    private val target: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as RebattInstructionsPresenterImpl) {
                // This check must come before viewState is reassigned below.
                val nothingToShow = viewState == RebattInstructionsViewState.Init
                when (config.mode) {
                    TroubleshootMode.LEGACY -> {
                        viewState =
                            viewState.transition(true, LegacyStateUpdate(this))
                    }

                    TroubleshootMode.RECOVERY -> {
                        viewState =
                            viewState.transition(false, RecoveryStateUpdate(this))
                    }
                }
                // From Init the new state goes to showState, otherwise to showLegacyState in
                // either mode; with a null view nothing is shown.
                if (nothingToShow) {
                    view?.showState(viewState)
                } else {
                    view?.showLegacyState(viewState)
                }
            }

            else -> {
                val context = target as Context
                Toast.makeText(context, context.getString(R.string.internet_down), Toast.LENGTH_LONG).show()
            }
        }
    }
}
