/*
 * Answers catalog queries by reading the injected database accessors and chaining their results:
 * products lead to product groups, brands, archetype groups, archetypes and songs. Lookups by
 * product code go through getProduct, which falls back to the GEN2 product, so an unknown code
 * still yields GEN2's data when GEN2 exists. Song asset lookups scan every song and split asset
 * URLs with MediaAssetLocation. getFilteredProductGroups chains brand, minor line and assembly
 * lookups to prune a brand's groups.
 */
package com.pelsaza.productcatalog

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

    /**
     * A missing group gives an empty list; sortedBy orders by ascending order and keeps ties in
     * their stored order.
     */
    override fun getPreActivationInstructions(productGroupCode: String): List<ActivationInstruction> {
        val group = getProductGroup(productGroupCode)
        return group?.preActivationInstructions
            ?.sortedBy { it.order }
            .orEmpty()
    }

    /**
     * Same lookup and ordering as getPreActivationInstructions, applied to troubleshootTips.
     */
    override fun getTroubleshootTips(productGroupCode: String): List<ActivationInstruction> {
        val group = getProductGroup(productGroupCode)
        return group?.troubleshootTips
            ?.sortedBy { it.order }
            .orEmpty()
    }

    override fun getProductGroup(productGroupCode: String?): ProductGroup? {
        // listOfNotNull turns a null code into an empty list, so the database is queried with no
        // codes instead of a null; only the first match is kept.
        return productGroupDb.getByProductGroupCodes(listOfNotNull(productGroupCode)).firstOrNull()
    }

    /**
     * Null, blank or unknown brand codes, or a brand without productGroups, give an empty list.
     */
    override fun getProductGroupsForBrand(brandCode: String?): List<ProductGroup> {
        val brand = getBrand(brandCode)
        return brand?.productGroups
            ?.let { productGroupDb.getByProductGroupCodes(it) }
            .orEmpty()
    }

    override fun getAssemblies(productGroupCodes: List<String>): List<Assembly> {
        return assemblyDb.getAssemblies(productGroupCodes)
    }

    override fun getAssembly(productGroupCode: String): Assembly? {
        return assemblyDb.getAssembly(productGroupCode)
    }

    override fun getBrandForProduct(productCode: String?): Brand? {
        // A product code with no group returns null before the brand table is queried.
        val group = getProductGroupByProductCode(productCode) ?: return null
        return getBrandByProductGroupCode(group.code)
    }

    override fun getBrandByProductGroupCode(productGroupCode: String?): Brand? {
        return brandDb.getByProductGroupCode(productGroupCode)
    }

    override fun getProductGroupByProductCode(productCode: String?): ProductGroup? {
        return productGroupDb.getByProductCode(productCode)
    }

    override fun getBrand(brandCode: String?): Brand? {
        // Null or blank codes return null without a database call.
        if (brandCode.isNullOrBlank()) return null
        return brandDb.getByCode(brandCode)
    }

    override fun getBrands(): List<Brand> {
        return brandDb.getAll()
    }

    override fun getMinorLines(productGroupCodes: ArrayList<String>): List<MinorLine> {
        return minorLineDb.getMinorLines(productGroupCodes)
    }

    override fun hasCapability(
        productCode: String?,
        capability: Product.Capability
    ): Boolean {
        // Because getProduct falls back to GEN2, an unknown code is checked against GEN2's
        // capabilities.
        val product = getProduct(productCode)
        // A stored entry whose name matches the capability name, ignoring case, decides; when no
        // entry matches or there is no product, the capability's isCapabilitySupported decides.
        return product?.capabilities
            ?.find { capability.name.equals(it.name, ignoreCase = true) }
            ?.value
            ?: capability.isCapabilitySupported(product)
    }

    override fun hasCapabilityForProductGroup(
        productGroupCode: String?,
        capability: Product.Capability
    ): Boolean {
        val group = getProductGroup(productGroupCode)
        // Only the group's first product code is checked; a missing group or an empty code list
        // falls back to capability.defaultValue.
        return group?.productCodes?.firstOrNull()?.let { hasCapability(it, capability) }
            ?: capability.defaultValue
    }

    override fun getArchetypeGroupsForProductGroup(productGroup: ProductGroup): List<ArchetypeGroup> {
        return archetypeGroupDb.getForIds(productGroup.archetypeGroupIds)
    }

    override fun getArchetypeGroupsForProduct(product: Product?): List<ArchetypeGroup> {
        return archetypeGroupDb.getForIds(product?.archetypeGroups)
    }

    override fun getSongs(productCode: String?): List<Song> {
        val product = getProduct(productCode)
        return songDb.getForIds(product?.songIds)
    }

    /**
     * Builds one flat list where each archetype group is followed by its own archetypes, e.g. [G1,
     * a, b, G2, c]; getArchetypesByProductCode later keeps only the viewType 1 entries.
     */
    override fun getArchetypesForProduct(product: Product?): ArrayList<SuperArchetype> {
        val archetypeList = ArrayList<SuperArchetype>()
        val archetypeGroupList = getArchetypeGroupsForProduct(product)

        archetypeGroupList.forEach { group ->
            archetypeList.add(group)
            archetypeList.addAll(getArchetypesForGroup(group))
        }

        return archetypeList
    }

    override fun getOtherArchetype(): Archetype {
        // The return type is non-null, so a missing 'other' row throws NoSuchElementException
        // instead of returning null.
        val otherArchetype = archetypeDb.getByCode("other")
        otherArchetype ?: throw NoSuchElementException("'other' archetype is not found")

        return otherArchetype
    }

    override fun getProduct(productCode: String?): Product? {
        // A null or unknown code falls back to GEN2; null comes back only when GEN2 is also
        // absent.
        return productDb.getByCode(productCode)
            ?: productDb.getByCode("GEN2")
    }

    override fun getAudioFileName(song: Song): String? {
        return song.audioAsset?.let { MediaAssetLocation(it).fileName }
    }

    override fun getFwFileName(song: Song): String? {
        return song.fwAsset?.let { MediaAssetLocation(it).fileName }
    }

    override fun getSongName(id: Int): String {
        // An unknown id yields an empty string rather than null.
        return songDb.getById(id)?.name.orEmpty()
    }

    override fun getSongIdForFwAsset(fileName: String?): Int {
        // Returns the id of the first song, in getAll order, whose firmware file name matches,
        // else -1; since fileName from MediaAssetLocation is non-null, a null argument always
        // gives -1.
        return songDb.getAll()
            .firstOrNull { MediaAssetLocation(it.fwAsset).fileName == fileName }
            ?.id ?: -1
    }

    override fun getAudioBaseUrl(fileName: String?) = getAssetBaseUrl(fileName, false)

    override fun getFwBaseUrl(fileName: String?) = getAssetBaseUrl(fileName, true)

    /**
     * Scans all songs, picks the firmware or audio asset per the flag, splits each URL and returns
     * the directory of the first file name match, or null; e.g. c.bin against host/fw/c.bin gives
     * host/fw/.
     */
    fun getAssetBaseUrl(fileName: String?, fwAsset: Boolean): String? {
        return songDb.getAll()
            .map { if (fwAsset) it.fwAsset else it.audioAsset }
            .map { MediaAssetLocation(it) }
            .firstOrNull { fileName == it.fileName }?.directoryUrl
    }

    override fun getArchetypeByCode(code: String?) = archetypeDb.getByCode(code)

    override fun getArchetypesForGroup(group: ArchetypeGroup?): List<Archetype> {
        return archetypeDb.getForCodes(group?.archetypeCodes)
    }

    override fun getArchetypesByProductCode(productCode: String?): ArrayList<Archetype> {
        // Keeps the viewType 1 entries of the mixed group and archetype list; the cast throws
        // ClassCastException if such an entry is not an Archetype.
        return getArchetypesForProduct(getProduct(productCode))
            .filter { it.viewType == 1 }
            .mapTo(ArrayList()) { it as Archetype }
    }

    override fun isSingleArchetypeProduct(product: Product?): Boolean {
        // The size check returns false for a null product, null archetypeGroups or any count other
        // than one; the single group must then resolve and hold exactly one archetype code.
        if (product?.archetypeGroups?.size != 1) return false
        val productArchetypeGroup = this.getArchetypeGroupsForProduct(product).firstOrNull()
            ?: return false
        return productArchetypeGroup.archetypeCodes.size == 1
    }

    override fun getFilteredProductGroups(
        brandCode: String?,
        skipAssemblies: Boolean
    ): ArrayList<ProductGroup> {

        val brandGroups = getProductGroupsForBrand(brandCode)

        // Wrapped in an ArrayList because getMinorLines takes that type.
        val brandGroupCodes = ArrayList(brandGroups.map { it.code })
        val excludedMinorLineGroupCodes =
            getMinorLines(brandGroupCodes)
                .map { it.productGroupCode }

        // With skipAssemblies true no assembly lookup runs, so assembly groups stay in the result.
        val excludedFtToggledProducts =
            if (skipAssemblies) emptyList()
            else assemblyDb.getAssemblies(brandGroupCodes).map { it.productGroupCode }

        // Group codes to leave out of the result
        val excludedProductGroupCodes = ArrayList(excludedFtToggledProducts + excludedMinorLineGroupCodes)

        val filteredProductGroups = ArrayList<ProductGroup>()
        // Keeps the brand's order; e.g. groups A, B, C, where B is a minor line and C an assembly,
        // give [A] when skipAssemblies is false and [A, C] when it is true.
        brandGroups.forEach { brandProductGroup ->
            if (!excludedProductGroupCodes.contains(brandProductGroup.code)) {
                filteredProductGroups.add(brandProductGroup)
            }
        }

        return filteredProductGroups
    }
}
