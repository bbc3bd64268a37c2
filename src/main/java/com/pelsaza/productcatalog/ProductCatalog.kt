package com.pelsaza.productcatalog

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

/**
 * Read-only lookups over the catalog tables: products, groups, brands, archetypes, songs and
 * assemblies.
 */
interface ProductCatalog {


    /**
     * Returns each archetype group of [product] followed directly by that group's archetypes, as
     * one flat list in group order.
     */
    fun getArchetypesForProduct(product: Product?): ArrayList<SuperArchetype>

    /**
     * Gets a product by [productCode]. Will fallback to the original Tile, aka: "GEN2", if none found
     *
     * @param productCode the canonical code of the desired Tile product, eg: "TT32"
     */
    fun getProduct(productCode: String?): Product?

    /**
     * Checks if the [productCode] is supporting the specified [capability]
     *
     * @productCode Product code to be checked
     */
    fun hasCapability(productCode: String?, capability: Product.Capability): Boolean

    /**
     * Create an archetype list for the product specified in [productCode]
     *
     * @param productCode used by [getProduct]
     */
    fun getArchetypesByProductCode(productCode: String?): ArrayList<Archetype>

    /**
     * Return the list of [ArchetypeGroup] belonging to [productGroup]
     *
     * [productGroup] Product group to identify the archetype groups
     */
    fun getArchetypeGroupsForProductGroup(productGroup: ProductGroup): List<ArchetypeGroup>

    /**
     * @return the first [ProductGroup] found for a single-code list built from [productGroupCode]
     *
     * @param productGroupCode product group code
     */
    fun getProductGroup(productGroupCode: String?): ProductGroup?

    /**
     * [Brand.productGroups]
     *
     * @param brandCode brand code
     */
    fun getProductGroupsForBrand(brandCode: String?): List<ProductGroup>

    /**
     * @see getAssembly
     */
    fun getAssemblies(productGroupCodes: List<String>): List<Assembly>

    /**
     * get an assembly object from the database for a specified group code, if any, null otherwise
     */
    fun getAssembly(productGroupCode: String): Assembly?

    /**
     * @return may return a brand. It depends on internal calls to [getProductGroupByProductCode] and [getBrandByProductGroupCode]
     *
     * @param productCode product code
     */
    fun getBrandForProduct(productCode: String?): Brand?

    /**
     * @param productCode product code
     */
    fun getProductGroupByProductCode(productCode: String?): ProductGroup?

    /**
     * @param fileName file name of the audio asset whose base url is wanted
     */
    fun getAudioBaseUrl(fileName: String?): String?

    /**
     * Returns sequence of [Song]s available for the device with [productCode]
     */
    fun getSongs(productCode: String?): List<Song>

    /**
     * a list of [Archetype] accoding to the archetypeCodes list in [group]
     */
    fun getArchetypesForGroup(group: ArchetypeGroup?): List<Archetype>

    /**
     * @see getPreActivationInstructions
     */
    fun getTroubleshootTips(productGroupCode: String): List<ActivationInstruction>

    /**
     * Returns null for a null or blank [brandCode] without querying the brand table.
     */
    fun getBrand(brandCode: String?): Brand?

    fun hasCapabilityForProductGroup(productGroupCode: String?, capability: Product.Capability): Boolean

    /**
     * Returns the archetype with code "other" and throws NoSuchElementException when it is absent,
     * so callers never get null.
     */
    fun getOtherArchetype(): Archetype

    /**
     * All brands, as the brand table returns them.
     */
    fun getBrands(): List<Brand>

    /**
     * File name part of the song's firmware asset url, or null if the song has no firmware asset.
     */
    fun getFwFileName(song: Song): String?
    fun getArchetypeGroupsForProduct(product: Product?): List<ArchetypeGroup>

    /**
     * Returns sequence of [MinorLine] available for the product groups given in [productGroupCodes]
     */
    fun getMinorLines(productGroupCodes: ArrayList<String>): List<MinorLine>

    /**
     * Directory part, trailing slash included, of the first song firmware asset whose file name
     * equals [fileName]. Returns null if no song matches or [fileName] is null.
     */
    fun getFwBaseUrl(fileName: String?): String?
    fun getSongName(id: Int): String

    /**
     * File name part of the song's audio asset url, or null if the song has no audio asset.
     */
    fun getAudioFileName(song: Song): String?

    /**
     * Returns the [Archetype] that matches the [code].
     */
    fun getArchetypeByCode(code: String?): Archetype?

    fun isSingleArchetypeProduct(product: Product?): Boolean

    /**
     * @return the [ProductGroup]s of the brand with [brandCode], leaving out minor lines and,
     * unless [skipAssemblies] is set, assemblies
     */
    fun getFilteredProductGroups(brandCode: String?, skipAssemblies: Boolean): ArrayList<ProductGroup>

    /**
     * Returns songId based on [fileName] of [MediaAsset]
     */
    fun getSongIdForFwAsset(fileName: String?): Int

    /**
     * Identifies the ActivationInstructions for the product group specified in [productGroupCode]
     * and sorts them based on [ActivationInstruction.order]
     * @param productGroupCode passed to getProductGroup
     */
    fun getPreActivationInstructions(productGroupCode: String): List<ActivationInstruction>

    /**
     * get the brand associated to [productGroupCode]
     *
     * @param productGroupCode passed to the brand database
     */
    fun getBrandByProductGroupCode(productGroupCode: String?): Brand?
}
