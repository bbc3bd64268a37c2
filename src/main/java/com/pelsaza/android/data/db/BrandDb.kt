/*
 * Contract for brands keyed by brand code, with lookup by a nullable product group code, set-based
 * synchronization, and clearing.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Brand

interface BrandDb {
    fun getAll(): List<Brand>

    fun getByCode(brandCode: String): Brand?

    fun getByProductGroupCode(productGroupCode: String?): Brand?

    fun synchronizeBrands(brands: Set<Brand>)

    fun clear()
}
