/*
 * Declares a single call that creates or fetches portfolio resources by code.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.PortfolioResources

interface PortfolioResourcesDb {

    fun createOrGet(code: String, portfolioResources: PortfolioResources?): PortfolioResources?
}
