/*
 * Maps each archetype group of the product found by getProduct, so GEN2 on fallback, to its
 * archetypes, keeping group order in a LinkedHashMap.
 */
@file:JvmName("ProductCatalogKt")

package com.pelsaza.productcatalog

import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.ArchetypeGroup

fun ProductCatalog.groupArchetypesByGroup(
    productCode: String?
): LinkedHashMap<ArchetypeGroup, List<Archetype>> {
    val map = LinkedHashMap<ArchetypeGroup, List<Archetype>>()
    getArchetypeGroupsForProduct(getProduct(productCode))
        .forEach { map[it] = getArchetypesForGroup(it) }
    return map
}
