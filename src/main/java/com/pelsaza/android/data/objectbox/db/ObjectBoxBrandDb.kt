package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.BrandDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxBrand
import com.pelsaza.android.data.objectbox.table.ObjectBoxBrand_
import com.pelsaza.android.data.table.Brand
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder
import org.json.JSONObject

/**
 * Brand storage backed by ObjectBox. Brands are kept unique by code, and each brand's icon is
 * stored through the media resource db.
 */
class ObjectBoxBrandDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val objectBoxMediaResourceDb: ObjectBoxMediaResourceDb
) : BrandDb {

    /**
     * The BoxStore is resolved on each access, so nothing is opened when this class is built.
     */
    private val boxStore get() = boxStoreLazy.get()

    private val brandBox by lazy { boxStore.boxFor<ObjectBoxBrand>() }

    private fun buildObjectBoxBrand(
        newBrand: Brand,
        dbId: Long
    ): ObjectBoxBrand {
        return ObjectBoxBrand(
            code = newBrand.code,
            displayName = newBrand.displayName,
            productGroups = newBrand.productGroups,
            tier = newBrand.tier,
            description = newBrand.description,
            index = newBrand.index,
            lastModifiedTimestamp = newBrand.lastModifiedTimestamp,
            dbId = dbId
        ).apply {
            // Attaching a hand-built entity to its box lets its ToOne relation be set before it is
            // put.
            brandBox.attach(this)
            iconToOne.target = objectBoxMediaResourceDb.createOrUpdate(newBrand.icon)
        }
    }

    /*
    Brands are matched by code manually instead of relying on ObjectBox's put():
    brands already stored keep their db ids, brands no longer present are removed.
     */
    private fun synchronizeBrandsInTx(brands: Set<Brand>) {

        /*
        fetch the data from the DB
         */
        val existingBrandsCodeDbId = brandBox.all.associate { it.code to it.dbId }.toMutableMap()

        /*
        The brands list may contain repeating brands via code.
        Only the first occurrence of the brand with the code is taken.
         */
        val uniqueBrands = brands.distinctBy { it.code }

        // Removing a matched code from the map marks it as kept, so only leftovers remain
        // afterwards. A dbId of 0 makes put() insert a new row.
        val objectBoxBrands = uniqueBrands.map { newBrand ->
            buildObjectBoxBrand(newBrand, existingBrandsCodeDbId.remove(newBrand.code) ?: 0L)
        }

        /*
        Remove leftovers
         */
        brandBox.remove(*existingBrandsCodeDbId.values.toLongArray())

        /*
        Insert updated or inserted brands
         */
        brandBox.put(objectBoxBrands)
    }

    override fun getAll(): List<Brand> {
        return brandBox.query().order(ObjectBoxBrand_.index).build().find()
    }

    override fun getByCode(brandCode: String): Brand? {
        return brandBox
            .query {
                // Matching ignores case. findUnique() throws if more than one brand matches.
                equal(ObjectBoxBrand_.code, brandCode, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            }
            .findUnique()
    }

    override fun getByProductGroupCode(productGroupCode: String?): Brand? {
        // An empty code names no product group, so it returns null without a query.
        if (productGroupCode.isNullOrEmpty()) {
            return null
        } else {
            return brandBox
                .query {
                    // productGroups is stored as a JSON array, so the quoted code matches one whole
                    // element, not a code that appears inside a longer group code.
                    contains(
                        ObjectBoxBrand_.productGroups,
                        JSONObject.quote(productGroupCode),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                }
                .findUnique()
        }
    }

    override fun synchronizeBrands(brands: Set<Brand>) {
        // Reads, removals and puts run in one transaction, so readers never see a
        // half-synchronized brand set.
        boxStore.runInTx {
            synchronizeBrandsInTx(brands)
        }
    }

    override fun clear() {
        brandBox.removeAll()
    }
}
