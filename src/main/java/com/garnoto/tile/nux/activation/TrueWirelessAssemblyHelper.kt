package com.garnoto.tile.nux.activation

import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.pelsaza.android.data.table.Assembly
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Tile
import com.pelsaza.productcatalog.ProductCatalog

/**
 * Answers questions about true wireless assemblies (products sold as a set, such as a pair of
 * earbuds): which assembly group a tile belongs to, and which member of the set is still missing.
 * An assembly group is a parent group of the tile, other than the account's root group, whose
 * product group is an assembly in the product catalog.
 */
class TrueWirelessAssemblyHelper(
    val productCatalog: ProductCatalog,
    private val nodeRepository: NodeRepository,
    private val trueWirelessPersistor: TrueWirelessPersistor
) {

    /**
     * The tile together with its assembly group; the group is null when the tile is in none. Null
     * when the tile is unknown.
     */
    fun findAssemblyForTile(tileId: String?): Pair<Tile, Group?>? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        return tile to findAssembly(tile)
    }

    /**
     * The assembly group the tile belongs to, or null.
     */
    fun findAssembly(tileId: String): Group? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        return findAssembly(tile)
    }

    /**
     * The tile's assembly group together with the catalog assembly it stands for; null when the
     * tile is unknown or in no assembly.
     */
    fun findAssemblyPair(tileId: String?): Pair<Group, Assembly?>? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        val group = findAssembly(tile) ?: return null
        return group to assemblyOf(group)
    }

    /**
     * The product group codes the given product code belongs to; null when the catalog does not
     * know the product.
     */
    fun getAssembledProductGroupCodes(productCode: String?): Collection<String>? =
        productCatalog.getProductGroupByProductCode(productCode)?.code?.let { listOf(it) }

    /**
     * Of the given product group codes, those that are assemblies.
     */
    fun getAssemblyProductCodes(productGroupCodes: Array<String>): List<String> =
        productCatalog.getAssemblies(productGroupCodes.toList()).map { it.productGroupCode }

    /**
     * The tile's own product code, when the tile belongs to an assembly.
     */
    fun getProductCode(tileId: String): String? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        return if (findAssembly(tile) != null) tile.productCode else null
    }

    /**
     * The product group code of the first member of the tile's assembly that is not activated
     * yet, or null when the set is complete or the tile is in no assembly.
     */
    fun getIdOfMissingMember(tileId: String): String? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        val group = findAssembly(tile) ?: return null
        val assembly = assemblyOf(group) ?: return null
        // Each present member counts once against its product group's quantity.
        val presentCounts = group.childIds
            .mapNotNull { nodeRepository.findTileById(it)?.productCode }
            .mapNotNull { productCatalog.getProductGroupByProductCode(it)?.code }
            .groupingBy { it.lowercase() }
            .eachCount()
        return assembly.minorLines.firstOrNull { minorLine ->
            (presentCounts[minorLine.productGroupCode.lowercase()] ?: 0) < minorLine.quantity
        }?.productGroupCode
    }

    /**
     * The other activated member of the tile's assembly, or null when the tile is alone in its
     * set (or in no set).
     */
    fun findLinkedValue(tileId: String?): Tile? {
        val tile = nodeRepository.findTileById(tileId) ?: return null
        val group = findAssembly(tile) ?: return null
        return group.childIds
            .filter { it != tile.id }
            .firstNotNullOfOrNull { nodeRepository.findTileById(it) }
    }

    /**
     * What is left to activate for the tile's set (the missing member's product group code), or
     * null when there is nothing to activate.
     */
    fun getEarbudToActivate(tileId: String?): String? =
        tileId?.let { getIdOfMissingMember(it) }

    private fun findAssembly(tile: Tile): Group? {
        val rootGroupId = trueWirelessPersistor.getRootGroupId()
        return tile.parentIds
            .asSequence()
            .filter { it != rootGroupId }
            .mapNotNull { nodeRepository.groupDb.getGroupById(it) }
            .firstOrNull { assemblyOf(it) != null }
    }

    private fun assemblyOf(group: Group): Assembly? {
        val productGroupCode =
            productCatalog.getProductGroupByProductCode(group.productCode)?.code ?: return null
        return productCatalog.getAssembly(productGroupCode)
    }
}
