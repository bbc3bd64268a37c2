package com.garnoto.tile.nux.activation.turnkey

import app.dispatch.DispatchRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import java.util.concurrent.Executor

/**
 * Loads the pre-activation (turn-on) instructions of the product groups being activated, off the
 * main thread (DispatchRunnable 8), and lists them with a footer that moves the flow on.
 */
class TurnKeyTurnOnActivationPresenter(
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
    val productCatalog: ProductCatalog,
    val executor: Executor,
) : BaseMvpPresenter<TurnKeyTurnOnActivationView>() {

    var flow: String? = null
    var productGroupCodes: Array<String> = emptyArray()

    fun load(view: TurnKeyTurnOnActivationView, productGroupCodes: Array<String>, flow: String, source: String) {
        bindView(view)
        this.flow = flow
        this.productGroupCodes = productGroupCodes
        executor.execute(DispatchRunnable(this, flow, productGroupCodes, view, source, 8))
    }

    companion object {
        /**
         * The instructions of every group, in catalog order, then the footer. The title is the
         * first group's name. [source] names the screen that opened the flow.
         */
        @JvmStatic
        fun handleTurnOnActivation(
            presenter: TurnKeyTurnOnActivationPresenter,
            productGroupCodes: Array<String>,
            flow: String,
            view: TurnKeyTurnOnActivationView,
            source: String
        ) {
            val catalog = presenter.productCatalog
            val items = ArrayList<InstructionItem>()
            productGroupCodes.forEach { code ->
                catalog.getPreActivationInstructions(code)
                    .sortedBy { it.order }
                    .forEach { items.add(ProductCatalogInstructionItem(it)) }
            }
            items.add(FooterInstructionItem(object : ItemClickListener {
                override fun onClick() {
                    view.onTurnOnDone()
                }
            }))
            productGroupCodes.firstOrNull()
                ?.let { catalog.getProductGroup(it)?.displayName }
                ?.let { view.setTitle(it) }
            view.showInstructions(items)
        }
    }
}
