/*
 * Runs one of two presenter steps by mode: 0 loads the brands from the catalog and posts them to
 * the UI handler, and any other mode hides the loading state and shows an error.
 */
package nux.brandselect.tasks

import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.nux.product.NuxBrandSelectPresenter

class BrandSelectPresenterRunnable(val presenter: NuxBrandSelectPresenter,
                                   val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> presenter.run {
                val brands = productCatalog.getBrands()
                presenter.uiHandler.post(ActionRunnable(2, brands, presenter))
            }
            else -> presenter.run {
                view?.hideLoading()
                view?.showErrorMessage()
            }
        }
    }
}
