/*
 * The screen contract the brand-selection presenter drives through BaseMvpPresenter, covering
 * loading, error and empty states, brand lists, search results, shop and detail navigation, and
 * the skip dialog.
 */
package com.garnoto.tile.nux.product

import com.garnoto.tile.presenters.BaseMvpView
import com.pelsaza.android.data.table.Brand

interface NuxBrandSelectView : BaseMvpView {

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage()

    fun showTileBrands()

    fun finish()

    fun showBrandDetails(
        brand: Brand,
        productCategories: ArrayList<*>
    )

    fun showShopNow()

    fun showNextScreen()

    fun showSkipDialog()

    fun showSearchResults()

    fun showPartnerBrands()

    fun showBrands(brands: List<Brand>)

    fun showContent()

    fun showEmptyState()

    fun hideEmptyState()
}
