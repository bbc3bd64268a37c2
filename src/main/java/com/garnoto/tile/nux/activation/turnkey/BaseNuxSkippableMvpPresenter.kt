/*
 * Base presenter whose bindView stores the view and flow, then wires a skip action only when the
 * flow is "sign_up". Skipping calls the view's onSkipped, then builds an analytics event tagged
 * with the flow and action "skip", passes it through the caller's mapper, and sends it.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.DcsEvent

open class BaseNuxSkippableMvpPresenter<T : SkippableView> : BaseMvpPresenter<T>() {
    /**
     * Set only by bindView; calling isSignUpFlow before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var flow: String

    fun bindView(
        view: T,
        flow: String,
        skipEventName: String,
        skipEventBundleMapper: (DcsEvent) -> DcsEvent
    ) {
        this.view = view
        this.flow = flow
        if (isSignUpFlow()) {
            view.setOnSkipListener {
                view.onSkipped()
                Dcs.createEvent(skipEventName, "UserAction", "B")
                    .put("flow", flow)
                    .put("action", "skip")
                    .let(skipEventBundleMapper)
                    .send()
            }
        }
    }

    open fun isSignUpFlow() = flow == "sign_up"
}
