/*
 * Declares the query surface over catalog data: brands, product groups, products, archetypes and
 * archetype groups, assemblies, minor lines, songs, activation instructions and media asset names.
 * Callers work through this interface instead of the database-backed implementation, and extension
 * functions such as archetypeMapFromProductCode build on top of it. Several parameters are
 * nullable, so callers can pass an absent product, group or code straight in without checking it
 * first.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.android.data.table.Archetype
import com.pelsaza.android.data.table.ArchetypeGroup
import com.pelsaza.android.data.table.Assembly
import com.pelsaza.android.data.table.Brand
import com.pelsaza.android.data.table.MinorLine
import com.pelsaza.android.data.table.Product
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.android.data.table.Song
import com.pelsaza.android.data.table.SuperArchetype

interface ProductCatalog {
    fun getArchetypeByCode(archetypeCode: String): Archetype?
    fun getArchetypeGroupsForProduct(product: Product?): List<ArchetypeGroup>
    /**
     * Unlike the product variant, this takes a non-null group, so the caller must resolve the
     * group before calling.
     */
    fun getArchetypeGroupsForProductGroup(group: ProductGroup): List<ArchetypeGroup>
    fun getArchetypesForGroup(group: ArchetypeGroup?): List<Archetype>
    fun getAssembly(productGroupCode: String): Assembly?
    fun getAllBrands(): List<Brand>
    fun getBrandByCode(brandCode: String?): Brand?
    fun getBrandByGroupCode(productGroupCode: String): Brand?
    fun getBrandByProductCode(productCode: String): Brand?
    fun getAssemblies(productGroupCodes: List<String>): List<Assembly>
    fun getMinorLines(productGroupCodes: List<String>): List<MinorLine>
    fun getProductByCode(productCode: String): Product?
    fun getProductGroupByGroupCode(productGroupCode: String?): ProductGroup?
    fun getProductGroupByProductCode(productCode: String): ProductGroup?
    fun getProductGroupsByBrandCode(brandCode: String?): List<ProductGroup>
    fun getSongsForProduct(productCode: String): List<Song>
    /**
     * The group variant answers for a product group code and the product variant for a single
     * product code.
     */
    fun hasGroupCapability(productGroupCode: String, capability: Product.Capability): Boolean
    fun hasCapability(productCode: String, capability: Product.Capability): Boolean
    fun getStandaloneProductGroups(brandCode: String, includeAssemblies: Boolean): List<ProductGroup>
    fun getPreActivationInstructionsForProductGroupCode(productGroupCode: String): List<ActivationInstruction>
    fun getTroublerShooterInstructionsForProductGroupCode(productGroupCode: String): List<ActivationInstruction>
    /**
     * Super archetypes hold archetype groups and archetypes together in one list.
     */
    fun getSuperArchetypes(product: Product?): List<SuperArchetype>
    fun hasSingleArchetypeGroup(product: Product?): Boolean
    /**
     * The return type is non-null, so an implementation must either produce this archetype or
     * throw.
     */
    fun getOtherArchetype(): Archetype
    fun getAudioAssetBaseUrl(audioAsset: String): String?
    fun getFwAssetBaseUrl(fwAsset: String): String?
    fun getAudioAssetFileName(song: Song?): String?
    fun getFwAssetFileName(song: Song): String?
    fun getSongName(songId: Int): String?
    fun getSongIdByFwAssetFileName(assetName: String?): Int
}
