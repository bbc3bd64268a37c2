package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.productcatalog.ProductCatalog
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

    fun load(view: ActivationEducationView, productGroupCode: String) {
        bindView(view)
        executor.execute {
            val group = productCatalog.getProductGroupByGroupCode(productGroupCode) ?: return@execute
            group.description?.let { this.view?.showDescription(it) }
            val items = group.preActivationInstructions
                .sortedBy { it.order }
                .map { ProductCatalogInstructionItem(it) }
            this.view?.showInstructions(items)
        }
    }
}
