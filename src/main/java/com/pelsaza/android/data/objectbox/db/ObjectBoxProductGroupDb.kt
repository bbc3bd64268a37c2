/*
 * Keeps the stored product groups in step with a fresh set, and looks them up by product code or
 * by group codes. synchronizeProductGroups works in one transaction: stored codes map to database
 * ids, and each incoming group is rebuilt under its old id, or 0 if it is new. Ids whose codes did
 * not arrive are deleted. Each built group gets its portfolio from portfolioResourcesDb, and its
 * pre-activation instructions and troubleshoot tips from activationInstructionDb. clear removes
 * the groups and the activation instructions together.
 */
package com.pelsaza.android.data.objectbox.db

import com.pelsaza.android.data.db.ProductGroupDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductGroup
import com.pelsaza.android.data.objectbox.table.ObjectBoxProductGroup_
import com.pelsaza.android.data.table.ProductGroup
import dagger.Lazy
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ObjectBoxProductGroupDb(
    private val boxStoreLazy: Lazy<BoxStore>,
    private val portfolioResourcesDb: ObjectBoxPortfolioResourcesDb,
    private val activationInstructionDb: ObjectBoxActivationInstructionDb
) : ProductGroupDb {

    private val boxStore: BoxStore
        get() = boxStoreLazy.get()

    private val productGroupBox by lazy { boxStore.boxFor(ObjectBoxProductGroup::class.java) }

    override fun clear() {
        productGroupBox.removeAll()
        activationInstructionDb.clear()
    }

    /**
     * Loads every stored group at once.
     */
    override fun getAll(): List<ProductGroup> = productGroupBox.all

    override fun getByProductCode(productCode: String?): ObjectBoxProductGroup? {
        if (productCode.isNullOrEmpty()) return null

        // Finds the group whose productCodes contain the code, ignoring case; findUnique gives
        // null when none matches and throws when more than one does.
        return productGroupBox.query()
            .contains(
                ObjectBoxProductGroup_.productCodes,
                productCode,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .build()
            .findUnique()
    }

    /**
     * Returns the groups whose code is in the list, ignoring case, sorted by their index field in
     * ascending order, not in the list's order.
     */
    override fun getByProductGroupCodes(productGroupCodes: List<String>): List<ObjectBoxProductGroup> {
        return productGroupBox.query()
            .`in`(
                ObjectBoxProductGroup_.code,
                productGroupCodes.toTypedArray(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .order(ObjectBoxProductGroup_.index)
            .build()
            .find()
    }

    override fun synchronizeProductGroups(productGroups: Set<ProductGroup>) {
        boxStore.runInTx {
            val productGroupIdMap = productGroupBox
                .all
                .associate { it.code to it.dbId }
                .toMutableMap()

            // distinctBy keeps the first group per code. remove on the map both returns the old id
            // and marks that code as still present, so only unseen codes are left for deletion.
            val uniqueProductGroups = productGroups
                .distinctBy { it.code }
                .map { productGroup ->
                    val dbId = productGroupIdMap.remove(productGroup.code) ?: 0
                    buildObjectBoxProductGroup(productGroup, dbId)
                }

            // Whatever is left in the map no longer exists and is removed
            productGroupBox.remove(*productGroupIdMap.values.toLongArray())
            productGroupBox.put(uniqueProductGroups)
        }
    }

    private fun buildObjectBoxProductGroup(
        newProductGroup: ProductGroup,
        dbId: Long
    ): ObjectBoxProductGroup {
        val dbProductGroup = ObjectBoxProductGroup(
            code = newProductGroup.code,
            productCodes = newProductGroup.productCodes,
            displayName = newProductGroup.displayName,
            nickname = newProductGroup.nickname,
            archetypeGroupIds = newProductGroup.archetypeGroupIds,
            description = newProductGroup.description,
            tileManufactured = newProductGroup.tileManufactured,
            lastModifiedTimestamp = newProductGroup.lastModifiedTimestamp,
            index = newProductGroup.index,
            minAppVersion = newProductGroup.minAppVersion,
            uiVisible = newProductGroup.uiVisible,
            upsellDescription = newProductGroup.upsellDescription,
            upsellProductGroupCode = newProductGroup.upsellProductGroupCode,
            dbId = dbId
        )

        // Attaching before the relations are touched lets the portfolio link and the to-many lists
        // be changed on an object that has not yet been put.
        productGroupBox.attach(dbProductGroup)
        dbProductGroup.portfolioToOne.target = portfolioResourcesDb.createOrGet(
            newProductGroup.code, newProductGroup.portfolio
        )

        // Both instruction lists are cleared first, so a reused id ends up with exactly the
        // incoming instructions rather than the old ones plus the new.
        dbProductGroup.preActivationInstructions.clear()
        dbProductGroup.preActivationInstructions.addAll(
            activationInstructionDb.createOrGet(newProductGroup.preActivationInstructions)
        )

        dbProductGroup.troubleshootTips.clear()
        dbProductGroup.troubleshootTips.addAll(
            activationInstructionDb.createOrGet(newProductGroup.troubleshootTips)
        )
        return dbProductGroup
    }
}
