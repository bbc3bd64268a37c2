package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import app.dialog.SwitchRunnable
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.productcatalog.ProductCatalog
import java.util.concurrent.Executor

/**
 * Reads the product group's description and pre-activation instructions off the main thread and
 * hands them to the view.
 */
class ActivationEducationPresenter(
    val context: Context,
    val productCatalog: ProductCatalog,
    val executor: Executor,
) : BaseMvpPresenter<ActivationEducationView>() {

    fun load(view: ActivationEducationView, productGroupCode: String, flow: String) {
        bindView(view)
        executor.execute(SwitchRunnable(this, productGroupCode, flow, view, 4))
    }

    companion object {
        /** Runs off the main thread (SwitchRunnable 4): the group's description and instructions. */
        @JvmStatic
        fun handleEducation(
            presenter: ActivationEducationPresenter,
            productGroupCode: String,
            flow: String,
            view: ActivationEducationView
        ) {
            val group = presenter.productCatalog.getProductGroup(productGroupCode) ?: return
            group.description?.let { view.showDescription(it) }
            val items = group.preActivationInstructions
                .sortedBy { it.order }
                .map { ProductCatalogInstructionItem(it) }
            view.showInstructions(items)
        }
    }
}
