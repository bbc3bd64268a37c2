/*
 * Extension that maps each archetype group of the product to its archetypes, fetched separately
 * for each group. The product comes from getProductByCode, so an unknown code uses that method's
 * fallback product.
 */
@file:JvmName("ProductCatalogKt")

package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.ArchetypeGroup

fun ProductCatalog.archetypeMapFromProductCode(productCode: String): Map<ArchetypeGroup,
        List<Archetype>?> {
    val archetypesByGroup = mutableMapOf<ArchetypeGroup, List<Archetype>?>()
    val product = getProductByCode(productCode)
    getArchetypeGroupsForProduct(product).forEach { archetypeGroup ->
        archetypesByGroup[archetypeGroup] = getArchetypesForGroup(archetypeGroup)
    }
    return archetypesByGroup
}
