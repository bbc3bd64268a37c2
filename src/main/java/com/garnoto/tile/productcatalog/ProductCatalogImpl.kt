/*
 * Implements ProductCatalog by delegating each lookup to one of eight injected database objects
 * and combining their results. Methods build on each other: brand lookups feed the product group
 * and standalone group queries, getProductByCode feeds the song and capability queries, and
 * archetype group lookups feed getSuperArchetypes. The media asset methods split stored asset URLs
 * with MediaAssetLocation and compare the resulting file names.
 */
package com.garnoto.tile.productcatalog

import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.db.SongDb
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
import java.util.NoSuchElementException

class ProductCatalogImpl(
    private val archetypeDb: ArchetypeDb,
    private val archetypeGroupDb: ArchetypeGroupDb,
    private val assemblyDb: AssemblyDb,
    private val brandDb: BrandDb,
    private val productDb: ProductDb,
    private val productGroupDb: ProductGroupDb,
    private val songDb: SongDb,
    private val minorLineDb: MinorLineDb
) : ProductCatalog {

    override fun getArchetypeByCode(archetypeCode: String): Archetype? =
        archetypeDb.getByCode(archetypeCode)

    override fun getArchetypeGroupsForProduct(product: Product?) =
        archetypeGroupDb.getForIds(product?.archetypeGroups)

    override fun getArchetypeGroupsForProductGroup(group: ProductGroup) =
        archetypeGroupDb.getForIds(group.archetypeGroupIds)

    override fun getArchetypesForGroup(group: ArchetypeGroup?) =
        archetypeDb.getForCodes(group?.archetypeCodes)

    override fun getAssembly(productGroupCode: String) =
        assemblyDb.getAssembly(productGroupCode)

    override fun getAllBrands(): List<Brand> = brandDb.getAll()

    override fun getBrandByGroupCode(productGroupCode: String) =
        brandDb.getByProductGroupCode(productGroupCode)

    /**
     * Resolves the brand in two steps, product code to product group and then group code to brand,
     * and returns null when no group is found.
     */
    override fun getBrandByProductCode(productCode: String): Brand? {
        val productGroup = productGroupDb.getByProductCode(productCode)
        return productGroup?.let { getBrandByGroupCode(it.code) }
    }

    override fun getAssemblies(productGroupCodes: List<String>) = assemblyDb.getAssemblies(productGroupCodes)

    override fun getMinorLines(productGroupCodes: List<String>) = minorLineDb.getMinorLines(productGroupCodes)

    /**
     * A null or blank code returns null without querying brandDb.
     */
    override fun getBrandByCode(brandCode: String?) =
        brandCode?.takeIf { code -> code.isNotBlank() }
            ?.let { brandDb.getByCode(it) }

    /**
     * An unknown code falls back to the product with code GEN2, so the result is null only when
     * that product is also missing.
     */
    override fun getProductByCode(productCode: String) =
        productDb.getByCode(productCode)
            ?: productDb.getByCode("GEN2")

    /**
     * A null code becomes an empty list of codes, and only the first matching group is returned.
     */
    override fun getProductGroupByGroupCode(productGroupCode: String?) =
        listOfNotNull(productGroupCode)
            .let { codes -> productGroupDb.getByProductGroupCodes(codes).firstOrNull() }

    override fun getProductGroupByProductCode(productCode: String) =
        productGroupDb.getByProductCode(productCode)

    /**
     * Returns an empty list when the brand is unknown or has no product group codes.
     */
    override fun getProductGroupsByBrandCode(brandCode: String?): List<ProductGroup> {
        val brand = getBrandByCode(brandCode)
        return brand?.productGroups?.let { productGroupCodes ->
            productGroupDb.getByProductGroupCodes(productGroupCodes)
        } ?: listOf()
    }

    /**
     * Because getProductByCode falls back to GEN2, an unknown product code yields the songs of
     * that product.
     */
    override fun getSongsForProduct(productCode: String): List<Song> {
        val product = getProductByCode(productCode)
        return songDb.getForIds(product?.songIds)
    }

    /**
     * A capability entry on the product whose name matches, ignoring case, decides the answer. If
     * there is no product, no matching entry or the entry has a null value,
     * capability.isCapabilitySupported decides instead.
     */
    override fun hasCapability(productCode: String, capability: Product.Capability): Boolean {
        val product = getProductByCode(productCode)
        return product?.capabilities?.find { productCapability ->
            productCapability.name.equals(capability.name, true)
        }?.value ?: capability.isCapabilitySupported(product)
    }

    /**
     * Drops groups that appear as minor lines and, only when includeAssemblies is false, also
     * drops groups that have an assembly. Example: groups A, B and C, with a minor line for B and
     * an assembly for C, give A and C when assemblies are included and only A when they are not.
     */
    override fun getStandaloneProductGroups(
        brandCode: String,
        includeAssemblies: Boolean
    ): List<ProductGroup> {
        val productGroups = getProductGroupsByBrandCode(brandCode)
        val productGroupsCodes = productGroups.map { it.code }
        val minorLineProductGroupCodes = getMinorLines(productGroupsCodes)
            .map { it.productGroupCode }
        val assemblyProductGroupCodes =
            if (includeAssemblies) listOf() else getAssemblies(productGroupsCodes)
                .map { it.productGroupCode }
        val excludedProductGroupCodes = minorLineProductGroupCodes + assemblyProductGroupCodes
        return productGroups.filter { !excludedProductGroupCodes.contains(it.code) }
    }

    /**
     * Instructions are returned sorted by their order field, and a missing group or a missing list
     * gives an empty list.
     */
    override fun getPreActivationInstructionsForProductGroupCode(productGroupCode: String): List<ActivationInstruction> {
        val productGroup = getProductGroupByGroupCode(productGroupCode)
        return productGroup?.preActivationInstructions?.sortedBy { it.order } ?: listOf()
    }

    override fun getTroublerShooterInstructionsForProductGroupCode(productGroupCode: String): List<ActivationInstruction> {
        val productGroup = getProductGroupByGroupCode(productGroupCode)
        return productGroup?.troubleshootTips?.sortedBy { it.order } ?: listOf()
    }

    /**
     * The group's first product code stands in for the whole group. With no group or no product
     * codes, capability.defaultValue is returned.
     */
    override fun hasGroupCapability(
        productGroupCode: String,
        capability: Product.Capability
    ): Boolean {
        val productGroup = getProductGroupByGroupCode(productGroupCode)
        val productCode = productGroup?.productCodes?.firstOrNull()
        return productCode?.let { hasCapability(it, capability) } ?: capability.defaultValue
    }

    /**
     * Builds one flat list in archetype group order, with each group followed directly by its own
     * archetypes.
     */
    override fun getSuperArchetypes(product: Product?): List<SuperArchetype> {
        val superArchetypes = mutableListOf<SuperArchetype>()
        getArchetypeGroupsForProduct(product).forEach { archetypeGroup ->
            superArchetypes += archetypeGroup
            superArchetypes += getArchetypesForGroup(archetypeGroup)
        }

        return superArchetypes
    }

    /**
     * True only when the product lists exactly one archetype group id, the lookup returns exactly
     * one group, and that group has exactly one archetype code. A null product gives false.
     */
    override fun hasSingleArchetypeGroup(product: Product?): Boolean =
        product?.archetypeGroups?.size == 1 &&
            getArchetypeGroupsForProduct(product).singleOrNull()
                ?.let { it.archetypeCodes.size == 1 } ?: false

    /**
     * Throws NoSuchElementException when the archetype with code other is absent, which keeps the
     * return type non-null.
     */
    override fun getOtherArchetype() =
        archetypeDb.getByCode("other") ?: throw NoSuchElementException("'other' archetype is not found")

    override fun getAudioAssetBaseUrl(audioAsset: String): String? =
        findAssetBaseUrl(fileName = audioAsset, fw = false)

    override fun getFwAssetBaseUrl(fwAsset: String): String? =
        findAssetBaseUrl(fileName = fwAsset, fw = true)

    /**
     * Scans every song, builds a location from its firmware or audio asset depending on fw, and
     * returns the base URL of the first song whose file name matches. Example: an asset URL
     * dir/sub/tone.bin splits into file name tone.bin and base URL dir/sub/. Returns null when no
     * song matches.
     */
    private fun findAssetBaseUrl(fileName: String, fw: Boolean): String? {
        val songFile = songDb.getAll().map {
            MediaAssetLocation((if (fw) it.fwAsset else it.audioAsset)!!)
        }.firstOrNull { it.fileName == fileName }
        return songFile?.baseUrl
    }

    /**
     * A null song or a missing audio asset gives null. Otherwise the result is the part of the URL
     * after its last slash.
     */
    override fun getAudioAssetFileName(song: Song?): String? {
        return song?.audioAsset?.let {
            MediaAssetLocation(it).fileName
        }
    }

    override fun getFwAssetFileName(song: Song): String? {
        return song.fwAsset?.let {
            MediaAssetLocation(it).fileName
        }
    }

    /**
     * An unknown id gives an empty string rather than null.
     */
    override fun getSongName(songId: Int): String? {
        return songDb.getById(songId)?.name ?: ""
    }

    /**
     * Returns -1 when no song's firmware asset file name equals assetName. This includes a null
     * assetName, since file names are never null.
     */
    override fun getSongIdByFwAssetFileName(assetName: String?): Int {
        return songDb.getAll().firstOrNull {
            MediaAssetLocation(it.fwAsset!!).fileName == assetName
        }?.id ?: -1
    }
}
