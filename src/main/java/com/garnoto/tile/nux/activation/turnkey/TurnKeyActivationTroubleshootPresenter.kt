/*
 * Loads tips for the troubleshooting view as an executor task. load binds the view and stores type
 * and flow, then reads only the first product group code. With no codes it returns without any
 * callback.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

/**
 * Reads the troubleshooting tips of the first product group off the main thread.
 */
class TurnKeyActivationTroubleshootPresenter(
    val productCatalog: ProductCatalog,
    val executor: Executor,
    val userManager: ActivationTroubleshootUserManager,
) : BaseMvpPresenter<TurnKeyActivationTroubleshootView>() {

    var flow: String? = null
    var type: String? = null

    fun load(view: TurnKeyActivationTroubleshootView, type: String?, productGroupCodes: Array<String>, flow: String?) {
        bindView(view)
        this.type = type
        this.flow = flow
        val code = productGroupCodes.firstOrNull() ?: return
        executor.execute {
            val tips = productCatalog.getTroubleshootTips(code)
            // The view is read when the task ends, so a view unbound in the meantime gets no call.
            this.view?.showTroubleshootTips(tips.sortedBy { it.order }, true)
        }
    }
}
